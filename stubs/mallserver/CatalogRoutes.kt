/*
 * The stand-in backend's paths for the catalog area of the app (see MallServer): categories, goods
 * of both malls (regular goods and voucher goods) with their specs and H5 pages, shops, reviews,
 * collecting goods and reporting goods. Their data comes from
 * seed/catalog.json (and the Home tab's part of seed/start.json).
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.RawText
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok

object CatalogRoutes {

    /** The fields of a goods record that its spec paths answer, not its detail. */
    private val SPEC_FIELDS = listOf("voGoodsSpecList", "goodsSkuList", "riceGoodsSkuList")

    fun install(server: MallServer) {
        val data = server.data

        server.route("/mallrest/mall/index/classifyTwo") { call ->
            val parent = call.param("firstClassifyId") ?: return@route fail(400, "缺少一级分类")
            ok(data.records("classifies").filter { it.str("parentClassifyId") == parent }
                .sortedBy { it.str("sort")?.toIntOrNull() ?: 0 })
        }

        // Voucher goods: the detail, then its specs and skus.
        server.route("/mallrest/rice/goods/spec/") { call ->
            val goods = data.find("riceGoods", "id", call.tail) ?: return@route fail(404, "商品不存在")
            ok(specs(goods, "riceGoodsSkuList"))
        }

        server.route("/mallrest/rice/goods/") { call ->
            val goods = data.find("riceGoods", "id", call.tail) ?: return@route fail(404, "商品不存在")
            ok(detail(data, goods, call.user))
        }

        // Regular goods: search, the H5 page, specs, then the detail.
        server.route("/mallrest/mall/goods/search") { call ->
            val goods = StartRoutes.sortGoods(StartRoutes.filterGoods(data.records("goods"), call), call)
            ok(StartRoutes.paged(goods, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/mall/goods/page/") { call ->
            val goods = anyGoods(data, call.tail) ?: return@route fail(404, "商品不存在")
            val merchant = data.find("merchants", "id", goods.str("merchantId"))
            ok(RawText(page(goods, merchant)))
        }

        server.route("/mallrest/mall/goods/goodsSpec/") { call ->
            val goods = data.find("goods", "id", call.tail) ?: return@route fail(404, "商品不存在")
            ok(specs(goods, "goodsSkuList"))
        }

        server.route("/mallrest/mall/goods/") { call ->
            val goods = anyGoods(data, call.tail) ?: return@route fail(404, "商品不存在")
            ok(detail(data, goods, call.user))
        }

        // A shop, and whether the signed-in user collects it.
        server.route("/mallrest/mall/merchant/") { call ->
            val merchant = data.find("merchants", "id", call.tail) ?: return@route fail(404, "店铺不存在")
            val out = merchant.copy()
            out.addProperty("isCollect", if (collected(data, call.user, "merchantId", merchant.str("id"))) 1 else 0)
            ok(out)
        }

        // The reviews of a goods, newest first.
        server.route("/mallrest/mall/evaluation/list") { call ->
            val goodsId = call.param("goodsId") ?: return@route fail(400, "缺少商品")
            val list = data.records("evaluations").filter { it.str("goodsId") == goodsId }
                .sortedByDescending { it.str("createTime") ?: "" }
            ok(StartRoutes.paged(list, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/mallUserReport/add", login = true) { call ->
            val detail = call.param("detail") ?: return@route fail(400, "请输入举报原因")
            val goods = anyGoods(data, call.param("goodsId")) ?: return@route fail(404, "商品不存在")
            val report = JsonObject()
            report.addProperty("userId", call.user!!.str("id"))
            report.addProperty("goodsId", goods.str("id"))
            report.addProperty("merchantId", call.param("merchantId") ?: goods.str("merchantId"))
            report.addProperty("detail", detail)
            report.addProperty("repImage", call.param("repImage") ?: "")
            report.addProperty("createTime", now())
            data.insert("reports", report)
            ok()
        }

        // Collecting a goods (and so its shop), and no longer collecting it; the records are the
        // goods rows of "my collections".
        server.route("/mallrest/mallUserCollect/add", login = true) { call ->
            val goods = anyGoods(data, call.param("goodsId")) ?: return@route fail(404, "商品不存在")
            val userId = call.user!!.str("id")
            if (collected(data, call.user, "goodsId", goods.str("id"))) return@route fail(1, "已收藏")
            val collect = JsonObject()
            collect.addProperty("userId", userId)
            collect.addProperty("goodsId", goods.str("id"))
            collect.addProperty("merchantId", call.param("merchantId") ?: goods.str("merchantId"))
            listOf("goodsName", "goodsImage", "price", "buyCount").forEach { collect.add(it, goods.get(it)) }
            collect.addProperty("createTime", now())
            data.insert("collects", collect)
            count(goods, "collectCount", 1)
            ok(message = "收藏成功")
        }

        server.route("/mallrest/mallUserCollect/delete", login = true) { call ->
            val goodsId = call.param("goodsId") ?: return@route fail(400, "缺少商品")
            val userId = call.user!!.str("id")
            val removed = data.remove("collects") { it.str("userId") == userId && it.str("goodsId") == goodsId }
            if (removed == 0) return@route fail(1, "未收藏")
            anyGoods(data, goodsId)?.let { count(it, "collectCount", -removed) }
            ok(message = "已取消收藏")
        }
    }

    /** A regular goods, or else a voucher goods (a shop's page lists both). */
    fun anyGoods(data: MallData, id: String?): JsonObject? =
        data.find("goods", "id", id) ?: data.find("riceGoods", "id", id)

    /** The goods as its detail screens read it: its shop, its latest review, and the user's collect. */
    private fun detail(data: MallData, goods: JsonObject, user: JsonObject?): JsonObject {
        val out = goods.copy()
        SPEC_FIELDS.forEach { out.remove(it) }
        if (out.str("introImage").isNullOrEmpty()) out.addProperty("introImage", goods.str("goodsImage") ?: "")
        data.find("merchants", "id", goods.str("merchantId"))?.let { out.add("goodsMerchantInfo", it.copy()) }
        val reviews = data.records("evaluations").filter { it.str("goodsId") == goods.str("id") }
        reviews.maxByOrNull { it.str("createTime") ?: "" }?.let {
            val latest = it.copy()
            latest.addProperty("evaluationNum", reviews.size)
            out.add("goodsUserEvaluation", latest)
        }
        out.addProperty("isCollect", if (collected(data, user, "goodsId", goods.str("id"))) 1 else 0)
        count(goods, "lookCount", 1)
        return out
    }

    private fun specs(goods: JsonObject, skuField: String): JsonObject {
        val out = JsonObject()
        out.add("voGoodsSpecList", goods.get("voGoodsSpecList") ?: JsonArray())
        out.add(skuField, goods.get("goodsSkuList") ?: goods.get("riceGoodsSkuList") ?: JsonArray())
        return out
    }

    private fun collected(data: MallData, user: JsonObject?, field: String, id: String?): Boolean =
        user != null && data.records("collects").any { it.str("userId") == user.str("id") && it.str(field) == id }

    private fun count(record: JsonObject, field: String, by: Int) {
        record.addProperty(field, ((record.get(field)?.asInt ?: 0) + by).coerceAtLeast(0))
    }

    /** The goods' H5 page: its pictures, name, price, shop and introduction. */
    private fun page(goods: JsonObject, merchant: JsonObject?): String {
        val images = (goods.str("introImage") ?: goods.str("goodsImage") ?: "").split(",")
            .filter { it.isNotEmpty() }.joinToString("") { "<img src=\"$it\" alt=\"\"/>" }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>${goods.str("goodsName")}</title></head>" +
            "<body>$images<h3>${goods.str("goodsName")}</h3><p class=\"price\">¥${goods.str("price")}</p>" +
            "<p class=\"shop\">${merchant?.str("merchantName") ?: ""}</p>${goods.str("introH5") ?: ""}</body></html>"
    }
}
