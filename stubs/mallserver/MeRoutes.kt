/*
 * The stand-in backend's paths for the me area of the app (see MallServer): the profile edits on the
 * users records, delivery addresses, collections, the team, city-agent info and feedback; and
 * account security: the bound phone and the trade password, by the SMS codes the account area sends
 * (AccountRoutes). Their data comes from seed/me.json.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok

object MeRoutes {

    /** The fields of a user's own profile that /user/edit may change. */
    private val PROFILE = listOf("avatar", "nickname", "gender", "birthday", "signature", "address",
        "receptionWxQrCode", "receptionQrCode")

    private val PHONE = Regex("^1[3-9][0-9]{9}$")

    fun install(server: MallServer) {
        val data = server.data

        // ---- profile ----

        server.route("/mallrest/user/edit", login = true) { call ->
            val user = call.user!!
            val changes = PROFILE.filter { call.params.containsKey(it) }
            if (changes.isEmpty()) return@route fail(1, "没有要修改的资料")
            if (call.params.containsKey("nickname")) {
                val nickname = call.param("nickname")?.trim() ?: ""
                if (nickname.isEmpty()) return@route fail(1, "请填写昵称")
                if (nickname.length > 16) return@route fail(1, "昵称最多16个字")
            }
            if ((call.param("signature")?.length ?: 0) > 200) return@route fail(1, "签名最多200个字")
            changes.forEach { user.addProperty(it, call.params[it]!!.trim()) }
            ok(null, "修改成功")
        }

        // ---- delivery addresses ----

        server.route("/mallrest/mallUserAddress/list", login = true) { call ->
            val mine = addresses(data, call.user!!).sortedByDescending { it.get("isDefault")?.asBoolean == true }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 10)))
        }

        // Adds an address, or changes the one whose id is given. A default address makes the
        // others not default.
        server.route("/mallrest/mallUserAddress/add", login = true) { call ->
            val user = call.user!!
            val takeName = call.param("takeName")?.trim()
            val phone = call.param("phone")?.trim()
            val area = call.param("area")?.trim()
            val address = call.param("address")?.trim()
            if (takeName.isNullOrEmpty()) return@route fail(1, "请填写收货人")
            if (phone == null || !PHONE.matches(phone)) return@route fail(1, "请填写正确的手机号")
            if (area.isNullOrEmpty() || area == "null") return@route fail(1, "请选择所在地区")
            if (address.isNullOrEmpty() || address == "null") return@route fail(1, "请填写详细地址")
            val id = call.param("id")?.takeIf { it != "null" }
            val record = if (id == null) JsonObject() else
                addresses(data, user).firstOrNull { it.str("id") == id } ?: return@route fail(1, "地址不存在")
            val isDefault = call.param("isDefault") == "1" || addresses(data, user).none { it !== record }
            if (isDefault) addresses(data, user).forEach { it.addProperty("isDefault", false) }
            record.addProperty("userId", user.str("id"))
            record.addProperty("takeName", takeName)
            record.addProperty("phone", phone)
            record.addProperty("area", area)
            record.addProperty("address", address)
            record.addProperty("isDefault", isDefault)
            if (id == null) data.insert("addresses", record)
            ok(null, "保存成功")
        }

        server.route("/mallrest/mallUserAddress/delete", login = true) { call ->
            val user = call.user!!
            val ids = call.param("ids")?.split(",")?.map { it.trim() } ?: return@route fail(1, "请选择地址")
            val removed = data.remove("addresses") { it.str("userId") == user.str("id") && it.str("id") in ids }
            if (removed == 0) return@route fail(1, "地址不存在")
            // The first one left becomes the default when the default was deleted.
            val left = addresses(data, user)
            if (left.none { it.get("isDefault")?.asBoolean == true }) left.firstOrNull()?.addProperty("isDefault", true)
            ok(null, "删除成功")
        }

        // ---- collections ----

        // The goods a user collected, newest first, as the goods lists show them.
        server.route("/mallrest/mallUserCollect/list", login = true) { call ->
            val mine = data.records("collects").filter { it.str("userId") == call.user!!.str("id") }
                .sortedByDescending { it.str("createTime") ?: "" }
                .mapNotNull { collect ->
                    val goods = data.find("goods", "id", collect.str("goodsId")) ?: return@mapNotNull null
                    val item = goods.copy()
                    item.addProperty("goodsId", goods.str("id"))
                    item.addProperty("id", collect.str("id"))
                    item
                }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 20)))
        }

        // ---- team ----

        server.route("/mallrest/user/myTeam", login = true) { call ->
            val id = call.param("userId") ?: call.user!!.str("id")
            val me = data.user(id ?: "") ?: return@route fail(1, "用户不存在")
            // Only one's own team and the teams of those in it may be looked at.
            if (id != call.user!!.str("id") && call.user.str("id") !in uplines(data, id!!)) {
                return@route fail(1, "无权查看")
            }
            ok(team(data, me))
        }

        server.route("/mallrest/mall/user/getAgencyInfo", login = true) { call ->
            val user = call.user!!
            if ((user.get("agentLevel")?.asInt ?: 0) <= 0) return@route fail(1, "您还不是代理")
            val agent = data.find("agents", "userId", user.str("id")) ?: return@route fail(1, "代理信息不存在")
            ok(agent)
        }

        // ---- feedback ----

        server.route("/mallrest/feedback/add", login = true) { call ->
            val template = call.param("template") ?: return@route fail(1, "请选择反馈的问题点")
            val content = call.param("content")?.trim() ?: ""
            if (content.isEmpty()) return@route fail(1, "请填写反馈内容")
            val feedback = JsonObject()
            feedback.addProperty("userId", call.user!!.str("id"))
            feedback.addProperty("template", template)
            feedback.addProperty("content", content)
            feedback.addProperty("feedImage", call.param("feedImage") ?: "")
            feedback.addProperty("createTime", now())
            data.insert("feedbacks", feedback)
            ok(null, "感谢您的反馈")
        }

        // ---- bound phone, trade password ----

        server.route("/mallrest/user/change_phone", login = true) { call ->
            val user = call.user!!
            val newPhone = call.param("newPhone") ?: ""
            if (call.param("oldPhone") != user.str("phone")) return@route fail(1, "原手机号不正确")
            if (!PHONE.matches(newPhone)) return@route fail(1, "请输入正确的手机号")
            if (data.find("users", "phone", newPhone) != null) return@route fail(1, "该手机号已被注册")
            AccountRoutes.checkSms(data, user.str("phone"), call.param("oldCode"), "4")?.let { return@route it }
            AccountRoutes.checkSms(data, newPhone, call.param("newCode"), "4")?.let { return@route it }
            AccountRoutes.useSms(data, user.str("phone"))
            AccountRoutes.useSms(data, newPhone)
            user.addProperty("phone", newPhone)
            ok(null, "手机号更换成功")
        }

        // Sets the trade password after the phone's trade-password code: the first one, or a
        // forgotten one.
        server.route("/mallrest/exchange/order/trade_edit_pwd", login = true) { call ->
            val user = call.user!!
            if (call.param("phone") != user.str("phone")) return@route fail(1, "手机号不正确")
            val password = call.param("password") ?: return@route fail(1, "请输入交易密码")
            AccountRoutes.checkSms(data, user.str("phone"), call.param("code"), "5")?.let { return@route it }
            AccountRoutes.useSms(data, user.str("phone"))
            user.addProperty("tradePassword", password)
            user.addProperty("hasTradePwd", true)
            ok(null, "交易密码设置成功")
        }

        server.route("/mallrest/mall/user/verifyTransactionPassword", login = true) { call ->
            tradePasswordFault(call.user!!, call.param("tradePassword"))?.let { return@route it }
            ok(null, "验证成功")
        }

        server.route("/mallrest/mall/user/updateTransactionPassword", login = true) { call ->
            val user = call.user!!
            tradePasswordFault(user, call.param("tradePassword"))?.let { return@route it }
            val newPassword = call.param("newTradePassword") ?: return@route fail(1, "请输入新交易密码")
            if (newPassword == user.str("tradePassword")) return@route fail(1, "新密码不能与原密码相同")
            user.addProperty("tradePassword", newPassword)
            ok(null, "交易密码修改成功")
        }
    }

    /** A refusal when the user has no trade password or [given] (its md5) is not it, else null. */
    fun tradePasswordFault(user: JsonObject, given: String?): MallServer.Reply? = when {
        user.get("hasTradePwd")?.asBoolean != true -> fail(1, "您还没有设置交易密码")
        given.isNullOrEmpty() || given != user.str("tradePassword") -> fail(1, "交易密码错误")
        else -> null
    }

    private fun addresses(data: MallData, user: JsonObject) =
        data.records("addresses").filter { it.str("userId") == user.str("id") }

    /** The team records of those the user invited. */
    private fun invited(data: MallData, userId: String?) =
        data.records("team").filter { it.str("recommendUserId") == userId && !userId.isNullOrEmpty() }

    /** Everyone below the user, at any depth. */
    private fun downlines(data: MallData, userId: String?): List<JsonObject> =
        invited(data, userId).flatMap { listOf(it) + downlines(data, it.str("userId")) }

    private fun uplines(data: MallData, userId: String): List<String> {
        val up = data.find("team", "userId", userId)?.str("recommendUserId")
        return if (up.isNullOrEmpty()) emptyList() else listOf(up) + uplines(data, up)
    }

    private fun num(record: JsonObject?, field: String): Double = record?.get(field)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    /** The TeamModel of a user: who invited them, their figures and the friends they invited. */
    private fun team(data: MallData, me: JsonObject): JsonObject {
        val id = me.str("id")
        val own = data.find("team", "userId", id)
        val recommender = data.user(own?.str("recommendUserId") ?: "")
        val direct = invited(data, id)
        val all = downlines(data, id)
        val team = JsonObject()
        team.addProperty("avatar", me.str("avatar") ?: "")
        team.addProperty("nickName", me.str("nickname") ?: "")
        team.addProperty("recommendUserId", recommender?.str("id") ?: "")
        team.addProperty("nicknameRecommender", recommender?.str("nickname") ?: "")
        team.addProperty("phoneRecommender", recommender?.str("phone") ?: "")
        team.addProperty("straitMemberCount", direct.size)
        team.addProperty("teamMemberCount", all.size)
        team.addProperty("allMemberCount", all.size)
        team.addProperty("directRecommendation", direct.size)
        team.addProperty("friendRecommendation", all.size - direct.size)
        team.addProperty("teamEffectiveUser", all.count { data.user(it.str("userId") ?: "")?.get("isRealName")?.asBoolean == true })
        team.addProperty("personalActivity", num(own, "personalActivity"))
        team.addProperty("totalActivity", num(own, "personalActivity") + all.sumOf { num(it, "personalActivity") })
        team.addProperty("shareToday", num(own, "shareToday"))
        team.addProperty("cellActivity", num(own, "cellActivity"))
        team.addProperty("regionalActivity", num(own, "regionalActivity"))
        val members = JsonArray()
        direct.forEach { record ->
            val friend = data.user(record.str("userId") ?: "") ?: return@forEach
            val theirs = downlines(data, friend.str("id"))
            val member = JsonObject()
            member.addProperty("id", friend.str("id"))
            member.addProperty("avatar", friend.str("avatar") ?: "")
            member.addProperty("nickname", friend.str("nickname") ?: "")
            member.addProperty("phone", friend.str("phone")?.replaceRange(3, 7, "****") ?: "")
            member.addProperty("gradeId", friend.get("memberGradeId")?.asInt ?: 1)
            member.addProperty("memberCount", invited(data, friend.str("id")).size)
            member.addProperty("friendActivity", num(record, "personalActivity") + theirs.sumOf { num(it, "personalActivity") })
            member.addProperty("friendTotalNumber", theirs.size)
            member.addProperty("isRealName", if (friend.get("isRealName")?.asBoolean == true) 1 else 0)
            member.addProperty("joinTime", record.str("joinTime") ?: "")
            members.add(member)
        }
        team.add("teamUserVoList", members)
        return team
    }
}
