/*
 * The stand-in backend's paths for the merchant area of the app (see MallServer): opening a shop,
 * the shop's profile and dashboard counts, its wallet and withdrawals, its regular and voucher
 * goods, and its side of the shared orders, after-sales and reviews. Merchant accounts, the
 * merchant wallet records, goods specs and express companies come from seed/merchant.json; the
 * goods, orders, after-sales and reviews are records of the shared collections.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.md5
import mallserver.MallServer.Companion.ok

object MerchantRoutes {

    /** Goods states: 0 waiting for review, 1 on sale, 2 taken off by the shop, 4 by the platform, 5 refused. */
    private const val GOODS_WAIT = 0
    private const val GOODS_VALID = 1
    private const val GOODS_OFFLINE = 2

    /** Regular order states as the order models read them. */
    private val ORDER_STATES = mapOf(
        "WAIT_PAY" to setOf(0), "WAIT_SHIP" to setOf(1, 2), "WAIT_RECEIPT" to setOf(3),
        "RECEIPT_COMPLETED" to setOf(4)
    )
    private val ORDER_CANCELLED = setOf(10, 11)

    /** Voucher order states by name; a merchant's RiceOrder reads the position of the name here. */
    private val RICE_STATES = listOf("WAIT_PAY", "BE_DELIVERED", "COMPLETED", "CANCELLED", "BE_RECEIVED")

    /** After-sale states: 0 waiting, 1 return agreed (buyer sends back), 3 sent back, 4 refunded, 10 withdrawn, 11 refused. */
    private val AFTER_SALE_STATES = mapOf(
        "WAIT_AUDIT" to 0, "WAIT_SHIP" to 1, "WAIT_RECEIPT" to 3, "RECEIPT_COMPLETED" to 4
    )
    private val AFTER_SALE_CLOSED = setOf(4, 10, 11, 12)

    /** Merchant wallet record kinds (doneType). */
    private const val DONE_ORDER = "227"
    private const val DONE_REFUND = "201"
    private const val DONE_WITHDRAW = "225"

    fun install(server: MallServer) {
        val data = server.data
        installShop(server, data)
        installWallet(server, data)
        installGoods(server, data)
        installOrders(server, data)
        installAfterSales(server, data)
        installReviews(server, data)
    }

    // ---------------------------------------------------------------- shop and dashboard

    private fun installShop(server: MallServer, data: MallData) {
        // The signed-in user's shop, or null data when the user has never applied.
        server.route("/mallrest/merchant/merchant_info", login = true) { call ->
            ok(shopOf(data, call)?.let { publicShop(it) })
        }

        // An application to open a shop, or a new one after a refusal; it waits for review.
        server.route("/mallrest/merchant/edit_info", login = true) { call ->
            val name = call.param("merchantName") ?: return@route fail(1101, "请填写店铺名称")
            val contact = call.param("contact") ?: return@route fail(1101, "请填写联系人")
            val phone = call.param("contactPhone") ?: return@route fail(1101, "请填写联系电话")
            val licence = call.param("certificate") ?: return@route fail(1101, "请上传营业执照")
            val shop = shopOf(data, call)
            when (shop?.get("state")?.asInt) {
                null, 3, 5 -> {}
                0 -> return@route fail(1102, "您的申请正在审核中")
                else -> return@route fail(1102, "您已入驻，无需重复申请")
            }
            if (data.records("merchants").any { it !== shop && it.str("merchantName") == name }) {
                return@route fail(1103, "店铺名称已被使用")
            }
            val record = shop ?: JsonObject().also {
                it.addProperty("id", data.newId())
                it.addProperty("userId", call.user!!.str("id"))
                it.addProperty("createTime", now())
                it.addProperty("balance", 0.0)
                it.addProperty("balanceFreeze", 0.0)
                it.addProperty("minWithdrawalAmount", 10.0)
                it.addProperty("logo", "")
                it.addProperty("headPicture", "")
                data.insert("merchants", it)
            }
            record.addProperty("merchantName", name)
            record.addProperty("linkman", contact)
            record.addProperty("linkPhone", phone)
            record.addProperty("businessLicense", licence)
            record.addProperty("applyDes", call.param("mark") ?: "")
            record.addProperty("otherDetails", call.param("other") ?: "")
            record.addProperty("auditMark", "")
            record.addProperty("state", 0)
            record.addProperty("auditState", 0)
            ok()
        }

        // The shop's logo, background picture or name; only the fields sent change.
        server.route("/mallrest/merchant/updateMerchantInfoForImage", login = true) { call ->
            val shop = shopOf(data, call)?.takeIf { it.str("id") == call.param("id") }
                ?: return@route fail(1104, "店铺不存在")
            if (call.params.containsKey("merchantName")) {
                val name = call.param("merchantName")?.trim() ?: return@route fail(1101, "名称不能为空")
                if (data.records("merchants").any { it !== shop && it.str("merchantName") == name }) {
                    return@route fail(1103, "店铺名称已被使用")
                }
                shop.addProperty("merchantName", name)
            }
            listOf("logo", "headPicture").filter { call.params.containsKey(it) }
                .forEach { shop.addProperty(it, call.params[it] ?: "") }
            ok()
        }

        // Dashboard counts: the shop's regular orders by state, after-sales waiting for the shop,
        // reviews not yet replied to.
        server.route("/mallrest/merchant/getMallOrderTotalByUserId", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val states = shopOrders(data, shop).map { it.get("state")?.asInt ?: 0 }
            val counts = JsonObject()
            counts.addProperty("waitPay", states.count { it in ORDER_STATES.getValue("WAIT_PAY") })
            counts.addProperty("waitShip", states.count { it in ORDER_STATES.getValue("WAIT_SHIP") })
            counts.addProperty("waitReceipt", states.count { it in ORDER_STATES.getValue("WAIT_RECEIPT") })
            ok(counts)
        }

        server.route("/mallrest/merchant/getMallOrderAfterTotalByUserId", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            ok(shopAfterSales(data, shop).count { (it.get("state")?.asInt ?: 0) in setOf(0, 3) })
        }

        server.route("/mallrest/merchant/getEvaluationByUserId", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            ok(shopReviews(data, shop).count { it.str("reply").isNullOrEmpty() })
        }

    }

    // ---------------------------------------------------------------- wallet and withdrawals

    private fun installWallet(server: MallServer, data: MallData) {
        server.route("/mallrest/mallMerchantWithdrawal/getMerchantBank", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val info = JsonObject()
            info.addProperty("id", shop.str("id")!!.toInt())
            info.addProperty("balance", money(shop, "balance"))
            info.addProperty("balanceFreeze", money(shop, "balanceFreeze"))
            info.addProperty("withdrawableAmount", money(shop, "balance"))
            info.addProperty("minWithdrawalAmount", money(shop, "minWithdrawalAmount"))
            ok(info)
        }

        // A withdrawal to the shop owner's Alipay (accountType 1) or WeChat (2) account: the
        // amount leaves the balance and waits, frozen, for the platform's review.
        server.route("/mallrest/mallMerchantWithdrawal/merchantWithdrawal", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val user = call.user!!
            val amount = call.param("amount")?.toDoubleOrNull()?.takeIf { it > 0 }
                ?: return@route fail(1201, "请输入正确的提现金额")
            val type = call.param("accountType")?.takeIf { it == "1" || it == "2" }
                ?: return@route fail(1202, "请选择提现帐户")
            if (user.str("tradePassword").isNullOrEmpty()) return@route fail(1203, "请先设置交易密码")
            if (md5(call.param("checkPassword") ?: "") != user.str("tradePassword")) {
                return@route fail(1204, "交易密码错误")
            }
            if (amount < money(shop, "minWithdrawalAmount")) {
                return@route fail(1205, "最低提现金额为${money(shop, "minWithdrawalAmount")}元")
            }
            if (amount > money(shop, "balance")) return@route fail(1206, "可提现余额不足")
            shop.addProperty("balance", round(money(shop, "balance") - amount))
            shop.addProperty("balanceFreeze", round(money(shop, "balanceFreeze") + amount))
            val withdrawal = JsonObject()
            withdrawal.addProperty("merchantId", shop.str("id"))
            withdrawal.addProperty("amount", amount)
            withdrawal.addProperty("accountType", type)
            withdrawal.addProperty("state", "0")
            withdrawal.addProperty("createTime", now())
            data.insert("merchantWithdrawals", withdrawal)
            addWalletRecord(data, shop, DONE_WITHDRAW, -amount, withdrawal.str("id")!!)
            ok()
        }

        // The total of the shop's withdrawals that were not refused.
        server.route("/mallrest/mallMerchantWithdrawal/countMerchantWithdrawal", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val total = JsonObject()
            total.addProperty("withdrawalTotalAmount", round(shopWithdrawals(data, shop)
                .filter { it.str("state") != "2" }.sumOf { money(it, "amount") }))
            ok(total)
        }

        server.route("/mallrest/mallMerchantWithdrawal/page", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            ok(page(shopWithdrawals(data, shop).reversed(), call.int("current", 1), call.int("size", 10)))
        }

        // Income and expense records, newest first; doneType "" gives every kind.
        server.route("/mallrest/mallMerchantWithdrawal/bankDetailPage", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val kind = call.param("doneType")
            val records = data.records("merchantBankDetails")
                .filter { it.str("merchantId") == shop.str("id") && (kind == null || it.str("doneType") == kind) }
                .sortedByDescending { it.str("createTime") }
            ok(page(records, call.int("current", 1), call.int("size", 10)))
        }
    }

    // ---------------------------------------------------------------- goods

    private fun installGoods(server: MallServer, data: MallData) {
        // The first-level categories, and the specs (with their values) of a category.
        server.route("/mallrest/classify/getClassify", login = true) {
            ok(data.records("classifies").filter { it.str("parentClassifyId").isNullOrEmpty() })
        }

        server.route("/mallrest/mallGoodsSpec/getGoodsSpecs", login = true) { call ->
            val one = call.param("oneClassifyId")
            val two = call.param("twoClassifyId")
            ok(data.records("goodsSpecs")
                .filter { it.str("classifyIdTwo") == two || (it.str("classifyIdTwo") == null && it.str("classifyIdOne") == one) }
                .map { spec -> JsonObject().also { it.addProperty("id", spec.str("id")); it.addProperty("specName", spec.str("specName")) } })
        }

        server.route("/mallrest/mallGoodsSpec/getGoodsSpecValues/", login = true) { call ->
            val spec = data.find("goodsSpecs", "id", call.tail) ?: return@route fail(1301, "规格不存在")
            ok(spec.getAsJsonArray("specValues") ?: JsonArray())
        }

        for ((kind, name) in listOf("mallGoods" to "goods", "riceGoodsNew" to "riceGoods")) {
            server.route("/mallrest/$kind/page", login = true) { call ->
                val shop = shopOf(data, call) ?: return@route notMerchant()
                val keyword = call.param("goodsName")
                val state = call.param("state")?.toIntOrNull()
                val goods = shopGoods(data, shop, name)
                    .filter { keyword == null || (it.str("goodsName") ?: "").contains(keyword) }
                    .filter { state == null || (it.get("state")?.asInt ?: 0) == state }
                    .sortedByDescending { it.str("createTime") }
                    .map { goodsView(data, it) }
                ok(page(goods, call.int("current", 1), call.int("size", 10)))
            }

            server.route("/mallrest/$kind/detail/", login = true) { call ->
                val shop = shopOf(data, call) ?: return@route notMerchant()
                val goods = shopGoods(data, shop, name).firstOrNull { it.str("id") == call.tail }
                    ?: return@route fail(1302, "商品不存在")
                ok(goodsView(data, goods))
            }

            server.route("/mallrest/$kind/isCreateGoods", login = true) { call ->
                val shop = shopOf(data, call)
                val check = JsonObject()
                check.addProperty("createGoods", shop?.get("state")?.asInt == 1)
                check.addProperty("message", if (shop?.get("state")?.asInt == 1) "" else "店铺未通过审核，暂不能发布商品")
                ok(check)
            }

            // A new goods item waits for the platform's review; an edited one goes back to it.
            server.route("/mallrest/$kind/add", login = true) { call ->
                val shop = shopOf(data, call)?.takeIf { it.get("state")?.asInt == 1 } ?: return@route notMerchant()
                val goods = JsonObject()
                goods.addProperty("id", data.newId())
                goods.addProperty("merchantId", shop.str("id"))
                goods.addProperty("createTime", now())
                goods.addProperty("commissionRate", 0.0)
                goods.addProperty("buyCount", 0)
                fillGoods(data, goods, call)?.let { return@route it }
                data.insert(name, goods)
                ok()
            }

            server.route("/mallrest/$kind/update", login = true) { call ->
                val shop = shopOf(data, call) ?: return@route notMerchant()
                val goods = shopGoods(data, shop, name).firstOrNull { it.str("id") == call.param("id") }
                    ?: return@route fail(1302, "商品不存在")
                val copy = goods.deepCopy()
                fillGoods(data, copy, call)?.let { return@route it }
                copy.entrySet().forEach { (k, v) -> goods.add(k, v) }
                ok()
            }
        }

        // Delete, shelf, copy and commission take a goods id of either kind (the goods screens
        // call the regular goods paths for voucher goods too).
        val delete: (MallServer.Call) -> MallServer.Reply = { call ->
            val shop = shopOf(data, call)
            val (name, goods) = shop?.let { anyGoods(data, it, call.tail) } ?: (null to null)
            when {
                shop == null -> notMerchant()
                goods == null -> fail(1302, "商品不存在")
                else -> {
                    data.remove(name!!) { it === goods }
                    ok()
                }
            }
        }
        server.route("/mallrest/mallGoods/delete/", login = true, handler = delete)
        server.route("/mallrest/riceGoodsNew/delete/", login = true, handler = delete)

        // offShelf true puts the goods on sale again, false takes them off (as the screens send it).
        val shelf: (MallServer.Call) -> MallServer.Reply = { call ->
            val shop = shopOf(data, call)
            val goods = shop?.let { anyGoods(data, it, call.param("goodsId")).second }
            val state = goods?.get("state")?.asInt
            val onSale = call.param("offShelf") == "true"
            when {
                shop == null -> notMerchant()
                goods == null -> fail(1302, "商品不存在")
                onSale && state != GOODS_OFFLINE -> fail(1303, "只有已下架的商品可以上架")
                !onSale && state != GOODS_VALID -> fail(1303, "只有在售的商品可以下架")
                else -> {
                    goods.addProperty("state", if (onSale) GOODS_VALID else GOODS_OFFLINE)
                    ok()
                }
            }
        }
        server.route("/mallrest/mallGoods/dropOff", login = true, handler = shelf)
        server.route("/mallrest/riceGoodsNew/dropOff", login = true, handler = shelf)

        // Puts every goods item of the kind last edited ("GoodsType") that the shop took off back on sale.
        server.route("/mallrest/mallGoods/batch", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val offline = shopGoods(data, shop, if (call.param("GoodsType") == "RiceGoods") "riceGoods" else "goods")
                .filter { it.get("state")?.asInt == GOODS_OFFLINE }
            if (offline.isEmpty()) return@route fail(1310, "没有已下架的商品")
            offline.forEach { it.addProperty("state", GOODS_VALID) }
            ok("已上架${offline.size}件商品")
        }

        // A copy of a goods item, as a new item waiting for review.
        server.route("/mallrest/mallGoods/copy/", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val (name, goods) = anyGoods(data, shop, call.tail)
            if (goods == null) return@route fail(1302, "商品不存在")
            val copy = goods.deepCopy()
            copy.remove("id")
            copy.addProperty("goodsName", (goods.str("goodsName") ?: "") + "(复制)")
            copy.addProperty("state", GOODS_WAIT)
            copy.addProperty("createTime", now())
            copy.addProperty("buyCount", 0)
            data.insert(name!!, copy)
            copy.getAsJsonArray("goodsSkus")?.forEach { sku ->
                sku.asJsonObject.addProperty("id", data.newId())
                sku.asJsonObject.addProperty("goodsId", copy.str("id"))
            }
            copy.getAsJsonArray("goodsSkus")?.let { copy.add("goodsSkuList", it.deepCopy()) }
            ok()
        }

        // The share commission of a goods item, a percentage from 0 to 100.
        server.route("/mallrest/mallGoods/setCommissionRate", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val goods = anyGoods(data, shop, call.param("goodsId")).second ?: return@route fail(1302, "商品不存在")
            val rate = call.param("commissionRate")?.toDoubleOrNull()?.takeIf { it in 0.0..100.0 }
                ?: return@route fail(1304, "分佣比例应在0到100之间")
            goods.addProperty("commissionRate", rate)
            ok()
        }
    }

    /**
     * Puts the editor's fields on a goods record: category, name, pictures, video, description
     * and its SKUs (one for a single-spec item); price and stock follow the SKUs. Null when they
     * are all there, else the refusal.
     */
    private fun fillGoods(data: MallData, goods: JsonObject, call: MallServer.Call): MallServer.Reply? {
        val classA = data.find("classifies", "id", call.param("classifyIdOne")) ?: return fail(1305, "请选择一级分类")
        val classB = data.find("classifies", "id", call.param("classifyIdTwo"))
            ?.takeIf { it.str("parentClassifyId") == classA.str("id") } ?: return fail(1305, "请选择二级分类")
        val goodsName = call.param("goodsName") ?: return fail(1306, "请填写商品名称")
        val image = call.param("goodsImage") ?: return fail(1306, "请上传商品主图")
        val skus = (call.json?.asJsonObject?.get("goodsSkus") as? JsonArray)?.map { it.asJsonObject }
        if (skus.isNullOrEmpty()) return fail(1307, "请添加商品规格")
        val single = call.param("singleSku") == "true"
        if (single && skus.size > 1) return fail(1307, "单规格商品只能有一个规格")
        val saved = JsonArray()
        for (sku in skus) {
            val stock = sku.str("stock")?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: return fail(1308, "请填写商品库存")
            val cost = sku.str("sellCost")?.toDoubleOrNull()?.takeIf { it > 0 } ?: return fail(1308, "请填写商品售价")
            if (!single) {
                val specIds = sku.str("specIds")?.split(",") ?: emptyList()
                val values = sku.str("specGrep")?.split(",") ?: emptyList()
                if (specIds.isEmpty() || specIds.size != values.size || specIds.indices.any { i ->
                        data.find("goodsSpecs", "id", specIds[i])?.getAsJsonArray("specValues")
                            ?.none { it.asJsonObject.str("id") == values[i] } != false
                    }) return fail(1309, "商品规格有误")
            }
            val out = JsonObject()
            out.addProperty("id", data.newId())
            out.addProperty("goodsId", goods.str("id"))
            out.addProperty("merchantId", goods.str("merchantId"))
            out.addProperty("grepName", sku.str("grepName") ?: "")
            out.addProperty("specIds", if (single) "" else sku.str("specIds"))
            out.addProperty("specGrep", if (single) "" else sku.str("specGrep"))
            out.addProperty("stock", stock)
            out.addProperty("sellCost", cost)
            out.addProperty("imgUrl", sku.str("imgUrl") ?: "")
            saved.add(out)
        }
        goods.addProperty("classifyIdOne", classA.str("id"))
        goods.addProperty("classifyIdTwo", classB.str("id"))
        goods.addProperty("goodsName", goodsName)
        goods.addProperty("goodsImage", image)
        goods.addProperty("introImage", call.param("introImage") ?: "")
        goods.addProperty("appIntroH5", call.param("appIntroH5") ?: "")
        goods.addProperty("videoPath", call.param("videoPath") ?: "")
        goods.addProperty("singleSku", single)
        goods.addProperty("nowEditPlatform", call.int("nowEditPlatform", 2))
        goods.add("goodsSkus", saved)
        goods.add("goodsSkuList", saved.deepCopy())
        goods.addProperty("price", saved.minOf { it.asJsonObject.get("sellCost").asDouble })
        goods.addProperty("stock", saved.sumOf { it.asJsonObject.get("stock").asInt })
        goods.addProperty("state", GOODS_WAIT)
        return null
    }

    /** A goods record as the merchant screens read it: category names and the specs its SKUs use. */
    private fun goodsView(data: MallData, goods: JsonObject): JsonObject {
        val view = goods.deepCopy()
        view.addProperty("classifyIdOneName", data.find("classifies", "id", goods.str("classifyIdOne"))?.str("classifyName") ?: "")
        view.addProperty("classifyIdTwoName", data.find("classifies", "id", goods.str("classifyIdTwo"))?.str("classifyName") ?: "")
        val specs = JsonArray()
        (goods.getAsJsonArray("goodsSkus") ?: JsonArray()).flatMap { (it.asJsonObject.str("specIds") ?: "").split(",") }
            .filter { it.isNotEmpty() }.distinct().forEach { id ->
                data.find("goodsSpecs", "id", id)?.let { spec ->
                    val out = JsonObject()
                    out.addProperty("id", spec.str("id"))
                    out.addProperty("specId", spec.str("id"))
                    out.addProperty("specName", spec.str("specName"))
                    out.add("specValues", spec.getAsJsonArray("specValues")?.deepCopy() ?: JsonArray())
                    specs.add(out)
                }
            }
        view.add("goodsSpecs", specs)
        return view
    }

    // ---------------------------------------------------------------- orders

    private fun installOrders(server: MallServer, data: MallData) {
        server.route("/mallrest/mallOrderNew/getMallOrderList", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val states = ORDER_STATES[call.param("state") ?: ""]
            val orders = shopOrders(data, shop)
                .filter { states == null || (it.get("state")?.asInt ?: 0) in states }
                .sortedByDescending { it.str("createTime") }
                .map { orderView(data, it) }
            ok(StartRoutes.paged(orders, call.int("current", 1), call.int("size", 10)))
        }

        server.route("/mallrest/riceOrderNew/getRiceOrderList", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val state = call.param("state")
            val orders = shopRiceOrders(data, shop)
                .filter { state == null || riceState(it) == RICE_STATES.indexOf(state) }
                .sortedByDescending { it.str("createTime") }
                .map { riceOrderView(data, it) }
            ok(StartRoutes.paged(orders, call.int("current", 1), call.int("size", 10)))
        }

        server.route("/mallrest/mallOrderNew/detail/", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val order = shopOrders(data, shop).firstOrNull { it.str("orderNo") == call.tail }
                ?: return@route fail(1401, "订单不存在")
            ok(orderView(data, order))
        }

        server.route("/mallrest/riceOrderNew/detail/", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val order = shopRiceOrders(data, shop).firstOrNull { it.str("orderNo") == call.tail }
                ?: return@route fail(1401, "订单不存在")
            ok(riceOrderView(data, order))
        }

        // Shipping a paid order: it then waits for the buyer's receipt.
        server.route("/mallrest/mallOrderNew/orderShip", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if ((order.get("state")?.asInt ?: 0) !in ORDER_STATES.getValue("WAIT_SHIP")) return@route fail(1402, "该订单不是待发货状态")
            ship(order, call)?.let { return@route it }
            order.addProperty("state", 3)
            MessageRoutes.orderStatus(data, order, "您的订单${order.str("orderNo")}已发货", 1)
            ok()
        }

        server.route("/mallrest/riceOrderNew/orderShip", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopRiceOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if (riceState(order) != RICE_STATES.indexOf("BE_DELIVERED")) return@route fail(1402, "该订单不是待发货状态")
            ship(order, call)?.let { return@route it }
            setRiceState(order, "BE_RECEIVED")
            MessageRoutes.orderStatus(data, order, "您的兑换订单${order.str("orderNo")}已发货", 2)
            ok()
        }

        // The shop cancels an order that is not shipped yet, giving a cause and a description.
        server.route("/mallrest/mallOrderNew/cancelOrder", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if ((order.get("state")?.asInt ?: 0) > 2) return@route fail(1403, "该订单已发货或已关闭，不能取消")
            cancel(order, call)?.let { return@route it }
            order.addProperty("state", 10)
            // What the order held goes back into stock.
            orderLines(order).map { it.asJsonObject }.forEach { line ->
                data.find("goods", "id", line.str("goodsId"))?.getAsJsonArray("goodsSkuList")
                    ?.map { it.asJsonObject }?.firstOrNull { it.str("id") == line.str("skuId") }
                    ?.let { it.addProperty("stock", (it.get("stock")?.asInt ?: 0) + (line.get("goodsNum")?.asInt ?: 0)) }
            }
            ok()
        }

        server.route("/mallrest/riceOrderNew/cancelOrder", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopRiceOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if (riceState(order) !in listOf(0, 1)) return@route fail(1403, "该订单已发货或已关闭，不能取消")
            cancel(order, call)?.let { return@route it }
            VoucherRoutes.giveBack(data, order, paid = riceState(order) == 1)
            setRiceState(order, "CANCELLED")
            ok()
        }

        // The freight of an order not paid yet; what the buyer pays follows it.
        server.route("/mallrest/mallOrderNew/setFreightMoney", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if ((order.get("state")?.asInt ?: 0) != 0) return@route fail(1404, "只有待付款订单可以设置运费")
            setFreight(order, call)
        }

        server.route("/mallrest/riceOrderNew/setFreightMoney", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopRiceOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if (riceState(order) != 0) return@route fail(1404, "只有待付款订单可以设置运费")
            setFreight(order, call)
        }

        // Deleting takes a closed or completed order out of the shop's lists (the buyer keeps it).
        server.route("/mallrest/mallOrderNew/delete", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            val state = order.get("state")?.asInt ?: 0
            if (state != 4 && state !in ORDER_CANCELLED) return@route fail(1405, "只有已完成或已取消的订单可以删除")
            order.addProperty("merchantDelete", 1)
            ok()
        }

        server.route("/mallrest/riceOrderNew/delete", login = true) { call ->
            val order = shopOf(data, call)?.let { shop -> shopRiceOrders(data, shop).firstOrNull { it.str("orderNo") == call.param("orderNo") } }
                ?: return@route fail(1401, "订单不存在")
            if (riceState(order) !in listOf(2, 3)) return@route fail(1405, "只有已完成或已取消的订单可以删除")
            order.addProperty("merchantDelete", 1)
            ok()
        }
    }

    private fun ship(order: JsonObject, call: MallServer.Call): MallServer.Reply? {
        val company = call.param("expressCompany") ?: return fail(1406, "请选择快递公司")
        val waybill = call.param("waybillNo")?.trim()?.takeIf { it.isNotEmpty() } ?: return fail(1406, "请填写运单号")
        order.addProperty("expressCompany", company)
        order.addProperty("waybillNo", waybill)
        order.addProperty("sendTime", now())
        return null
    }

    private fun cancel(order: JsonObject, call: MallServer.Call): MallServer.Reply? {
        val cause = call.param("cause") ?: return fail(1407, "请选择取消原因")
        order.addProperty("cause", cause)
        order.addProperty("cancelDescribe", call.param("cancelDescribe") ?: "")
        order.addProperty("cancelType", 2)
        order.addProperty("cancelTime", now())
        return null
    }

    private fun setFreight(order: JsonObject, call: MallServer.Call): MallServer.Reply {
        val freight = call.param("freightMoney")?.toDoubleOrNull()?.takeIf { it >= 0 }
            ?: return fail(1408, "运费不能为负数")
        order.addProperty("freightMoney", freight)
        order.addProperty("payMoney", round(money(order, "goodsMoney") + freight))
        return ok()
    }

    /** A regular order as the merchant's NormalOrder reads it: its goods lines and the buyer. */
    private fun orderView(data: MallData, order: JsonObject): JsonObject {
        val view = order.deepCopy()
        view.add("orderDetails", orderLines(order))
        buyerFields(data, view)
        return view
    }

    /** A voucher order as the merchant's RiceOrder reads it: its state as a number and one goods line. */
    private fun riceOrderView(data: MallData, order: JsonObject): JsonObject {
        val view = order.deepCopy()
        view.addProperty("state", riceState(order))
        if (!view.has("orderDetail")) {
            // A voucher order holds its one goods line itself, or in a list.
            view.add("orderDetail", orderLines(order).firstOrNull() ?: JsonObject().also { line ->
                listOf("goodsId", "goodsName", "goodsImage", "grepName", "orderNo").forEach { line.addProperty(it, order.str(it) ?: "") }
                line.addProperty("goodsNum", order.get("number")?.asInt ?: 1)
                line.addProperty("sellCost", money(order, "goodsMoney"))
            })
        }
        buyerFields(data, view)
        return view
    }

    private fun orderLines(order: JsonObject): JsonArray =
        (order.get("orderDetails") ?: order.get("detailList"))?.takeIf { it.isJsonArray }?.asJsonArray?.deepCopy()
            ?: JsonArray()

    private fun buyerFields(data: MallData, view: JsonObject) {
        val buyer = data.user(view.str("userId") ?: "") ?: return
        if (!view.has("userNickname")) view.addProperty("userNickname", buyer.str("nickname") ?: "")
        if (!view.has("userPhone")) view.addProperty("userPhone", buyer.str("phone") ?: "")
        if (!view.has("userShowId")) view.addProperty("userShowId", buyer.str("showId") ?: "")
        if (!view.has("avatar")) view.addProperty("avatar", buyer.str("avatar") ?: "")
    }

    private fun riceState(order: JsonObject): Int {
        val state = order.get("state") ?: return 0
        return if (state.isJsonPrimitive && state.asJsonPrimitive.isNumber) state.asInt else RICE_STATES.indexOf(state.asString)
    }

    /** Keeps the record's own form of the state: a name when it held a name, else a number. */
    private fun setRiceState(order: JsonObject, name: String) {
        val state = order.get("state")
        if (state != null && state.isJsonPrimitive && state.asJsonPrimitive.isString) order.addProperty("state", name)
        else order.addProperty("state", RICE_STATES.indexOf(name))
    }

    // ---------------------------------------------------------------- after-sales

    private fun installAfterSales(server: MallServer, data: MallData) {
        // The shop's refund-only (orderType 0) or return (1) after-sales, in a state or all.
        server.route("/mallrest/mallOrderAfterSaleNew/list", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val type = call.int("orderType", 0)
            val state = AFTER_SALE_STATES[call.param("state") ?: ""]
            val list = shopAfterSales(data, shop)
                .filter { afterSaleType(it) == type && (state == null || it.get("state")?.asInt == state) }
                .sortedByDescending { it.str("createTime") }
                .map { afterSaleView(data, it) }
            ok(StartRoutes.paged(list, call.int("current", 1), call.int("size", 10)))
        }

        server.route("/mallrest/mallOrderAfterSaleNew/selectById", login = true) { call ->
            val afterSale = shopAfterSale(data, call) ?: return@route fail(1501, "售后单不存在")
            ok(afterSaleView(data, afterSale))
        }

        // The shop agrees to refund (an amount up to what the buyer asked) or refuses with a reason.
        server.route("/mallrest/mallOrderAfterSaleNew/orderRefund", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val afterSale = shopAfterSale(data, call) ?: return@route fail(1501, "售后单不存在")
            if (afterSale.get("state")?.asInt != 0 || afterSaleType(afterSale) != 0) {
                return@route fail(1502, "该售后单不是待处理的退款申请")
            }
            if (call.param("agree") == "true") {
                val amount = call.param("actualRefundMoney")?.toDoubleOrNull()?.takeIf { it > 0 }
                    ?: return@route fail(1503, "请填写退款金额")
                if (amount > money(afterSale, "refundMoney")) {
                    return@route fail(1504, "退款金额不能超过申请金额${money(afterSale, "refundMoney")}元")
                }
                refund(data, shop, afterSale, amount)?.let { return@route it }
                afterSale.addProperty("remark", call.param("mark") ?: "")
                addConsult(data, shop, afterSale, "商家同意退款", "退款金额：${amount}元 ${call.param("mark") ?: ""}".trim())
            } else {
                refuse(data, shop, afterSale, call)?.let { return@route it }
            }
            ok()
        }

        // The shop agrees to take the goods back at an address (which becomes its default one), or refuses.
        server.route("/mallrest/mallOrderAfterSaleNew/orderReturn", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val afterSale = shopAfterSale(data, call) ?: return@route fail(1501, "售后单不存在")
            if (afterSale.get("state")?.asInt != 0 || afterSaleType(afterSale) != 1) {
                return@route fail(1502, "该售后单不是待处理的退货申请")
            }
            if (call.param("agree") == "true") {
                val address = JsonObject()
                for ((field, message) in listOf("address" to "请填写退货地址", "area" to "请填写退货区域",
                    "phone" to "请填写联系电话", "takeName" to "请填写收货人")) {
                    address.addProperty(field, call.param(field) ?: return@route fail(1505, message))
                }
                afterSale.add("returnAddress", address)
                afterSale.addProperty("remark", call.param("remark") ?: "")
                OrderRoutes.setAfterSaleState(data, afterSale, 1)
                afterSale.addProperty("waitSendTime", now())
                afterSale.addProperty("processingTime", now())
                shop.add("returnAddress", address.deepCopy())
                addConsult(data, shop, afterSale, "商家同意退货",
                    "退货地址：${address.str("area")}${address.str("address")} ${address.str("takeName")} ${address.str("phone")}")
            } else {
                refuse(data, shop, afterSale, call)?.let { return@route it }
            }
            ok()
        }

        // The goods of a return came back: the shop confirms and the buyer is refunded.
        server.route("/mallrest/mallOrderAfterSaleNew/confirmReceipt", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val afterSale = shopAfterSale(data, call) ?: return@route fail(1501, "售后单不存在")
            if (afterSale.get("state")?.asInt != 3) return@route fail(1502, "买家还未寄回商品")
            refund(data, shop, afterSale, money(afterSale, "refundMoney"))?.let { return@route it }
            afterSale.addProperty("takeTime", now())
            addConsult(data, shop, afterSale, "商家确认收货并退款", call.param("remark") ?: "")
            ok()
        }

        // Only a closed after-sale leaves the shop's lists.
        server.route("/mallrest/mallOrderAfterSaleNew/deleteByOrderNo", login = true) { call ->
            val afterSale = shopAfterSale(data, call) ?: return@route fail(1501, "售后单不存在")
            if ((afterSale.get("state")?.asInt ?: 0) !in AFTER_SALE_CLOSED) return@route fail(1506, "售后处理中，不能删除")
            afterSale.addProperty("merchantDelete", 1)
            ok()
        }

        server.route("/mallrest/mallOrderAfterSaleNew/merchantDefaultAddress", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            ok(shop.getAsJsonObject("returnAddress"))
        }

        // The consult history of an after-sale (orderNo is its after-sale number), newest first.
        server.route("/mallrest/mallOrderAfterSale/record", login = true) { call ->
            val records = data.records("afterSaleRecords").filter { it.str("orderNo") == call.param("orderNo") }
            ok(records.sortedByDescending { it.str("createTime") })
        }
    }

    private fun refund(data: MallData, shop: JsonObject, afterSale: JsonObject, amount: Double): MallServer.Reply? {
        if (amount > money(shop, "balance")) return fail(1507, "店铺余额不足，无法退款")
        shop.addProperty("balance", round(money(shop, "balance") - amount))
        afterSale.addProperty("actualRefundMoney", amount)
        OrderRoutes.setAfterSaleState(data, afterSale, 4)
        afterSale.addProperty("processingTime", now())
        afterSale.addProperty("closeTime", now())
        addWalletRecord(data, shop, DONE_REFUND, -amount, afterSale.str("mallOrderNo") ?: "")
        MessageRoutes.notify(data, afterSale.str("userId")!!, "ORDER_STATUS", "您的售后单${afterSale.str("afterOrderNo")}已退款${amount}元",
            afterSale.str("afterOrderNo")!!, afterSale.str("goodsImage") ?: "", 3)
        return null
    }

    private fun refuse(data: MallData, shop: JsonObject, afterSale: JsonObject, call: MallServer.Call): MallServer.Reply? {
        val reason = call.param("refuseRemark") ?: return fail(1508, "请填写拒绝原因")
        afterSale.addProperty("refuseRemark", reason)
        OrderRoutes.setAfterSaleState(data, afterSale, 11)
        afterSale.addProperty("processingTime", now())
        afterSale.addProperty("closeTime", now())
        addConsult(data, shop, afterSale, "商家拒绝了申请", reason)
        return null
    }

    /** An entry of an after-sale's consult history, written by the shop. */
    private fun addConsult(data: MallData, shop: JsonObject, afterSale: JsonObject, remark: String, content: String) {
        val record = JsonObject()
        record.addProperty("orderNo", afterSale.str("afterOrderNo"))
        record.addProperty("merchantId", shop.str("id"))
        record.addProperty("merchantName", shop.str("merchantName"))
        record.addProperty("logo", shop.str("logo") ?: "")
        record.addProperty("remark", remark)
        record.addProperty("content", content)
        record.addProperty("createTime", now())
        data.insert("afterSaleRecords", record)
    }

    /** 0 refund only, 1 return and refund: the buyer's applyType where the record has one. */
    private fun afterSaleType(afterSale: JsonObject): Int =
        (afterSale.get("applyType") ?: afterSale.get("orderType"))?.asInt ?: 0

    private fun afterSaleView(data: MallData, afterSale: JsonObject): JsonObject {
        val view = afterSale.deepCopy()
        view.addProperty("orderType", afterSaleType(afterSale))
        if (!view.has("orderDetails")) {
            val order = data.find("orders", "orderNo", afterSale.str("mallOrderNo"))
            val lines = order?.let { orderLines(it) } ?: JsonArray()
            val line = afterSale.str("orderDetailNo")
            val picked = JsonArray()
            lines.filter { line == null || it.asJsonObject.str("orderDetailNo") == line }.forEach { picked.add(it) }
            view.add("orderDetails", picked)
            if (!view.has("phone")) order?.str("phone")?.let { view.addProperty("phone", it) }
        }
        data.user(afterSale.str("userId") ?: "")?.let { buyer ->
            if (!view.has("userNickname")) view.addProperty("userNickname", buyer.str("nickname") ?: "")
            if (!view.has("userAvatar")) view.addProperty("userAvatar", buyer.str("avatar") ?: "")
            if (!view.has("userPhone")) view.addProperty("userPhone", buyer.str("phone") ?: "")
            if (!view.has("userShowId")) view.addProperty("userShowId", buyer.str("showId") ?: "")
            if (!view.has("phone")) view.addProperty("phone", buyer.str("phone") ?: "")
        }
        return view
    }

    // ---------------------------------------------------------------- reviews

    private fun installReviews(server: MallServer, data: MallData) {
        server.route("/mallrest/mallUserEvaluationNew/list", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val reviews = shopReviews(data, shop).sortedByDescending { it.str("createTime") }.map { review ->
                review.deepCopy().also { view ->
                    data.user(review.str("userId") ?: "")?.let { buyer ->
                        if (!view.has("userNickname")) view.addProperty("userNickname", buyer.str("nickname") ?: "")
                        if (!view.has("userAvatar")) view.addProperty("userAvatar", buyer.str("avatar") ?: "")
                    }
                }
            }
            ok(StartRoutes.paged(reviews, call.int("current", 1), call.int("size", 10)))
        }

        // The shop answers a review once.
        server.route("/mallrest/mallUserEvaluationNew/reply", login = true) { call ->
            val shop = shopOf(data, call) ?: return@route notMerchant()
            val review = shopReviews(data, shop).firstOrNull { it.str("id") == call.param("id") }
                ?: return@route fail(1601, "评价不存在")
            val reply = call.param("reply") ?: return@route fail(1602, "请填写回复内容")
            if (!review.str("reply").isNullOrEmpty()) return@route fail(1603, "该评价已回复")
            review.addProperty("reply", reply)
            review.addProperty("replyTime", now())
            ok()
        }
    }

    // ---------------------------------------------------------------- the shop's records

    /** The signed-in user's shop record. */
    private fun shopOf(data: MallData, call: MallServer.Call): JsonObject? =
        call.user?.str("id")?.let { id -> data.records("merchants").firstOrNull { it.str("userId") == id } }

    private fun notMerchant() = fail(1100, "您还不是商家")

    private fun publicShop(shop: JsonObject): JsonObject {
        val copy = shop.deepCopy()
        listOf("balance", "balanceFreeze", "minWithdrawalAmount", "returnAddress").forEach { copy.remove(it) }
        copy.addProperty("id", shop.str("id")!!.toInt())
        copy.addProperty("userId", shop.str("userId")!!.toInt())
        return copy
    }

    private fun shopGoods(data: MallData, shop: JsonObject, name: String): List<JsonObject> =
        data.records(name).filter { it.str("merchantId") == shop.str("id") }

    /** A goods item of the shop by id, regular first, with the collection that holds it. */
    private fun anyGoods(data: MallData, shop: JsonObject, id: String?): Pair<String?, JsonObject?> {
        for (name in listOf("goods", "riceGoods")) {
            shopGoods(data, shop, name).firstOrNull { it.str("id") == id }?.let { return name to it }
        }
        return null to null
    }

    private fun shopOrders(data: MallData, shop: JsonObject): List<JsonObject> =
        data.records("orders").filter { it.str("merchantId") == shop.str("id") && it.str("merchantDelete") != "1" }

    private fun shopRiceOrders(data: MallData, shop: JsonObject): List<JsonObject> =
        data.records("riceOrders").filter { it.str("merchantId") == shop.str("id") && it.str("merchantDelete") != "1" }

    private fun shopAfterSales(data: MallData, shop: JsonObject): List<JsonObject> =
        data.records("afterSales").filter { afterSale ->
            afterSale.str("merchantDelete") != "1" && (afterSale.str("merchantId")
                ?: data.find("orders", "orderNo", afterSale.str("mallOrderNo"))?.str("merchantId")) == shop.str("id")
        }

    private fun shopAfterSale(data: MallData, call: MallServer.Call): JsonObject? =
        shopOf(data, call)?.let { shop -> shopAfterSales(data, shop).firstOrNull { it.str("afterOrderNo") == call.param("afterOrderNo") } }

    /** The reviews of the shop's goods (by the review's merchantId, else its goods' or its order's). */
    private fun shopReviews(data: MallData, shop: JsonObject): List<JsonObject> =
        data.records("evaluations").filter { review ->
            val owner = review.str("merchantId")
                ?: listOf("goods", "riceGoods").firstNotNullOfOrNull { data.find(it, "id", review.str("goodsId"))?.str("merchantId") }
                ?: data.records("orders").firstOrNull { order ->
                    orderLines(order).any { it.asJsonObject.str("orderDetailNo") == review.str("orderDetailNo") }
                }?.str("merchantId")
            owner == shop.str("id")
        }

    private fun shopWithdrawals(data: MallData, shop: JsonObject): List<JsonObject> =
        data.records("merchantWithdrawals").filter { it.str("merchantId") == shop.str("id") }

    private fun addWalletRecord(data: MallData, shop: JsonObject, kind: String, amount: Double, orderNo: String) {
        val record = JsonObject()
        record.addProperty("merchantId", shop.str("id"))
        record.addProperty("doneType", kind)
        record.addProperty("amount", round(amount))
        record.addProperty("mallOderNo", orderNo)
        record.addProperty("associationNo", data.newId())
        record.addProperty("createTime", now())
        data.insert("merchantBankDetails", record)
    }

    private fun money(record: JsonObject, field: String): Double = record.str(field)?.toDoubleOrNull() ?: 0.0

    private fun round(value: Double): Double = Math.round(value * 100) / 100.0
}
