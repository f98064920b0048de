/*
 * The stand-in backend's paths for the group-buy (拼团) area of the app (see MallServer); their data
 * comes from seed/pin.json.
 *
 * A goods belongs to a type (pinTypes) that sets the group size (count), how many of a full group
 * win the goods (luckCount), how often a user may join a type's groups a day (maxCount, the first
 * freeCount of them without 助农券, each further one for rice 助农券), and how long a group stays
 * open (min minutes). Joining pays the goods' price (pin wallet, Alipay or WeChat) and puts the user
 * into the goods' open group (pinGroups) or a new one. A full group is drawn: the winners get the
 * goods (kept until six of a type are gathered, then one is mailed and five returned), the others
 * get their price back into the pin wallet and a red packet to open. A group that times out fails
 * all its members the same way. Auto mode (a privilege bought for a number of days) joins a goods'
 * groups from the pin wallet by itself. The pin wallet (pinWallets, ledger pinLedger) is withdrawn
 * to Alipay or WeChat against contribution value.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok
import payplatform.PayPlatform
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

object PinRoutes {

    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private const val PATH = "/mallrest/pin/pinGoods/"

    fun install(server: MallServer) {
        val data = server.data
        // The seed's open groups (and their orders) start when the server does.
        data.records("pinGroups").filter { it.str("createTime") == null }.forEach { it.addProperty("createTime", now()) }
        data.records("pinOrders").filter { it.str("createTime") == null }.forEach {
            it.addProperty("createTime", group(data, it.str("pinNo"))?.str("createTime") ?: now())
        }

        server.route(PATH + "banner") { call ->
            if (call.method != "GET") return@route fail(405, "请求方式不支持")
            ok(data.records("pinBanners"))
        }

        // How many are in a group now, and some of their avatars.
        server.route(PATH + "data") { call ->
            if (call.method != "GET") return@route fail(405, "请求方式不支持")
            expire(data)
            val joining = data.records("pinOrders").filter { it.int("state") == 1 }
            val out = JsonObject()
            out.addProperty("number", joining.size)
            out.addProperty("avatars", joining.takeLast(8).joinToString(",") { it.str("avatar") ?: "" })
            ok(out)
        }

        server.route(PATH + "pin_type") { call ->
            if (call.method != "GET") return@route fail(405, "请求方式不支持")
            ok(data.records("pinTypes").map { type ->
                JsonObject().also {
                    it.addProperty("id", type.str("id"))
                    it.addProperty("name", type.str("name"))
                    it.addProperty("price", type.str("price"))
                    it.addProperty("unread", 0)
                }
            })
        }

        server.route(PATH + "pin_goods_list") { call ->
            expire(data)
            val typeId = call.param("typeId")
            val goods = data.records("pinGoods").filter { typeId == null || it.str("typeId") == typeId }
            ok(StartRoutes.paged(goods.map { goodsJson(data, it) }, call.int("current", 1), call.int("size", 20)))
        }

        server.route(PATH + "pin_goods_detail") { call ->
            expire(data)
            val goods = data.find("pinGoods", "id", call.param("goodsId")) ?: return@route fail(1301, "商品不存在")
            val type = type(data, goods)
            val open = data.records("pinGroups").filter { it.str("goodsId") == goods.str("id") && it.int("state") == 1 }
            val orders = data.records("pinOrders").filter { it.str("goodsId") == goods.str("id") }
            val joining = orders.filter { it.int("state") == 1 }
            val detail = JsonObject()
            detail.addProperty("goodsId", goods.str("id"))
            detail.addProperty("goodsName", goods.str("name"))
            detail.addProperty("mainImg", goods.str("img"))
            detail.addProperty("banners", goods.str("banners"))
            detail.addProperty("videoUrl", goods.str("videoUrl"))
            detail.addProperty("goodsMark", goods.str("goodsMark"))
            detail.addProperty("typeId", goods.str("typeId"))
            detail.addProperty("originPrice", goods.num("originPrice"))
            detail.addProperty("price", goods.num("price"))
            detail.addProperty("postFee", goods.num("postFee"))
            detail.addProperty("pinCount", type.int("count").toString())
            detail.addProperty("nowCount", joining.size.toString())
            detail.addProperty("joinCount", orders.size)
            detail.addProperty("areaSuccessCount", succeeded(data, goods))
            detail.addProperty("avatars", joining.joinToString(",") { it.str("avatar") ?: "" })
            detail.add("virtualGroups", JsonArray().also { groups ->
                open.forEach { g ->
                    val members = members(data, g.str("pinNo"))
                    groups.add(JsonObject().also {
                        it.add("members", memberArray(members))
                        it.addProperty("gap", type.int("count") - members.size)
                    })
                }
            })
            val others = data.records("pinGoods").filter { it.str("id") != goods.str("id") }.map { goodsJson(data, it) }
            detail.add("recommendGoods", StartRoutes.paged(others, call.int("current", 1), call.int("size", 20)))
            ok(detail)
        }

        // Today's joins of the goods' type against the type's limits.
        server.route(PATH + "pin_info", login = true) { call ->
            val goods = data.find("pinGoods", "id", call.param("goodsId")) ?: return@route fail(1301, "商品不存在")
            val type = type(data, goods)
            val info = JsonObject()
            info.addProperty("freeCount", type.int("freeCount"))
            info.addProperty("maxCount", type.int("maxCount"))
            info.addProperty("joinCount", joinedToday(data, call.user!!, type))
            info.addProperty("rice", type.num("rice"))
            ok(info)
        }

        // Joining: payType 0 pin wallet (with the trade password), 1 WeChat, 2 Alipay. A paid join
        // (buyTime) is one past the day's free joins and costs the type's 助农券 as well.
        server.route(PATH + "createOrder", login = true) { call ->
            expire(data)
            val user = call.user!!
            val goods = data.find("pinGoods", "id", call.param("goodsId")) ?: return@route fail(1301, "商品不存在")
            val type = type(data, goods)
            val address = data.records("addresses").firstOrNull { it.str("id") == call.param("addressId") && it.str("userId") == user.str("id") }
                ?: return@route fail(1302, "请选择收货地址")
            val buyTime = call.param("buyTime") == "true"
            joinFault(data, user, goods, type, buyTime)?.let { return@route it }
            val price = goods.num("price")
            val resp = JsonObject()
            resp.add("goods", goodsJson(data, goods))
            when (call.param("payType")) {
                "0" -> {
                    if (call.param("tradePwd") != user.str("tradePassword")) return@route fail(1303, "交易密码错误")
                    if (wallet(data, user.str("id")!!).num("balance") < price) return@route fail(1304, "拼团钱包余额不足")
                    if (buyTime) spendRice(data, user, type.num("rice"), "拼团参与次数")
                    pay(data, user.str("id")!!, price)
                    val order = join(data, user, goods, 0, call.param("mark") ?: "", address, call.param("inviterId"))
                    resp.addProperty("checkId", "")
                    resp.addProperty("members", MallServer.gson.toJson(memberArray(members(data, order.str("pinNo")))))
                }
                "1", "2" -> {
                    val bill = bill(data, user, "order", price, call.param("payType")!!)
                    bill.addProperty("goodsId", goods.str("id"))
                    bill.addProperty("addressId", address.str("id"))
                    bill.addProperty("buyTime", buyTime)
                    bill.addProperty("mark", call.param("mark") ?: "")
                    bill.addProperty("inviterId", call.param("inviterId"))
                    payInfo(data, bill, resp)
                    val group = openGroup(data, goods)
                    resp.addProperty("members", MallServer.gson.toJson(memberArray(members(data, group?.str("pinNo")))))
                }
                else -> return@route fail(1305, "请选择支付方式")
            }
            ok(resp)
        }

        // Whether an Alipay or WeChat bill was paid; a paid bill is carried out once.
        server.route(PATH + "pin_check_pay", login = true) { call ->
            val user = call.user!!
            val bill = data.records("pinBills").firstOrNull { it.str("checkId") == call.param("checkId") && it.str("userId") == user.str("id") }
                ?: return@route fail(1306, "支付单不存在")
            if (bill.str("done") == "false" && PayPlatform.isPaid(bill.str("payOrder"))) {
                carryOut(data, user, bill)?.let { return@route it }
                bill.addProperty("done", "true")
            }
            val out = JsonObject()
            out.addProperty("isSuccess", bill.str("done") == "true")
            ok(out)
        }

        server.route(PATH + "pin_wallet_info", login = true) { call ->
            val wallet = wallet(data, call.user!!.str("id")!!)
            val out = JsonObject()
            listOf("balance", "payBack", "pinReward", "withdrawTotal").forEach { out.addProperty(it, wallet.num(it)) }
            val today = LocalDateTime.now().format(TIME).substring(0, 10)
            out.addProperty("todayEstimate", money(ledger(data, call.user).filter {
                it.str("doneType") == "233" && it.str("createTime")!!.startsWith(today)
            }.sumOf { it.num("amount") }))
            ok(out)
        }

        server.route(PATH + "pin_auto_info", login = true) { call ->
            val goods = data.find("pinGoods", "id", call.param("goodsId")) ?: return@route fail(1301, "商品不存在")
            ok(autoInfo(data, call.user!!, goods))
        }

        server.route(PATH + "pin_start_auto", login = true) { call ->
            val user = call.user!!
            val goods = data.find("pinGoods", "id", call.param("goodsId")) ?: return@route fail(1301, "商品不存在")
            if (!hasAuto(data, user)) return@route fail(1307, "您还没有自动拼团权限")
            val auto = auto(data, user)
            if (auto.getAsJsonArray("goods").none { it.asString == goods.str("id") }) auto.getAsJsonArray("goods").add(goods.str("id"))
            autoJoin(data, user.str("id")!!, goods)
            ok(null)
        }

        server.route(PATH + "pin_end_auto", login = true) { call ->
            val auto = auto(data, call.user!!)
            val left = JsonArray()
            auto.getAsJsonArray("goods").filter { it.asString != call.param("goodsId") }.forEach { left.add(it) }
            auto.add("goods", left)
            ok(null)
        }

        // Buying the auto-mode privilege: type 3 with 助农券 (and the trade password), 1 WeChat, 2 Alipay.
        server.route(PATH + "pin_buy_auto", login = true) { call ->
            val user = call.user!!
            val set = settings(data)
            val resp = JsonObject()
            when (call.param("type")) {
                "3" -> {
                    if (call.param("tradePwd") != user.str("tradePassword")) return@route fail(1303, "交易密码错误")
                    if (account(data, user).num("riceGrains") < set.num("autoRice")) return@route fail(1308, "助农券不足")
                    spendRice(data, user, set.num("autoRice"), "开通自动拼团")
                    resp.addProperty("expiration", grantAuto(data, user))
                }
                "1", "2" -> payInfo(data, bill(data, user, "auto", set.num("autoPrice"), if (call.param("type") == "1") "1" else "2"), resp)
                else -> return@route fail(1305, "请选择支付方式")
            }
            ok(resp)
        }

        server.route(PATH + "pin_order_list", login = true) { call ->
            expire(data)
            val state = call.int("state", 1)
            val orders = data.records("pinOrders").filter { it.str("userId") == call.user!!.str("id") && it.int("state") == state }
                .sortedByDescending { it.str("createTime") }.map { orderJson(data, it) }
            ok(StartRoutes.paged(orders, call.int("current", 1), call.int("size", 20)))
        }

        server.route(PATH + "pin_order_detail", login = true) { call ->
            expire(data)
            val order = data.records("pinOrders").firstOrNull { it.str("orderId") == call.param("orderId") && it.str("userId") == call.user!!.str("id") }
                ?: return@route fail(1309, "订单不存在")
            ok(orderJson(data, order))
        }

        // The won goods of each type, six to a set, oldest first.
        server.route(PATH + "pin_success_order_list", login = true) { call ->
            val typeId = call.param("typeId")
            val won = data.records("pinOrders").filter {
                it.str("userId") == call.user!!.str("id") && it.int("state") == 3 && (typeId == null || it.str("typeId") == typeId)
            }.sortedBy { it.str("createTime") }
            val sets = won.groupBy { it.str("typeId") }.flatMap { (id, orders) ->
                val type = data.find("pinTypes", "id", id)
                orders.chunked(6).map { chunk ->
                    JsonObject().also {
                        it.addProperty("typeId", id)
                        it.addProperty("typeName", type?.str("name"))
                        it.addProperty("member", type?.int("count") ?: 0)
                        it.addProperty("max", 6)
                        it.addProperty("luck", type?.int("luckCount") ?: 0)
                        it.add("orders", JsonArray().also { a -> chunk.forEach { o -> a.add(orderJson(data, o)) } })
                    }
                }
            }
            ok(StartRoutes.paged(sets, call.int("current", 1), call.int("size", 20)))
        }

        // A full set of six won goods: the one chosen is mailed, the other five returned for their
        // price. Answers code 1 when the mailed goods has no address to go to.
        server.route(PATH + "pin_receive_goods", login = true) { call ->
            val user = call.user!!
            val picks = call.json?.asJsonObject?.getAsJsonArray("orders")?.map { it.asJsonObject } ?: emptyList()
            val orders = picks.map { p ->
                data.records("pinOrders").firstOrNull { it.str("orderId") == p.str("orderId") && it.str("userId") == user.str("id") }
                    ?: return@route fail(1309, "订单不存在")
            }
            if (orders.size != 6 || orders.any { it.int("state") != 3 || it.int("goodsState") != 0 } ||
                orders.distinctBy { it.str("typeId") }.size != 1) return@route fail(1310, "商品需要凑齐6件才能选择邮寄或退还商品")
            val chosen = picks.filter { it.str("isChosen") == "1" }
            if (chosen.size != 1) return@route fail(1311, "只能选择1件商品邮寄，或选择5件商品退还")
            val mailed = orders[picks.indexOf(chosen[0])]
            val address = data.records("addresses").filter { it.str("userId") == user.str("id") }.let { list ->
                list.firstOrNull { it.str("id") == chosen[0].str("addressId") }
                    ?: list.firstOrNull { it.str("id") == mailed.str("addressId") }
                    ?: list.firstOrNull { it.get("isDefault")?.asBoolean == true }
            }
            val out = JsonObject()
            if (address == null) {
                out.addProperty("code", 1)
                return@route ok(out)
            }
            deliverTo(mailed, address)
            mailed.addProperty("goodsState", 2)
            mailed.addProperty("postState", 0)
            orders.filter { it !== mailed }.forEach {
                it.addProperty("goodsState", 1)
                refund(data, it, "商品退还")
            }
            out.addProperty("code", 0)
            ok(out)
        }

        // The red packets the user opened today.
        server.route(PATH + "pin_my_reward", login = true) { call ->
            val today = LocalDateTime.now().format(TIME).substring(0, 10)
            ok(ledger(data, call.user).count { it.str("doneType") == "233" && it.str("createTime")!!.startsWith(today) })
        }

        // A failed order's red packet: a share of its price, into the pin wallet.
        server.route(PATH + "pin_get_red", login = true) { call ->
            val user = call.user!!
            val order = data.records("pinOrders").firstOrNull { it.str("orderId") == call.param("orderId") && it.str("userId") == user.str("id") }
                ?: return@route fail(1309, "订单不存在")
            if (order.int("state") != 2) return@route fail(1312, "该订单没有红包")
            if (order.int("rewardState") == 1) return@route fail(1313, "红包已领取")
            val amount = money(order.num("price") * (data.find("pinTypes", "id", order.str("typeId"))?.num("redRate") ?: 0.0))
            order.addProperty("rewardState", 1)
            order.addProperty("redAmount", amount)
            val wallet = wallet(data, user.str("id")!!)
            add(wallet, "pinReward", amount)
            credit(data, user.str("id")!!, amount, "233", "拼团红包")
            ok(JsonObject().also { it.addProperty("amount", amount) })
        }

        server.route(PATH + "pin_red_amount", login = true) { call ->
            val order = data.records("pinOrders").firstOrNull { it.str("orderId") == call.param("orderId") && it.str("userId") == call.user!!.str("id") }
                ?: return@route fail(1309, "订单不存在")
            if (order.int("rewardState") != 1) return@route fail(1314, "红包未领取")
            ok(order.num("redAmount"))
        }

        // The withdrawal rules and the user's payout accounts.
        server.route(PATH + "pin_withdraw_set", login = true) { call ->
            val user = call.user!!
            val set = settings(data)
            val out = JsonObject()
            out.addProperty("balance", wallet(data, user.str("id")!!).num("balance"))
            out.addProperty("fee", withdrawFee(data, user))
            out.addProperty("limit", set.int("withdrawFreeShares"))
            out.addProperty("minAmount", set.num("withdrawMin"))
            out.addProperty("maxAmount", set.num("withdrawMax"))
            out.addProperty("withdrawalAmountToday", set.num("withdrawDaily"))
            out.addProperty("alreadyWithdrawalAmountToday", withdrawnToday(data, user))
            out.addProperty("currentContribution", account(data, user).num("contributionScore"))
            out.addProperty("subscriptionRatio", set.num("subscriptionRatio"))
            out.addProperty("aliAccount", user.str("aliAccount") ?: "")
            out.addProperty("aliName", user.str("aliName") ?: "")
            out.addProperty("wxAccount", user.str("wxOpenId") ?: "")
            out.addProperty("wxName", user.str("wxName") ?: "")
            ok(out)
        }

        // A withdrawal (accountType 1 Alipay, 0 WeChat), paid for with contribution value. The
        // rules the client checks first are checked again; a broken one answers success false.
        server.route(PATH + "pin_apply_withdraw", login = true) { call ->
            val user = call.user!!
            if (call.param("tradePwd") != user.str("tradePassword")) return@route fail(1303, "交易密码错误")
            val set = settings(data)
            val amount = call.param("amount")?.toDoubleOrNull() ?: return@route fail(1315, "请输入正确的提现金额")
            val wallet = wallet(data, user.str("id")!!)
            val (account, name) = if (call.param("accountType") == "1") user.str("aliAccount") to user.str("aliName")
            else user.str("wxOpenId") to user.str("wxName")
            val cost = ceil(amount / set.num("subscriptionRatio"))
            val refusal = when {
                account.isNullOrEmpty() || account != call.param("accountNo") || name != call.param("accountName") -> "请选择要提现的帐户"
                amount < set.num("withdrawMin") || amount % set.num("withdrawMin") != 0.0 -> "提现金额应为${set.num("withdrawMin")}的倍数"
                amount > wallet.num("balance") || amount > set.num("withdrawMax") -> "可提现金额不足"
                withdrawnToday(data, user) + amount >= set.num("withdrawDaily") -> "今日提现额度已达上限，请明日再来"
                account(data, user).num("contributionScore") < cost -> "当前贡献值不足"
                else -> null
            }
            val out = JsonObject()
            out.addProperty("success", refusal == null)
            if (refusal != null) {
                out.addProperty("msg", refusal)
                return@route ok(out)
            }
            val score = account(data, user)
            add(score, "contributionScore", -cost)
            data.insert("ledger", JsonObject().also {
                it.addProperty("userId", user.str("id"))
                it.addProperty("type", "CONTRIBUTION_SCORE")
                it.addProperty("amount", -cost)
                it.addProperty("doneType", "PIN_WITHDRAW")
                it.addProperty("mark", "拼团钱包提现")
                it.addProperty("createTime", now())
            })
            val fee = money(amount * withdrawFee(data, user) / 100)
            add(wallet, "withdrawTotal", amount)
            credit(data, user.str("id")!!, -amount, "225", if (call.param("accountType") == "1") "提现至支付宝" else "提现至微信")
            data.insert("pinWithdrawals", JsonObject().also {
                it.addProperty("userId", user.str("id"))
                it.addProperty("amount", amount)
                it.addProperty("fee", fee)
                it.addProperty("accountType", call.param("accountType"))
                it.addProperty("accountNo", account)
                it.addProperty("state", 0)
                it.addProperty("createTime", now())
            })
            ok(out)
        }

        server.route(PATH + "pin_withdraw_detail", login = true) { call ->
            val records = data.records("pinWithdrawals").filter { it.str("userId") == call.user!!.str("id") }
                .sortedByDescending { it.str("createTime") }.map { w ->
                    JsonObject().also {
                        it.addProperty("id", w.str("id"))
                        it.addProperty("amount", -w.num("amount"))
                        it.addProperty("fee", w.num("fee"))
                        it.addProperty("state", w.int("state"))
                        it.addProperty("doneType", "225")
                        it.addProperty("mark", if (w.str("accountType") == "1") "提现至支付宝" else "提现至微信")
                        it.addProperty("createTime", w.str("createTime"))
                    }
                }
            ok(StartRoutes.paged(records, call.int("current", 1), call.int("size", 20)))
        }

        server.route(PATH + "pin_bank_details", login = true) { call ->
            ok(StartRoutes.paged(ledger(data, call.user).sortedByDescending { it.str("createTime") }, call.int("current", 1), call.int("size", 20)))
        }
    }

    // ---- groups ----

    private fun type(data: MallData, goods: JsonObject): JsonObject = data.find("pinTypes", "id", goods.str("typeId"))!!

    private fun group(data: MallData, pinNo: String?): JsonObject? = data.find("pinGroups", "pinNo", pinNo)

    private fun members(data: MallData, pinNo: String?): List<JsonObject> =
        if (pinNo == null) emptyList() else data.records("pinOrders").filter { it.str("pinNo") == pinNo }.sortedBy { it.str("createTime") }

    private fun memberArray(orders: List<JsonObject>): JsonArray = JsonArray().also { a ->
        orders.forEach { o -> a.add(JsonObject().also { it.addProperty("name", o.str("userName")); it.addProperty("url", o.str("avatar") ?: "") }) }
    }

    private fun openGroup(data: MallData, goods: JsonObject): JsonObject? = data.records("pinGroups").firstOrNull {
        it.str("goodsId") == goods.str("id") && it.int("state") == 1
    }

    private fun succeeded(data: MallData, goods: JsonObject): Int =
        data.records("pinGroups").count { it.str("goodsId") == goods.str("id") && it.int("state") == 3 }

    private fun joinedToday(data: MallData, user: JsonObject, type: JsonObject): Int {
        val today = now().substring(0, 10)
        return data.records("pinOrders").count {
            it.str("userId") == user.str("id") && it.str("typeId") == type.str("id") && it.str("createTime")!!.startsWith(today)
        }
    }

    /** Why the user can't join this goods' group now, or null. */
    private fun joinFault(data: MallData, user: JsonObject, goods: JsonObject, type: JsonObject, buyTime: Boolean): MallServer.Reply? {
        val joined = joinedToday(data, user, type)
        return when {
            joined >= type.int("maxCount") -> fail(1316, "今日参与当前模块拼团次数已达到${type.int("maxCount")}次,请明日再试")
            joined >= type.int("freeCount") && !buyTime -> fail(1317, "今日免费参与次数已用完")
            buyTime && joined < type.int("freeCount") -> fail(1318, "您还有免费参与次数")
            buyTime && account(data, user).num("riceGrains") < type.num("rice") -> fail(1308, "助农券不足")
            openGroup(data, goods)?.let { g -> members(data, g.str("pinNo")).any { it.str("userId") == user.str("id") } } == true ->
                fail(1319, "您已在该商品的拼团中")
            else -> null
        }
    }

    /** Puts the user's paid order into the goods' open group (or a new one); a full group is drawn. */
    private fun join(data: MallData, user: JsonObject, goods: JsonObject, payType: Int, mark: String, address: JsonObject?,
                     inviterId: String? = null): JsonObject {
        val type = type(data, goods)
        val group = openGroup(data, goods) ?: data.insert("pinGroups", JsonObject().also {
            it.addProperty("pinNo", "PN" + data.newId())
            it.addProperty("goodsId", goods.str("id"))
            it.addProperty("typeId", goods.str("typeId"))
            it.addProperty("state", 1)
            it.addProperty("createTime", now())
        })
        val order = JsonObject()
        order.addProperty("orderId", "PO" + data.newId())
        order.addProperty("pinNo", group.str("pinNo"))
        order.addProperty("userId", user.str("id"))
        order.addProperty("userName", user.str("nickname") ?: "")
        order.addProperty("avatar", user.str("avatar") ?: "")
        order.addProperty("goodsId", goods.str("id"))
        order.addProperty("typeId", goods.str("typeId"))
        order.addProperty("state", 1)
        order.addProperty("payType", payType)
        order.addProperty("price", goods.num("price"))
        order.addProperty("mark", mark)
        inviterId?.let { order.addProperty("inviterId", it) }
        order.addProperty("createTime", now())
        address?.let { deliverTo(order, it) }
        data.insert("pinOrders", order)
        if (members(data, group.str("pinNo")).size >= type.int("count")) draw(data, group, type)
        return order
    }

    /** A full group: luckCount members at random win the goods, the others are refunded. */
    private fun draw(data: MallData, group: JsonObject, type: JsonObject) {
        group.addProperty("state", 3)
        val members = members(data, group.str("pinNo"))
        val winners = members.shuffled().take(type.int("luckCount")).toSet()
        members.forEach { o ->
            if (o in winners) {
                o.addProperty("state", 3)
                o.addProperty("goodsState", 0)
                o.addProperty("postState", 0)
            } else {
                lose(data, o)
            }
            result(data, o, if (o in winners) "恭喜您拼中了${goodsName(data, o)}，集齐6件可选择邮寄或退还" else
                "您参与的${goodsName(data, o)}拼团未拼中，¥${o.num("price")}已退还至拼团钱包，还有红包待领取")
        }
        members.map { it.str("userId")!! }.distinct().forEach { id -> data.find("pinGoods", "id", group.str("goodsId"))?.let { autoJoin(data, id, it) } }
    }

    /** Groups whose time ran out before they filled fail all their members. */
    private fun expire(data: MallData) {
        val now = LocalDateTime.now()
        data.records("pinGroups").filter { it.int("state") == 1 }.forEach { g ->
            val min = data.find("pinTypes", "id", g.str("typeId"))?.int("min") ?: 0
            if (LocalDateTime.parse(g.str("createTime"), TIME).plusMinutes(min.toLong()).isBefore(now)) {
                g.addProperty("state", 2)
                members(data, g.str("pinNo")).forEach { o ->
                    lose(data, o)
                    result(data, o, "您参与的${goodsName(data, o)}拼团已超时未成团，¥${o.num("price")}已退还至拼团钱包")
                }
            }
        }
    }

    private fun lose(data: MallData, order: JsonObject) {
        order.addProperty("state", 2)
        order.addProperty("rewardState", 0)
        refund(data, order, "拼团退款")
    }

    /** The pin-result message (and push) to the order's user. */
    private fun result(data: MallData, order: JsonObject, text: String) {
        if (data.user(order.str("userId")!!) == null) return
        MessageRoutes.notify(data, order.str("userId")!!, "PIN_OPEN", text, order.str("orderId")!!,
            data.find("pinGoods", "id", order.str("goodsId"))?.str("img") ?: "")
    }

    private fun goodsName(data: MallData, order: JsonObject) = data.find("pinGoods", "id", order.str("goodsId"))?.str("name") ?: ""

    private fun deliverTo(order: JsonObject, address: JsonObject) {
        order.addProperty("addressId", address.str("id"))
        order.addProperty("receiveName", address.str("takeName"))
        order.addProperty("receivePhone", address.str("phone"))
        order.addProperty("receiveAddress", "${address.str("area") ?: ""} ${address.str("address") ?: ""}".trim())
    }

    private fun goodsJson(data: MallData, goods: JsonObject): JsonObject = JsonObject().also {
        it.addProperty("id", goods.str("id"))
        it.addProperty("name", goods.str("name"))
        it.addProperty("img", goods.str("img"))
        it.addProperty("count", type(data, goods).int("count"))
        it.addProperty("nowCount", data.records("pinOrders").count { o ->
            o.str("goodsId") == goods.str("id") && (group(data, o.str("pinNo"))?.int("state") ?: o.int("state")) == 3
        })
        it.addProperty("areaSuccessCount", succeeded(data, goods))
        it.addProperty("originPrice", goods.num("originPrice"))
        it.addProperty("price", goods.num("price"))
    }

    private fun orderJson(data: MallData, order: JsonObject): JsonObject {
        val out = order.deepCopy()
        val goods = data.find("pinGoods", "id", order.str("goodsId"))
        val type = data.find("pinTypes", "id", order.str("typeId"))
        val members = members(data, order.str("pinNo"))
        out.remove("userId")
        out.addProperty("goodsId", order.str("goodsId"))
        out.addProperty("goodsName", goods?.str("name"))
        out.addProperty("goodsImg", goods?.str("img"))
        out.addProperty("oldPrice", goods?.num("originPrice") ?: 0.0)
        out.addProperty("typeName", type?.str("name"))
        out.addProperty("min", type?.int("min") ?: 0)
        out.addProperty("num", type?.int("count") ?: 0)
        out.addProperty("pinCount", (type?.int("count") ?: 0).toDouble())
        out.addProperty("luckCount", type?.int("luckCount") ?: 0)
        out.addProperty("nowCount", members.size)
        out.addProperty("pinMembers", MallServer.gson.toJson(memberArray(members)))
        out.addProperty("createTime", group(data, order.str("pinNo"))?.str("createTime") ?: order.str("createTime"))
        return out
    }

    // ---- auto mode ----

    private fun auto(data: MallData, user: JsonObject): JsonObject = data.find("pinAutos", "userId", user.str("id"))
        ?: data.insert("pinAutos", JsonObject().also {
            it.addProperty("userId", user.str("id"))
            it.addProperty("expiration", "")
            it.add("goods", JsonArray())
        })

    private fun hasAuto(data: MallData, user: JsonObject): Boolean =
        (auto(data, user).str("expiration") ?: "") > now()

    /** Adds the privilege's days to what is left of it; the new end. */
    private fun grantAuto(data: MallData, user: JsonObject): String {
        val auto = auto(data, user)
        val from = if (hasAuto(data, user)) LocalDateTime.parse(auto.str("expiration"), TIME) else LocalDateTime.now()
        val end = from.plusDays(settings(data).int("autoDays").toLong()).format(TIME)
        auto.addProperty("expiration", end)
        return end
    }

    private fun autoInfo(data: MallData, user: JsonObject, goods: JsonObject): JsonObject {
        val set = settings(data)
        val auto = auto(data, user)
        val info = JsonObject()
        info.addProperty("goodsId", goods.str("id"))
        info.addProperty("expiration", auto.str("expiration"))
        info.addProperty("days", set.int("autoDays").toString())
        info.addProperty("isAuth", hasAuto(data, user))
        info.addProperty("isOpen", hasAuto(data, user) && auto.getAsJsonArray("goods").any { it.asString == goods.str("id") })
        info.addProperty("isInPin", data.records("pinOrders").any {
            it.str("userId") == user.str("id") && it.str("goodsId") == goods.str("id") && it.int("state") == 1
        })
        info.addProperty("price", set.num("autoPrice"))
        info.addProperty("rice", set.num("autoRice"))
        info.addProperty("totalAsset", goods.num("price") * 100)
        return info
    }

    /** In auto mode, joins the goods' group from the pin wallet when the user is in none of it and may join. */
    private fun autoJoin(data: MallData, userId: String, goods: JsonObject) {
        val user = data.user(userId) ?: return
        if (!hasAuto(data, user) || auto(data, user).getAsJsonArray("goods").none { it.asString == goods.str("id") }) return
        if (data.records("pinOrders").any { it.str("userId") == userId && it.str("goodsId") == goods.str("id") && it.int("state") == 1 }) return
        if (joinFault(data, user, goods, type(data, goods), false) != null) return
        if (wallet(data, userId).num("balance") < goods.num("price")) {
            MessageRoutes.notify(data, userId, "PIN_FAILED", "自动拼团${goods.str("name")}失败：拼团钱包余额不足", goods.str("id")!!, goods.str("img") ?: "")
            return
        }
        pay(data, userId, goods.num("price"))
        join(data, user, goods, 0, "", data.records("addresses").firstOrNull { it.str("userId") == userId && it.get("isDefault")?.asBoolean == true })
    }

    // ---- payment ----

    /** An Alipay (payType 2) or WeChat (1) bill to pay for the kind of thing named. */
    private fun bill(data: MallData, user: JsonObject, kind: String, amount: Double, payType: String): JsonObject =
        data.insert("pinBills", JsonObject().also {
            it.addProperty("checkId", "PC" + data.newId())
            it.addProperty("tradeNo", (if (payType == "1") "wx" else "PT") + data.newId())
            it.addProperty("userId", user.str("id"))
            it.addProperty("kind", kind)
            it.addProperty("amount", amount)
            it.addProperty("payType", payType)
            it.addProperty("done", "false")
        })

    private fun payInfo(data: MallData, bill: JsonObject, into: JsonObject) {
        into.addProperty("checkId", bill.str("checkId"))
        val tradeNo = bill.str("tradeNo")!!
        if (bill.str("payType") == "2") {
            val order = data.aliPayOrder(tradeNo, bill.num("amount"), "拼团")
            bill.addProperty("payOrder", order)
            into.addProperty("aliInfo", order)
        } else {
            bill.addProperty("payOrder", tradeNo)
            into.add("wxInfo", data.wxPayRequest(tradeNo))
        }
    }

    /** What a paid bill buys: the join (checked again) or the auto-mode privilege. */
    private fun carryOut(data: MallData, user: JsonObject, bill: JsonObject): MallServer.Reply? {
        if (bill.str("kind") == "auto") {
            grantAuto(data, user)
            return null
        }
        val goods = data.find("pinGoods", "id", bill.str("goodsId"))!!
        val type = type(data, goods)
        val buyTime = bill.str("buyTime") == "true"
        val fault = joinFault(data, user, goods, type, buyTime)
        if (fault != null) {
            // Paid but no longer joinable: the money goes to the pin wallet.
            credit(data, user.str("id")!!, bill.num("amount"), "201", "拼团退款")
            bill.addProperty("done", "refunded")
            return fault
        }
        if (buyTime) spendRice(data, user, type.num("rice"), "拼团参与次数")
        join(data, user, goods, bill.str("payType")!!.toInt(), bill.str("mark") ?: "",
            data.records("addresses").firstOrNull { it.str("id") == bill.str("addressId") }, bill.str("inviterId"))
        return null
    }

    // ---- wallets ----

    private fun settings(data: MallData): JsonObject = data.settings.getAsJsonObject("pin")

    fun wallet(data: MallData, userId: String): JsonObject = data.find("pinWallets", "userId", userId)
        ?: data.insert("pinWallets", JsonObject().also {
            it.addProperty("userId", userId)
            listOf("balance", "payBack", "pinReward", "withdrawTotal").forEach { f -> it.addProperty(f, 0.0) }
        })

    private fun ledger(data: MallData, user: JsonObject?) = data.records("pinLedger").filter { it.str("userId") == user?.str("id") }

    /** Moves [amount] into (or, negative, out of) the pin wallet, with its ledger line. */
    private fun credit(data: MallData, userId: String, amount: Double, doneType: String, mark: String) {
        add(wallet(data, userId), "balance", amount)
        data.insert("pinLedger", JsonObject().also {
            it.addProperty("userId", userId)
            it.addProperty("amount", money(amount))
            it.addProperty("doneType", doneType)
            it.addProperty("mark", mark)
            it.addProperty("createTime", now())
        })
    }

    private fun pay(data: MallData, userId: String, price: Double) = credit(data, userId, -price, "227", "用户下单")

    private fun refund(data: MallData, order: JsonObject, mark: String) {
        add(wallet(data, order.str("userId")!!), "payBack", order.num("price"))
        credit(data, order.str("userId")!!, order.num("price"), "201", mark)
    }

    /** The withdrawal fee in percent, none once enough joins came through the user's shares. */
    private fun withdrawFee(data: MallData, user: JsonObject): Double {
        val set = settings(data)
        val shared = data.records("pinOrders").count { it.str("inviterId") == user.str("id") }
        return if (shared >= set.int("withdrawFreeShares")) 0.0 else set.num("withdrawFee")
    }

    private fun withdrawnToday(data: MallData, user: JsonObject): Double {
        val today = now().substring(0, 10)
        return data.records("pinWithdrawals").filter { it.str("userId") == user.str("id") && it.str("createTime")!!.startsWith(today) }
            .sumOf { it.num("amount") }
    }

    /** The user's 助农券 / contribution account (the wallet area's records). */
    private fun account(data: MallData, user: JsonObject): JsonObject = WalletRoutes.account(data, user)

    private fun spendRice(data: MallData, user: JsonObject, amount: Double, mark: String) {
        add(account(data, user), "riceGrains", -amount)
        data.insert("ledger", JsonObject().also {
            it.addProperty("userId", user.str("id"))
            it.addProperty("type", "RICE_GRAINS")
            it.addProperty("amount", -amount)
            it.addProperty("doneType", "PIN_RICE")
            it.addProperty("mark", mark)
            it.addProperty("createTime", now())
        })
    }

    // ---- values ----

    private fun money(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    private fun add(record: JsonObject, field: String, delta: Double) =
        record.addProperty(field, money(record.num(field) + delta))

    private fun JsonObject.num(field: String): Double = get(field)?.takeUnless { it.isJsonNull || it.asString.isEmpty() }?.asDouble ?: 0.0

    private fun JsonObject.int(field: String): Int = num(field).toInt()
}
