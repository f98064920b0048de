/*
 * The stand-in backend's paths for the lucky-draw area of the app (see MallServer); their data
 * comes from seed/luck.json.
 *
 * Each draw (luckDraws) runs in periods: a user joins the current period once, after watching its
 * ad (saw_ad, signed as the app signs ad rewards), and when count users have joined, luckCount of
 * them are drawn at random as the period's winners (luckResults) and the next period starts.
 *
 * The ad is claimed with the code the app signs over the time the farmer area's create_auth_code
 * handed out (FarmerRoutes.checkCode).
 */
package mallserver

import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok

object LuckRoutes {

    fun install(server: MallServer) {
        val data = server.data

        // The open draws, with the current period's joiners and whether the user is one of them.
        server.route("/mallrest/luck/draw", login = true) { call ->
            ok(data.records("luckDraws").filter { it.int("state") == 1 }.map { draw ->
                val joins = joins(data, draw)
                val mine = joins.firstOrNull { it.str("userId") == call.user!!.str("id") }
                draw.deepCopy().also {
                    it.addProperty("joinCount", joins.size)
                    it.addProperty("avatars", joins.joinToString(",") { j -> j.str("avatar") ?: "" })
                    it.addProperty("isJoin", mine != null)
                    it.addProperty("periodId", mine?.str("id"))
                }
            })
        }

        // The latest winners, for the ticker.
        server.route("/mallrest/luck/luck_users") {
            ok(data.records("luckResults").sortedByDescending { it.str("openTime") }.take(20).map { result ->
                val draw = data.find("luckDraws", "id", result.str("drawId"))
                JsonObject().also {
                    it.addProperty("drawName", draw?.str("luckName"))
                    it.addProperty("nickname", result.str("luckUserName"))
                    it.addProperty("period", result.int("period"))
                    it.addProperty("priceName", draw?.str("priceName"))
                }
            })
        }

        // The ad of the draw's current period was watched (the code is the app's signed token).
        server.route("/mallrest/luck/saw_ad", login = true) { call ->
            val draw = data.find("luckDraws", "id", call.param("drawId")) ?: return@route fail(1501, "抽奖不存在")
            FarmerRoutes.checkCode(data, call, "LUCK", draw.str("id")!!)?.let { return@route it }
            data.insert("luckAds", JsonObject().also {
                it.addProperty("userId", call.user!!.str("id"))
                it.addProperty("drawId", draw.str("id"))
                it.addProperty("period", draw.int("period"))
            })
            ok(null)
        }

        // Joins the current period; the last place in it opens the draw.
        server.route("/mallrest/luck/start_draw", login = true) { call ->
            val user = call.user!!
            val draw = data.find("luckDraws", "id", call.param("drawId")) ?: return@route fail(1501, "抽奖不存在")
            val seen: (JsonObject) -> Boolean = {
                it.str("userId") == user.str("id") && it.str("drawId") == draw.str("id") && it.int("period") == draw.int("period")
            }
            if (joins(data, draw).any { it.str("userId") == user.str("id") }) return@route fail(1502, "您已参加本期抽奖")
            if (data.remove("luckAds", seen) == 0) return@route fail(1503, "请先观看广告")
            data.insert("luckJoins", JsonObject().also {
                it.addProperty("drawId", draw.str("id"))
                it.addProperty("period", draw.int("period"))
                it.addProperty("userId", user.str("id"))
                it.addProperty("nickname", user.str("nickname") ?: "")
                it.addProperty("avatar", user.str("avatar") ?: "")
                it.addProperty("createTime", now())
            })
            val joins = joins(data, draw)
            if (joins.size >= draw.int("count")) {
                joins.shuffled().take(draw.int("luckCount")).forEach { winner ->
                    data.insert("luckResults", JsonObject().also {
                        it.addProperty("drawId", draw.str("id"))
                        it.addProperty("period", draw.int("period"))
                        it.addProperty("luckUserId", winner.str("userId"))
                        it.addProperty("luckUserName", winner.str("nickname"))
                        it.addProperty("openTime", now())
                    })
                }
                draw.addProperty("period", draw.int("period") + 1)
            }
            ok(null)
        }

        // A draw's winners, period by period, newest first, each with the user's place in it.
        server.route("/mallrest/luck/draw_record") { call ->
            val draw = data.find("luckDraws", "id", call.param("drawId")) ?: return@route fail(1501, "抽奖不存在")
            ok(data.records("luckResults").filter { it.str("drawId") == draw.str("id") }
                .sortedByDescending { it.int("period") }.map { result ->
                    JsonObject().also {
                        it.addProperty("luckUserId", result.str("luckUserId"))
                        it.addProperty("luckUserName", result.str("luckUserName"))
                        it.addProperty("openTime", result.str("openTime"))
                        it.addProperty("period", result.int("period"))
                        it.addProperty("priceName", draw.str("priceName"))
                        it.addProperty("yourId", data.records("luckJoins").firstOrNull { j ->
                            j.str("drawId") == draw.str("id") && j.int("period") == result.int("period") && j.str("userId") == call.user?.str("id")
                        }?.str("id"))
                    }
                })
        }

        // The periods the user joined, newest first, with their winner once drawn (the user when
        // among the winners).
        server.route("/mallrest/luck/my_luck_record", login = true) { call ->
            val user = call.user!!
            val records = data.records("luckJoins").filter { it.str("userId") == user.str("id") }
                .sortedByDescending { it.str("createTime") }.map { join ->
                    val draw = data.find("luckDraws", "id", join.str("drawId"))
                    val winners = data.records("luckResults").filter { it.str("drawId") == join.str("drawId") && it.int("period") == join.int("period") }
                    val shown = winners.firstOrNull { it.str("luckUserId") == user.str("id") } ?: winners.firstOrNull()
                    JsonObject().also {
                        it.addProperty("period", join.int("period"))
                        it.addProperty("priceName", draw?.str("priceName"))
                        it.addProperty("priceImg", draw?.str("priceImg"))
                        it.addProperty("openTime", shown?.str("openTime"))
                        it.addProperty("luckUserId", shown?.str("luckUserId"))
                        it.addProperty("nickname", shown?.str("luckUserName"))
                    }
                }
            ok(StartRoutes.paged(records, call.int("current", 1), call.int("size", 20)))
        }
    }

    private fun joins(data: MallData, draw: JsonObject) =
        data.records("luckJoins").filter { it.str("drawId") == draw.str("id") && it.int("period") == draw.int("period") }

    private fun JsonObject.int(field: String): Int = get(field)?.takeUnless { it.isJsonNull }?.asInt ?: 0
}
