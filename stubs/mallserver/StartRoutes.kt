/*
 * The stand-in backend's paths that the app's start and its Home tab use (see MallServer): settings
 * and protocol, the H5 pages, categories, version and notice, banners and the goods lists.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.RawText
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok

object StartRoutes {

    fun install(server: MallServer) {
        val data = server.data

        server.route("/mallrest/api/querySet") {
            val set = JsonObject()
            set.addProperty("authOpen", data.settings.get("authOpen")?.asBoolean == true)
            set.addProperty("signOpen", data.signOpen)
            ok(set)
        }

        server.route("/mallrest/mall/user/updateProtocol") { ok(data.settings.str("protocolCode")) }

        server.route("/mallrest/h5/queryH5") { call ->
            val page = data.find("h5", "id", call.param("id")) ?: return@route fail(404, "页面不存在")
            ok(RawText(html(page.str("title") ?: "", page.str("content") ?: "")))
        }

        server.route("/mallrest/mall/news/noticeDetail/") { call ->
            val notice = data.find("notices", "id", call.tail) ?: return@route fail(404, "公告不存在")
            ok(RawText(html(notice.str("title") ?: "", notice.str("content") ?: "")))
        }

        server.route("/mallrest/mall/appVersion/appVersion") { call ->
            val version = data.settings.getAsJsonObject("version").copy()
            val notice = data.records("notices").lastOrNull()
            version.addProperty("notice", notice?.str("title") ?: "")
            version.addProperty("noteId", notice?.str("id") ?: "")
            version.addProperty("noticeUpdateTime", notice?.str("updateTime") ?: "")
            // Newcomers who have not verified their name are shown the farmer-aid invitation.
            val user = call.param("userId")?.let { data.user(it) }
            version.addProperty("isRealName", if (user?.get("isRealName")?.asBoolean == true) "YES" else "NO")
            ok(version)
        }

        server.route("/mallrest/mall/index/firstClassify") {
            ok(data.records("classifies").filter { it.str("parentClassifyId").isNullOrEmpty() })
        }

        // The second-level categories; the screen groups them under their parents.
        server.route("/mallrest/mall/index/classifyAll") {
            ok(data.records("classifies").filter { !it.str("parentClassifyId").isNullOrEmpty() })
        }

        server.route("/mallrest/mall/index/banner") { call ->
            val classify = call.param("firstClassifyId") ?: ""
            val banners = data.records("banners").filter { (it.str("firstClassifyId") ?: "") == classify }
            ok(paged(banners, call.int("current", 1), call.int("size", 100)))
        }

        server.route("/mallrest/rice/goods/hotGoods") { call ->
            val goods = sortGoods(filterGoods(data.records("riceGoods"), call).filter { it.str("isRecommend") == "1" }, call)
            ok(paged(goods, call.int("current", 1), call.int("size", 10)))
        }

        server.route("/mallrest/rice/goods/list") { call ->
            val goods = sortGoods(filterGoods(data.records("riceGoods"), call), call)
            ok(paged(goods, call.int("current", 1), call.int("size", 20)))
        }
    }

    /**
     * The goods filter bar's order: type 0 as listed, 1 newest first, 2 by sales, 3 by price
     * (sortType 1 rising, 2 falling).
     */
    fun sortGoods(goods: List<JsonObject>, call: MallServer.Call): List<JsonObject> = when (call.param("type")) {
        "1" -> goods.sortedByDescending { it.str("createTime") ?: "" }
        "2" -> goods.sortedByDescending { it.get("buyCount")?.asInt ?: 0 }
        "3" -> if (call.param("sortType") == "2") goods.sortedByDescending { it.get("price")?.asDouble ?: 0.0 }
            else goods.sortedBy { it.get("price")?.asDouble ?: 0.0 }
        else -> goods
    }

    /** The goods on sale (state 1) that a list asks for: by name, shop, and category of either level. */
    fun filterGoods(goods: List<JsonObject>, call: MallServer.Call): List<JsonObject> = goods.filter { g ->
        (g.get("state")?.asInt ?: 1) == 1 &&
            (call.param("goodsName")?.let { g.str("goodsName")?.contains(it, ignoreCase = true) == true } ?: true) &&
            (call.param("merchantId")?.let { g.str("merchantId") == it } ?: true) &&
            (call.param("firstClassifyId")?.let { g.str("classifyIdOne") == it || g.str("classifyIdTwo") == it } ?: true) &&
            (call.param("secondClassifyId")?.let { g.str("classifyIdTwo") == it } ?: true)
    }

    /** One page of a plain list, as the lists that take current and size read it. */
    fun paged(items: List<JsonObject>, current: Int, size: Int): JsonArray {
        val out = JsonArray()
        items.drop((current - 1).coerceAtLeast(0) * size).take(size).forEach { out.add(it) }
        return out
    }

    private fun html(title: String, content: String) =
        "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>$title</title></head>" +
            "<body><h3>$title</h3>$content</body></html>"
}
