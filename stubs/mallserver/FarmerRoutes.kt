/*
 * The stand-in backend's paths for the farmer-aid area of the app (see MallServer): gift packages
 * and their orders and payment, the daily task centre and its rewards, ad rewards checked by their
 * signed code, love value and its grades, and the member levels. Their data comes from
 * seed/farmer.json: farmPackages, farmOrders, tasks, loveGrades, loveRecords, memberGrades and the
 * reward amounts in settings.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.md5
import mallserver.MallServer.Companion.ok
import mallserver.VoucherRoutes.addRice
import mallserver.VoucherRoutes.round
import mallserver.VoucherRoutes.wallet
import payplatform.PayPlatform
import java.time.LocalDate

object FarmerRoutes {

    /** Gift-package order states: waiting for payment, releasing vouchers, all released. */
    private const val WAIT_PAY = 0
    private const val IN_HAND = 1
    private const val DONE = 2

    fun install(server: MallServer) {
        val data = server.data

        // The packages on offer, each with how many times the user has bought it (and, as every
        // package row, its release progress).
        server.route("/mallrest/agriculture/bag/list", login = true) { call ->
            settle(data)
            ok(data.records("farmPackages").map { bag ->
                bag.deepCopy().also {
                    it.addProperty("realExchangeQuantity", paidOrders(data, call.user!!, bag.str("id")).size)
                    it.addProperty("speed", 0.0)
                }
            })
        }

        // The user's paid packages by state (1 releasing, 2 done), as package rows with the order's
        // number, time, progress and waybill.
        server.route("/mallrest/agriculture/order/list", login = true) { call ->
            settle(data)
            val state = call.int("state", IN_HAND)
            val rows = data.records("farmOrders")
                .filter { it.str("userId") == call.user!!.str("id") && it.get("state").asInt == state }
                .sortedByDescending { it.str("payTime") }
                .mapNotNull { order -> data.find("farmPackages", "id", order.str("packageId"))?.let { row(it, order) } }
            ok(StartRoutes.paged(rows, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/agriculture/order/createOrder", login = true) { call ->
            settle(data)
            val user = call.user!!
            val bag = data.find("farmPackages", "id", call.param("packageId")) ?: return@route fail(1201, "礼包不存在")
            if (call.param("address") == null || call.param("phone") == null || call.param("takeName") == null) {
                return@route fail(1202, "请填写收货地址")
            }
            if (paidOrders(data, user, bag.str("id")).size >= bag.get("exchangeQuantity").asInt) {
                return@route fail(1203, "兑换次数已达上限")
            }
            val order = JsonObject()
            order.addProperty("orderNo", "F" + data.newId())
            order.addProperty("userId", user.str("id"))
            order.addProperty("packageId", bag.str("id"))
            order.addProperty("money", bag.get("money")?.asDouble ?: 0.0)
            order.addProperty("rice", bag.get("rice")?.asDouble ?: 0.0)
            order.addProperty("state", WAIT_PAY)
            order.addProperty("takeName", call.param("takeName"))
            order.addProperty("phone", call.param("phone"))
            order.addProperty("address", call.param("address"))
            order.addProperty("mark", call.param("mark") ?: "")
            order.addProperty("createTime", now())
            order.addProperty("released", 0.0)
            data.insert("farmOrders", order)
            val resp = JsonObject()
            resp.addProperty("orderNo", order.str("orderNo"))
            resp.addProperty("money", order.get("money").asDouble)
            resp.addProperty("rice", order.get("rice").asDouble)
            resp.addProperty("riceGrains", wallet(data, user.str("id")!!).get("riceGrains").asDouble)
            ok(resp)
        }

        // Paying with vouchers alone: only for packages with no cash part.
        server.route("/mallrest/agriculture/order/rice/payInfo", login = true) { call ->
            val user = call.user!!
            val order = payable(data, call) ?: return@route fail(1204, "订单不存在或已支付")
            MeRoutes.tradePasswordFault(user, call.param("tradePwd"))?.let { return@route it }
            if (order.get("money").asDouble > 0) return@route fail(1205, "该礼包需使用微信或支付宝支付")
            if (!addRice(data, user.str("id")!!, -order.get("rice").asDouble, "AGRICULTURE_BAG_BUY", "兑换助农礼包")) {
                return@route fail(1206, "助农券余额不足")
            }
            paid(data, user, order, "RICE")
            ok()
        }

        // Paying the cash part by WeChat or Alipay: the order waits until the payment platform has
        // the payment order paid (see [settle]); the vouchers part is taken then.
        server.route("/mallrest/agriculture/order/wx/payInfo", login = true) { call ->
            val order = payable(data, call) ?: return@route fail(1204, "订单不存在或已支付")
            MeRoutes.tradePasswordFault(call.user!!, call.param("tradePwd"))?.let { return@route it }
            if (!enough(data, call.user!!, order)) return@route fail(1206, "助农券余额不足")
            val res = data.wxPayRequest("wx" + data.newId())
            order.addProperty("payType", "WX")
            order.addProperty("payOrder", res.str("prepayid"))
            ok(JsonObject().also { it.add("payInfo", res) })
        }

        server.route("/mallrest/agriculture/order/ali/payInfo", login = true) { call ->
            val order = payable(data, call) ?: return@route fail(1204, "订单不存在或已支付")
            MeRoutes.tradePasswordFault(call.user!!, call.param("tradePwd"))?.let { return@route it }
            if (!enough(data, call.user!!, order)) return@route fail(1206, "助农券余额不足")
            val info = data.aliPayOrder(order.str("orderNo")!!, order.get("money").asDouble, "助农礼包")
            order.addProperty("payType", "ALI")
            order.addProperty("payOrder", info)
            ok(JsonObject().also { it.addProperty("payInfo", info) })
        }

        // The task gate: whether the user holds a package, whether it counts today (one bought today
        // counts from tomorrow), and today's progress.
        server.route("/mallrest/agriculture/task/isBuyGiftBag", login = true) { call ->
            settle(data)
            ok(taskState(data, call.user!!))
        }

        // One more ad watched for today's package task.
        server.route("/mallrest/agriculture/task/completeTask", login = true) { call ->
            val user = call.user!!
            if (!hasTodayBag(data, user)) return@route fail(1207, "当日兑换的礼包请次日领取任务")
            val day = today(data, user)
            val done = day.get("completeFrequency").asInt
            if (done >= taskTimes(data)) return@route fail(1208, "今日任务已完成")
            day.addProperty("completeFrequency", done + 1)
            ok(taskState(data, user), "任务完成")
        }

        // Today's reward once all the day's tasks are done: each releasing package's daily share.
        server.route("/mallrest/agriculture/task/receiveRewards", login = true) { call ->
            val user = call.user!!
            if (!hasTodayBag(data, user)) return@route fail(1207, "当日兑换的礼包请次日领取任务")
            val day = today(data, user)
            if (day.get("completeFrequency").asInt < taskTimes(data)) return@route fail(1209, "请先完成今日任务")
            if (day.get("received").asBoolean) return@route fail(1210, "今日奖励已领取")
            var reward = 0.0
            usableOrders(data, user).forEach { order ->
                val bag = data.find("farmPackages", "id", order.str("packageId")) ?: return@forEach
                val total = bag.get("totalOutput").asDouble
                val released = order.get("released").asDouble
                val share = minOf(bag.get("releaseDaily").asDouble, total - released)
                order.addProperty("released", round(released + share))
                if (released + share >= total) order.addProperty("state", DONE)
                reward += share
            }
            reward = round(reward)
            addRice(data, user.str("id")!!, reward, "AGRICULTURE_TASK_REWARD", "礼包任务奖励")
            day.addProperty("received", true)
            day.addProperty("rewardAmount", reward)
            ok(taskState(data, user))
        }

        // The daily tasks with whether each is done today.
        server.route("/mallrest/task/task_list", login = true) { call ->
            val day = LocalDate.now().toString()
            ok(data.records("tasks").map { task ->
                task.deepCopy().also { t ->
                    t.addProperty("finish", data.records("taskDone").any {
                        it.str("userId") == call.user!!.str("id") && it.str("taskId") == task.str("taskId") && it.str("day") == day
                    })
                }
            })
        }

        // A time stamp to sign an ad reward with (see [checkCode]).
        server.route("/mallrest/auth/create_auth_code", login = true) { call ->
            val time = System.currentTimeMillis()
            val code = JsonObject()
            code.addProperty("userId", call.user!!.str("id"))
            code.addProperty("type", call.param("type") ?: "")
            code.addProperty("id", call.param("id") ?: "")
            code.addProperty("time", time)
            data.remove("authCodes") { it.str("userId") == code.str("userId") && it.str("type") == code.str("type") && it.str("id") == code.str("id") }
            data.insert("authCodes", code)
            ok(time)
        }

        // A task finished by watching its video: its contribution value, once a day.
        server.route("/mallrest/task/test_finish_task", login = true) { call ->
            val user = call.user!!
            val task = data.find("tasks", "taskId", call.param("taskId")) ?: return@route fail(1211, "任务不存在")
            checkCode(data, call, "TASK", task.str("taskId")!!)?.let { return@route it }
            val day = LocalDate.now().toString()
            if (data.records("taskDone").any { it.str("userId") == user.str("id") && it.str("taskId") == task.str("taskId") && it.str("day") == day }) {
                return@route fail(1212, "今日已完成该任务")
            }
            data.insert("taskDone", JsonObject().also {
                it.addProperty("userId", user.str("id"))
                it.addProperty("taskId", task.str("taskId"))
                it.addProperty("day", day)
            })
            val score = task.get("contributionScore")?.asDouble ?: 0.0
            val wallet = wallet(data, user.str("id")!!)
            wallet.addProperty("contributionScore", round((wallet.get("contributionScore")?.asDouble ?: 0.0) + score))
            WalletRoutes.record(data, user, "CONTRIBUTION_SCORE", java.math.BigDecimal.valueOf(score), "TASK_FINISH", "完成任务")
            ok()
        }

        // The daily vouchers for watching a video, once a day.
        server.route("/mallrest/task/receive_daily_rice", login = true) { call ->
            val user = call.user!!
            checkCode(data, call, "TASK", call.param("taskId") ?: "")?.let { return@route it }
            val day = today(data, user)
            if (day.get("dailyRice")?.asBoolean == true) return@route fail(1213, "今日已领取，请明天再来")
            val amount = data.settings.get("dailyRice")?.asDouble ?: 0.0
            addRice(data, user.str("id")!!, amount, "DAILY_RICE", "每日领取")
            day.addProperty("dailyRice", true)
            ok(amount)
        }

        // The reading-ad task: how long the ad must stay up, then its reward for the signed code.
        server.route("/mallrest/task/get_and_auth_ad_task", login = true) { call ->
            val user = call.user!!
            if ((today(data, user).get("readAd")?.asInt ?: 0) >= (data.settings.get("readAdTimes")?.asInt ?: 0)) {
                return@route fail(1214, "今日阅读任务已完成")
            }
            val task = JsonObject()
            task.addProperty("taskId", call.int("taskId", 0))
            task.addProperty("min", data.settings.get("readAdMinutes")?.asLong ?: 1)
            ok(task)
        }

        server.route("/mallrest/task/do_ad_task", login = true) { call ->
            val user = call.user!!
            checkCode(data, call, "TASK", call.param("taskId") ?: "")?.let { return@route it }
            val day = today(data, user)
            val read = day.get("readAd")?.asInt ?: 0
            if (read >= (data.settings.get("readAdTimes")?.asInt ?: 0)) return@route fail(1214, "今日阅读任务已完成")
            val amount = data.settings.get("readAdReward")?.asDouble ?: 0.0
            addRice(data, user.str("id")!!, amount, "READ_AD", "阅读广告")
            day.addProperty("readAd", read + 1)
            ok(amount)
        }

        // The love grades with how much love the user still lacks for each, and the user's grade.
        server.route("/mallrest/agriculture/love/getGradeRules", login = true) { call ->
            val user = call.user!!
            val love = user.get("love")?.asDouble ?: 0.0
            val rules = JsonArray()
            data.records("loveGrades").forEach { grade ->
                val rule = JsonObject()
                val need = grade.get("loveValue").asDouble
                rule.addProperty("loveValue", need)
                rule.addProperty("dissimilarLoveValue", maxOf(0.0, need - love))
                rule.addProperty("ruleDes", grade.str("ruleDes"))
                rule.addProperty("remark", grade.str("remark") ?: "")
                rule.addProperty("serviceFeeRatio", grade.get("serviceFeeRatio").asDouble)
                rules.add(rule)
            }
            val model = JsonObject()
            model.addProperty("avatar", user.str("avatar") ?: "")
            model.addProperty("nickName", user.str("nickname") ?: "")
            model.addProperty("love", love)
            model.addProperty("level", data.records("loveGrades").count { love >= it.get("loveValue").asDouble }.toDouble())
            model.add("loveRuleList", rules)
            ok(model)
        }

        server.route("/mallrest/agriculture/love/getDetailList", login = true) { call ->
            val mine = data.records("loveRecords").filter { it.str("userId") == call.user!!.str("id") }
                .sortedByDescending { it.str("createTime") }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 20)))
        }

        // The member levels and the user's own counts toward them: the friends they invited who hold a
        // package, their team's activity (their own and everyone's below) and their cell's.
        server.route("/mallrest/member/helpFarmers", login = true) { call ->
            val user = call.user!!
            val own = data.find("team", "userId", user.str("id"))
            val model = JsonObject()
            model.addProperty("currentDirectPushNumber", directPush(data, user))
            model.addProperty("currentTotalAreaActivity", own?.get("cellActivity")?.asInt ?: 0)
            model.addProperty("currentTotalTeamActivity", (listOfNotNull(own) + downlines(data, user.str("id")))
                .sumOf { it.get("personalActivity")?.asInt ?: 0 })
            model.add("memberStarRuleVoList", JsonArray().also { list -> data.records("memberGrades").forEach { list.add(it) } })
            ok(model)
        }
    }

    /**
     * Brings the package orders up to date before they are read: an unpaid one whose WeChat or
     * Alipay payment the platform has recorded is paid, its vouchers part taken.
     */
    @Synchronized
    fun settle(data: MallData) {
        data.records("farmOrders").filter { it.get("state").asInt == WAIT_PAY && PayPlatform.isPaid(it.str("payOrder")) }
            .forEach { order ->
                val user = data.user(order.str("userId")!!) ?: return@forEach
                addRice(data, user.str("id")!!, -order.get("rice").asDouble, "AGRICULTURE_BAG_BUY", "兑换助农礼包")
                paid(data, user, order, order.str("payType")!!)
            }
    }

    /** How many of the friends the user invited (team) hold a paid package. */
    fun directPush(data: MallData, user: JsonObject): Int = data.records("team")
        .filter { it.str("recommendUserId") == user.str("id") }
        .count { friend -> data.records("farmOrders").any { it.str("userId") == friend.str("userId") && it.get("state").asInt != WAIT_PAY } }

    private fun downlines(data: MallData, userId: String?): List<JsonObject> = data.records("team")
        .filter { !userId.isNullOrEmpty() && it.str("recommendUserId") == userId }
        .flatMap { listOf(it) + downlines(data, it.str("userId")) }

    /** A package row of the order list: the package's fields with the order's own. */
    private fun row(bag: JsonObject, order: JsonObject): JsonObject = bag.deepCopy().also {
        val total = bag.get("totalOutput").asDouble
        it.addProperty("orderNo", order.str("orderNo"))
        it.addProperty("payTime", order.str("payTime"))
        it.addProperty("waybillNo", order.str("waybillNo") ?: "")
        it.addProperty("speed", if (total > 0) round(order.get("released").asDouble * 100 / total) else 100.0)
    }

    private fun paidOrders(data: MallData, user: JsonObject, bagId: String?) = data.records("farmOrders")
        .filter { it.str("userId") == user.str("id") && it.str("packageId") == bagId && it.get("state").asInt != WAIT_PAY }

    /** The user's unpaid order named by the call's orderNo. */
    private fun payable(data: MallData, call: MallServer.Call): JsonObject? =
        data.find("farmOrders", "orderNo", call.param("orderNo"))
            ?.takeIf { it.str("userId") == call.user!!.str("id") && it.get("state").asInt == WAIT_PAY }

    private fun enough(data: MallData, user: JsonObject, order: JsonObject) =
        wallet(data, user.str("id")!!).get("riceGrains").asDouble >= order.get("rice").asDouble

    /** A paid package starts releasing, and gives the user its love value. */
    private fun paid(data: MallData, user: JsonObject, order: JsonObject, payType: String) {
        order.addProperty("state", IN_HAND)
        order.addProperty("payType", payType)
        order.addProperty("payTime", now())
        val love = data.find("farmPackages", "id", order.str("packageId"))?.get("loveValue")?.asDouble ?: 0.0
        if (love > 0) {
            user.addProperty("love", (user.get("love")?.asDouble ?: 0.0) + love)
            data.insert("loveRecords", JsonObject().also {
                it.addProperty("userId", user.str("id"))
                it.addProperty("showId", user.str("showId") ?: "")
                it.addProperty("num", love)
                it.addProperty("state", 1)
                it.addProperty("stateStr", "已生效")
                it.addProperty("createTime", now())
                it.addProperty("effectiveTime", now())
                it.addProperty("updateTime", now())
            })
        }
    }

    /** The releasing packages that count today: paid before today. */
    private fun usableOrders(data: MallData, user: JsonObject): List<JsonObject> {
        val today = LocalDate.now().toString()
        return data.records("farmOrders").filter {
            it.str("userId") == user.str("id") && it.get("state").asInt == IN_HAND && (it.str("payTime") ?: today) < today
        }
    }

    private fun hasTodayBag(data: MallData, user: JsonObject) = usableOrders(data, user).isNotEmpty()

    private fun taskTimes(data: MallData) = data.settings.get("farmTaskTimes")?.asInt ?: 5

    /** The user's record of today's tasks and rewards. */
    @Synchronized
    private fun today(data: MallData, user: JsonObject): JsonObject {
        val day = LocalDate.now().toString()
        return data.records("farmTaskDays").firstOrNull { it.str("userId") == user.str("id") && it.str("day") == day }
            ?: data.insert("farmTaskDays", JsonObject().also {
                it.addProperty("userId", user.str("id"))
                it.addProperty("day", day)
                it.addProperty("completeFrequency", 0)
                it.addProperty("received", false)
            })
    }

    private fun taskState(data: MallData, user: JsonObject): JsonObject {
        val day = today(data, user)
        val state = JsonObject()
        val yes = { b: Boolean -> if (b) "YES" else "NO" }
        val times = taskTimes(data)
        state.addProperty("isBuyBag", yes(data.records("farmOrders").any { it.str("userId") == user.str("id") && it.get("state").asInt == IN_HAND }))
        state.addProperty("isTodayBag", yes(hasTodayBag(data, user)))
        state.addProperty("completeFrequency", day.get("completeFrequency").asInt)
        state.addProperty("totalFrequency", times)
        state.addProperty("isComplete", yes(day.get("completeFrequency").asInt >= times))
        state.addProperty("isTodayReceiveAward", yes(day.get("received").asBoolean))
        state.addProperty("rewardAmount", day.get("rewardAmount")?.asDouble ?: 0.0)
        return state
    }

    /**
     * A refusal unless the call's code is the one the app signs an ad reward with (its
     * buildSignedToken) for the time stamp last handed out for this type and id, else null. Each
     * time stamp signs one reward.
     */
    fun checkCode(data: MallData, call: MallServer.Call, type: String, id: String): MallServer.Reply? {
        val user = call.user!!
        val issued = data.records("authCodes").firstOrNull {
            it.str("userId") == user.str("id") && it.str("type") == type && it.str("id") == id
        } ?: return fail(1215, "校验码已失效")
        data.remove("authCodes") { it === issued }
        val signKey = data.sessions[call.token]?.signKey ?: ""
        var token = md5("$type$signKey${user.str("id")}${user.str("showId")}$id")
        repeat((issued.get("time").asLong / 60_000 % 36).toInt()) { token = md5("$token$it") }
        return if (token == call.param("code")) null else fail(1216, "校验码错误")
    }
}
