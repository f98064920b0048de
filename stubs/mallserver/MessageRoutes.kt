/*
 * The stand-in backend's paths for the message area of the app (see MallServer): the platform's
 * notices (shared by all users, the start area's "notices"), each user's system messages ("news"),
 * who has read which ("newsReads"), and the user's IM account. Their data comes from
 * seed/message.json. A system message is also pushed to the user's device through the push
 * service's stand-in (pushcloud.PushCloud), to the alias the app's push receiver registers.
 * The users' IM accounts are kept at the IM service's stand-in (imcloud.ImCloud), which starts
 * afresh with the backend and holds the accounts the seed has.
 */
package mallserver

import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.md5
import mallserver.MallServer.Companion.ok
import imcloud.ImCloud
import pushcloud.PushCloud

object MessageRoutes {

    /** The titles the app gives each kind of system message. */
    private val TITLES = mapOf("ORDER_STATUS" to "订单状态", "PIN_OPEN" to "拼团结果", "PIN_FAILED" to "自动拼团失败")

    fun install(server: MallServer) {
        val data = server.data
        ImCloud.clear()
        data.records("users").filter { !it.str("imAccount").isNullOrEmpty() }
            .forEach { ImCloud.register(it.str("imAccount")!!, it.str("imPassword") ?: "") }

        server.route("/mallrest/mall/news/listNotice", login = true) { call ->
            val notices = data.records("notices").sortedByDescending { it.str("updateTime") }.map { notice ->
                JsonObject().also {
                    it.addProperty("id", notice.str("id"))
                    it.addProperty("type", "NOTICE")
                    it.addProperty("content", notice.str("title"))
                    it.addProperty("createTime", notice.str("updateTime"))
                    it.addProperty("showImg", notice.str("showImg") ?: "")
                    it.addProperty("isRead", yes(isRead(data, call.user!!, notice)))
                }
            }
            ok(StartRoutes.paged(notices, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/mall/news/listSystem", login = true) { call ->
            val news = mine(data, call.user!!).sortedByDescending { it.str("createTime") }.map { appMsg(data, call.user, it) }
            ok(StartRoutes.paged(news, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/mall/news/unreadNumber", login = true) { call ->
            val user = call.user!!
            val out = JsonObject()
            out.addProperty("noticeNum", data.records("notices").count { !isRead(data, user, it) })
            out.addProperty("systemNum", mine(data, user).count { !isRead(data, user, it) })
            ok(out)
        }

        // Marks one notice or system message of the user read.
        server.route("/mallrest/mall/news", login = true) { call ->
            val user = call.user!!
            val message = data.find("notices", "id", call.param("id"))
                ?: mine(data, user).firstOrNull { it.str("id") == call.param("id") }
                ?: return@route fail(1401, "消息不存在")
            if (!isRead(data, user, message)) data.insert("newsReads", JsonObject().also {
                it.addProperty("newsId", message.str("id"))
                it.addProperty("userId", user.str("id"))
            })
            ok(null)
        }

        // The user's IM account, made on first use.
        server.route("/mallrest/mall/ringLetter/register", login = true) { call ->
            val user = call.user!!
            val out = JsonObject()
            out.addProperty("imAccount", imAccount(data, user))
            out.addProperty("imPassword", user.str("imPassword"))
            ok(out)
        }
    }

    /** The user's IM account (a shop's is its owner's), made and registered at the IM service on first use. */
    fun imAccount(data: MallData, user: JsonObject): String {
        if (user.str("imAccount").isNullOrEmpty()) {
            user.addProperty("imAccount", "im" + user.str("id"))
            user.addProperty("imPassword", md5(user.str("id") + data.newId()).substring(0, 12))
            ImCloud.register(user.str("imAccount")!!, user.str("imPassword")!!)
        }
        return user.str("imAccount")!!
    }

    /** An ORDER_STATUS message to the order's buyer, opening the order by [orderType] (1 regular, 2 exchange). */
    fun orderStatus(data: MallData, order: JsonObject, content: String, orderType: Int) =
        notify(data, order.str("userId")!!, "ORDER_STATUS", content, order.str("orderNo")!!, orderType = orderType)

    /**
     * A system message to a user (type as the app's MsgType), pushed to the user's device. An
     * ORDER_STATUS message opens its order [otherId] by [orderType]: 1 regular, 2 exchange, 3 after-sale.
     */
    fun notify(data: MallData, userId: String, type: String, content: String, otherId: String, showImg: String = "", orderType: Int = 0) {
        val message = JsonObject()
        message.addProperty("userId", userId)
        message.addProperty("type", type)
        message.addProperty("content", content)
        message.addProperty("otherId", otherId)
        message.addProperty("orderType", orderType)
        message.addProperty("showImg", showImg)
        message.addProperty("createTime", now())
        data.insert("news", message)
        val extras = JsonObject()
        extras.addProperty("action", MallServer.gson.toJson(appMsg(data, null, message)))
        PushCloud.push("ZLB_$userId", TITLES[type] ?: "系统消息", content, MallServer.gson.toJson(extras))
    }

    private fun mine(data: MallData, user: JsonObject) = data.records("news").filter { it.str("userId") == user.str("id") }

    private fun isRead(data: MallData, user: JsonObject, message: JsonObject) =
        data.records("newsReads").any { it.str("newsId") == message.str("id") && it.str("userId") == user.str("id") }

    private fun appMsg(data: MallData, user: JsonObject?, message: JsonObject): JsonObject = message.deepCopy().also {
        it.addProperty("isRead", yes(user != null && isRead(data, user, message)))
    }

    private fun yes(value: Boolean) = if (value) "YES" else "NO"
}
