/*
 * The stand-in backend's paths for the order area of the app (see MallServer): the cart, checkout,
 * payment, the buyer's orders and their logistics, after-sales and reviews. Their data comes from
 * seed/order.json; the goods and merchants bought from are the catalogue's (goods with their
 * goodsSkuList, merchants).
 *
 * Records keep the app's model field names: carts (ShopCartInfo once joined with the goods),
 * orders (Order, with its lines both as detailList for the buyer and orderDetails for the merchant),
 * afterSales (AfterSaleOrder / MerchantAfterSaleOrder), afterSaleRecords (ConsultHistory),
 * evaluations (EvaluateModel), payTrades (a payment order issued to Alipay / WeChat Pay).
 * Order states: 0 unpaid, 1 paid, 2 paid and partly handled, 3 shipped, 4 done, 10 closed unpaid,
 * 11 closed by the buyer. After-sale states: 0 to review, 1 merchant agreed to a return (the buyer
 * sends the goods back), 3 sent back, 4 refunded, 10 revoked, 11 refused, 12 closed.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok
import payplatform.PayPlatform
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OrderRoutes {

    fun install(server: MallServer) {
        val data = server.data
        // The merchant's screens read an order's lines as orderDetails: the same records.
        data.records("orders").filter { !it.has("orderDetails") }
            .forEach { it.add("orderDetails", it.get("detailList")) }
        installCart(server, data)
        installCheckout(server, data)
        installOrders(server, data)
        installAfterSale(server, data)
        installEvaluation(server, data)
    }

    // ---- cart ----

    private fun installCart(server: MallServer, data: MallData) {
        server.route("/mallrest/mall/goodsCart/list", login = true) { call ->
            ok(userCarts(data, call.user!!).map { cartInfo(data, it) })
        }

        server.route("/mallrest/mall/goodsCart/goodsNum", login = true) { call ->
            ok(userCarts(data, call.user!!).sumOf { it.get("number")?.asInt ?: 0 })
        }

        // POST adds the number to the cart (from the goods' spec dialog); PUT sets a cart entry's
        // number (from the cart's counter).
        server.route("/mallrest/mall/goodsCart/add", login = true) { call ->
            val user = call.user!!
            val number = call.int("number", 0)
            if (number <= 0) return@route fail(1101, "请选择购买数量")
            if (call.method == "PUT") {
                val cart = userCarts(data, user).firstOrNull { it.str("id") == call.param("cartId") }
                    ?: return@route fail(1102, "购物车商品不存在")
                val (_, sku) = findSku(data, cart.str("skuId")) ?: return@route fail(1103, "商品已失效")
                if (number > stock(sku)) return@route fail(1104, "库存不足")
                cart.addProperty("number", number)
                return@route ok()
            }
            val skuId = call.param("goodsSkuId")
            val (goods, sku) = findSku(data, skuId) ?: return@route fail(1103, "商品已失效")
            if (goods.str("id") != call.param("goodsId") || goods.get("state")?.asInt != 1) {
                return@route fail(1103, "商品已失效")
            }
            val cart = userCarts(data, user).firstOrNull { it.str("skuId") == skuId }
            val total = number + (cart?.get("number")?.asInt ?: 0)
            if (total > stock(sku)) return@route fail(1104, "库存不足")
            if (cart != null) {
                cart.addProperty("number", total)
            } else {
                val record = JsonObject()
                record.addProperty("userId", user.str("id"))
                record.addProperty("goodsId", goods.str("id"))
                record.addProperty("merchantId", goods.str("merchantId"))
                record.addProperty("skuId", skuId)
                record.addProperty("number", number)
                record.addProperty("createTime", now())
                data.insert("carts", record)
            }
            ok()
        }

        server.route("/mallrest/mall/goodsCart/delete", login = true) { call ->
            val ids = call.param("ids")?.split(",")?.filter { it.isNotEmpty() }.orEmpty()
            if (ids.isEmpty()) return@route fail(1105, "请选择要删除的商品")
            val userId = call.user!!.str("id")
            data.remove("carts") { it.str("userId") == userId && it.str("id") in ids }
            ok()
        }
    }

    private fun userCarts(data: MallData, user: JsonObject) =
        data.records("carts").filter { it.str("userId") == user.str("id") }

    /** A cart entry as the cart lists it (ShopCartInfo): goodsState 1 while it can still be bought. */
    private fun cartInfo(data: MallData, cart: JsonObject): JsonObject {
        val found = findSku(data, cart.str("skuId"))
        val goods = found?.first ?: data.find("goods", "id", cart.str("goodsId"))
        val sku = found?.second
        val merchant = data.find("merchants", "id", cart.str("merchantId"))
        val number = cart.get("number")?.asInt ?: 0
        val valid = goods?.get("state")?.asInt == 1 && sku != null && stock(sku) >= number
        val price = sku?.get("sellCost")?.asDouble ?: 0.0
        val info = JsonObject()
        info.addProperty("cartId", cart.str("id"))
        info.addProperty("merchantId", cart.str("merchantId"))
        info.addProperty("merchantName", merchant?.str("merchantName") ?: "")
        info.addProperty("merchantGradeId", merchant?.get("gradeId")?.asInt ?: 0)
        info.addProperty("logo", merchant?.str("logo") ?: "")
        info.addProperty("goodsId", cart.str("goodsId"))
        info.addProperty("goodsName", goods?.str("goodsName") ?: "")
        info.addProperty("goodsImage", sku?.str("imgUrl")?.takeIf { it.isNotEmpty() } ?: goods?.str("goodsImage") ?: "")
        info.addProperty("skuId", cart.str("skuId"))
        info.addProperty("grepName", sku?.str("grepName") ?: "")
        info.addProperty("sellCost", price)
        info.addProperty("getRiceGrains", award(data, price))
        info.addProperty("number", number)
        info.addProperty("goodsState", if (valid) 1 else 0)
        return info
    }

    // ---- checkout and payment ----

    private fun installCheckout(server: MallServer, data: MallData) {
        server.route("/mallrest/mallUserAddress/getDefault", login = true) { call ->
            if (call.method != "GET") return@route fail(405, "请求方式不支持")
            val mine = data.records("addresses").filter { it.str("userId") == call.user!!.str("id") }
            ok(mine.firstOrNull { it.get("isDefault")?.asBoolean == true })
        }

        server.route("/mallrest/mall/order/getAwardBuyRice", login = true) { call ->
            ok(award(data, call.param("money")?.toDoubleOrNull() ?: 0.0))
        }

        // One order per merchant; several merchants make a main order ("MO...") paid at once.
        server.route("/mallrest/mall/order/createOrder", login = true) { call ->
            val user = call.user!!
            val list = call.json?.takeIf { it.isJsonArray }?.asJsonArray
            if (list == null || list.size() == 0) return@route fail(1201, "请选择购买的商品")
            val orders = ArrayList<JsonObject>()
            val taking = HashMap<String, Int>()
            for (element in list) {
                val param = element.asJsonObject
                if (param.str("takeName").isNullOrEmpty() || param.str("phone").isNullOrEmpty()) {
                    return@route fail(1202, "请选择收货地址")
                }
                val lines = JsonArray()
                var goodsMoney = 0.0
                var number = 0
                for (skuElement in param.getAsJsonArray("skuList") ?: JsonArray()) {
                    val skuParam = skuElement.asJsonObject
                    val num = skuParam.get("goodsNum")?.asInt ?: 0
                    val (goods, sku) = findSku(data, skuParam.str("skuId"))
                        ?: return@route fail(1203, "商品已失效")
                    if (goods.get("state")?.asInt != 1 || goods.str("merchantId") != param.str("merchantId")) {
                        return@route fail(1203, "商品已失效")
                    }
                    if (num <= 0) return@route fail(1204, "请选择购买数量")
                    // The stock is counted together with what this checkout already takes.
                    val taken = num + (taking[sku.str("id")!!] ?: 0)
                    if (taken > stock(sku)) return@route fail(1205, "${goods.str("goodsName")}库存不足")
                    taking[sku.str("id")!!] = taken
                    val price = sku.get("sellCost")?.asDouble ?: 0.0
                    val line = JsonObject()
                    line.addProperty("goodsId", goods.str("id"))
                    line.addProperty("goodsName", goods.str("goodsName"))
                    line.addProperty("goodsImage",
                        sku.str("imgUrl")?.takeIf { it.isNotEmpty() } ?: goods.str("goodsImage"))
                    line.addProperty("skuId", sku.str("id"))
                    line.addProperty("specGrep", sku.str("specGrep") ?: "")
                    line.addProperty("grepName", sku.str("grepName") ?: "")
                    line.addProperty("sellCost", price)
                    line.addProperty("goodsNum", num)
                    line.addProperty("refundNum", 0)
                    line.addProperty("refundMoney", 0.0)
                    line.addProperty("afterSaleState", -1)
                    line.addProperty("afterSaleType", -1)
                    line.addProperty("isEvaluate", 0)
                    line.addProperty("sharerId", skuParam.str("sharerId") ?: "")
                    lines.add(line)
                    goodsMoney += price * num
                    number += num
                }
                if (lines.size() == 0) return@route fail(1201, "请选择购买的商品")
                val merchant = data.find("merchants", "id", param.str("merchantId"))
                val order = JsonObject()
                order.addProperty("userId", user.str("id"))
                order.addProperty("userNickname", user.str("nickname") ?: "")
                order.addProperty("userPhone", user.str("phone") ?: "")
                order.addProperty("userShowId", user.str("showId") ?: "")
                order.addProperty("merchantId", param.str("merchantId"))
                order.addProperty("merchantName", merchant?.str("merchantName") ?: "")
                order.addProperty("merchantGradeId", merchant?.get("gradeId")?.asInt ?: 0)
                order.addProperty("gradeName", merchant?.str("gradeName") ?: "")
                order.addProperty("logo", merchant?.str("logo") ?: "")
                order.addProperty("takeName", param.str("takeName"))
                order.addProperty("phone", param.str("phone"))
                order.addProperty("address", param.str("address") ?: "")
                order.addProperty("mark", param.str("mark") ?: "")
                order.addProperty("number", number)
                order.addProperty("goodsMoney", round(goodsMoney))
                // No freight yet, as the confirmation page shows: the merchant sets it (SetFeeDialog).
                order.addProperty("freightMoney", 0.0)
                order.addProperty("payMoney", round(goodsMoney))
                order.add("detailList", lines)
                orders.add(order)
            }
            val created = now()
            val payOutTime = format(System.currentTimeMillis() + payMinutes(data) * 60_000L)
            val mainNo = if (orders.size > 1) "MO" + data.newId() else ""
            orders.forEach { order ->
                val orderNo = "ON" + data.newId()
                order.addProperty("orderNo", orderNo)
                order.addProperty("orderMainNo", mainNo)
                order.addProperty("state", 0)
                order.addProperty("isAfterSale", 0)
                order.addProperty("createTime", created)
                order.addProperty("payOutTime", payOutTime)
                order.addProperty("awardRice", award(data, order.get("goodsMoney").asDouble))
                lines(order).forEach { line ->
                    line.addProperty("orderNo", orderNo)
                    line.addProperty("orderDetailNo", "OD" + data.newId())
                    findSku(data, line.str("skuId"))?.second
                        ?.let { it.addProperty("stock", stock(it) - line.get("goodsNum").asInt) }
                }
                // The merchant's screens read the same lines as orderDetails.
                order.add("orderDetails", order.get("detailList"))
                data.insert("orders", order)
            }
            val resp = JsonObject()
            resp.addProperty("orderNo", if (mainNo.isNotEmpty()) mainNo else orders[0].str("orderNo"))
            resp.addProperty("goodsMoney", round(orders.sumOf { it.get("goodsMoney").asDouble }))
            resp.addProperty("payMoney", round(orders.sumOf { it.get("payMoney").asDouble }))
            // The pay screen counts down to this time: the last moment the orders may be paid.
            resp.addProperty("createTime", payOutTime)
            resp.addProperty("userId", user.str("id"))
            ok(resp)
        }

        server.route("/mallrest/mall/pay/ali/payInfo", login = true) { call ->
            val (orders, error) = payable(data, call)
            if (error != null) return@route error
            val amount = round(orders.sumOf { it.get("payMoney").asDouble })
            val tradeNo = "T" + data.newId()
            val payInfo = data.aliPayOrder(tradeNo, amount, orders[0].str("merchantName") ?: "")
            openTrade(data, orders, tradeNo, "ali", payInfo)
            val res = JsonObject()
            res.addProperty("payInfo", payInfo)
            ok(res)
        }

        server.route("/mallrest/mall/pay/wx/payInfo", login = true) { call ->
            val (orders, error) = payable(data, call)
            if (error != null) return@route error
            val tradeNo = "T" + data.newId()
            // The prepay id is made here from a hash of the trade number, while with WeChat Pay a
            // backend gets the prepay_id from WeChat's reply to its unified order request.
            val prepayId = "wx" + MallServer.md5(tradeNo).substring(0, 24)
            openTrade(data, orders, tradeNo, "wx", prepayId)
            val res = JsonObject()
            res.add("payInfo", data.wxPayRequest(prepayId))
            ok(res)
        }
    }

    /** The unpaid orders that an order number (an order's, or a main order's) stands for. */
    private fun payable(data: MallData, call: MallServer.Call): Pair<List<JsonObject>, MallServer.Reply?> {
        settle(data)
        val orderNo = call.param("orderNo")
        val orders = data.records("orders").filter {
            it.str("userId") == call.user!!.str("id") && orderNo != null &&
                (it.str("orderNo") == orderNo || it.str("orderMainNo") == orderNo)
        }
        if (orders.isEmpty()) return emptyList<JsonObject>() to fail(1301, "订单不存在")
        if (orders.any { it.get("state").asInt != 0 }) return orders to fail(1302, "订单已支付或已关闭")
        return orders to null
    }

    private fun openTrade(
        data: MallData, orders: List<JsonObject>, tradeNo: String, channel: String, payOrder: String
    ) {
        val trade = JsonObject()
        trade.addProperty("id", tradeNo)
        trade.addProperty("channel", channel)
        trade.addProperty("payOrder", payOrder)
        trade.addProperty("amount", round(orders.sumOf { it.get("payMoney").asDouble }))
        val nos = JsonArray()
        orders.forEach { nos.add(it.str("orderNo")) }
        trade.add("orderNos", nos)
        data.insert("payTrades", trade)
    }

    /**
     * Brings the orders up to date before they are read: an unpaid order whose payment the platform
     * has recorded is paid; one past its time to pay is closed and its stock given back.
     */
    @Synchronized
    fun settle(data: MallData) {
        val nowMs = System.currentTimeMillis()
        data.records("orders").filter { it.get("state")?.asInt == 0 }.forEach { order ->
            val trade = data.records("payTrades").firstOrNull { t ->
                t.getAsJsonArray("orderNos").any { it.asString == order.str("orderNo") } &&
                    PayPlatform.isPaid(t.str("payOrder"))
            }
            if (trade != null) {
                order.addProperty("state", 1)
                order.addProperty("payTime", now())
                order.addProperty("payType", trade.str("channel"))
                MessageRoutes.orderStatus(data, order, "您的订单${order.str("orderNo")}已支付成功", 1)
            } else if ((parse(order.str("payOutTime")) ?: Long.MAX_VALUE) < nowMs) {
                close(data, order, 10)
            }
        }
    }

    private fun close(data: MallData, order: JsonObject, state: Int) {
        order.addProperty("state", state)
        order.addProperty("cancelTime", now())
        order.addProperty("cancelType", state)
        lines(order).forEach { line ->
            findSku(data, line.str("skuId"))?.second
                ?.let { it.addProperty("stock", stock(it) + line.get("goodsNum").asInt) }
        }
    }

    // ---- the buyer's orders ----

    private fun installOrders(server: MallServer, data: MallData) {
        server.route("/mallrest/mall/order/list", login = true) { call ->
            settle(data)
            val states = call.param("state")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            val mine = myOrders(data, call).filter { states == null || it.get("state").asInt in states }
                .sortedByDescending { it.str("createTime") }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 20)))
        }

        // The buyer's order counts (OrderTip) as the Me tab's badges read them: one per order state
        // (0 unpaid, 1 and 2 to ship, 3 shipped, 4 done), and -1 the after-sales still open.
        server.route("/mallrest/mall/order/tip", login = true) { call ->
            settle(data)
            val states = myOrders(data, call).map { it.get("state").asInt }
            ok(listOf(0 to "待付款", 1 to "待发货", 2 to "待发货", 3 to "待收货", 4 to "交易完成").map { (state, remark) ->
                mapOf("state" to state, "count" to states.count { it == state }, "remark" to remark)
            } + mapOf("state" to -1, "remark" to "售后",
                "count" to myAfterSales(data, call.user!!).count { it.get("state").asInt in listOf(0, 1, 3) }))
        }

        server.route("/mallrest/mall/order/detail", login = true) { call ->
            settle(data)
            ok(myOrder(data, call) ?: return@route fail(1301, "订单不存在"))
        }

        server.route("/mallrest/mall/order/cancel", login = true) { call ->
            settle(data)
            val order = myOrder(data, call) ?: return@route fail(1301, "订单不存在")
            if (order.get("state").asInt != 0) return@route fail(1303, "订单已支付或已关闭，不能取消")
            close(data, order, 11)
            ok()
        }

        server.route("/mallrest/mall/order/delete", login = true) { call ->
            val order = myOrder(data, call) ?: return@route fail(1301, "订单不存在")
            if (order.get("state").asInt !in listOf(4, 10, 11)) {
                return@route fail(1304, "订单未完成，不能删除")
            }
            order.addProperty("userDeleted", true)
            ok()
        }

        // A buyer may remind the merchant once a day.
        server.route("/mallrest/mall/order/remindShip", login = true) { call ->
            val order = myOrder(data, call) ?: return@route fail(1301, "订单不存在")
            if (order.get("state").asInt != 1) return@route fail(1305, "订单不是待发货状态")
            if (order.str("remindTime")?.startsWith(now().substring(0, 10)) == true) {
                return@route fail(1306, "今天已经提醒过商家了")
            }
            order.addProperty("remindTime", now())
            ok()
        }

        server.route("/mallrest/mall/order/receiptCompleted", login = true) { call ->
            val order = myOrder(data, call) ?: return@route fail(1301, "订单不存在")
            if (order.get("state").asInt != 3) return@route fail(1307, "订单不是待收货状态")
            order.addProperty("state", 4)
            order.addProperty("takeTime", now())
            ok()
        }

        server.route("/mallrest/mall/order/queryExpress", login = true) { call ->
            // Every kind of order the app opens logistics for: the buyer's (regular, exchange, gift
            // package; a group-buy order by its group's pinNo) and the shop's (regular, exchange).
            val no = call.param("orderNo")
            val me = call.user!!.str("id")
            val order = myOrder(data, call) ?: listOf("orders", "riceOrders").flatMap { data.records(it) }.firstOrNull {
                it.str("orderNo") == no && it.str("merchantId") in merchantIds(data, call.user!!)
            } ?: listOf("riceOrders", "farmOrders").flatMap { data.records(it) }.firstOrNull {
                it.str("orderNo") == no && it.str("userId") == me
            } ?: data.records("pinOrders").firstOrNull { it.str("pinNo") == no && it.str("userId") == me }
                ?: return@route fail(1301, "订单不存在")
            val waybillNo = order.str("waybillNo")
            if (waybillNo.isNullOrEmpty()) return@route fail(1308, "暂无物流信息")
            val trace = data.find("expressTraces", "waybillNo", waybillNo)
            val company = data.find("expressCompanies", "name", order.str("expressCompany"))
            val result = JsonObject()
            result.addProperty("expName", order.str("expressCompany") ?: "")
            result.addProperty("number", waybillNo)
            result.addProperty("logo", company?.str("logo") ?: "")
            val list = trace?.getAsJsonArray("list")?.deepCopy() ?: JsonArray().also {
                val sent = JsonObject()
                sent.addProperty("time", order.str("sendTime") ?: "")
                sent.addProperty("status", "商家已发货，等待快递揽收")
                it.add(sent)
            }
            result.addProperty("deliverystatus", trace?.get("deliverystatus")?.asInt ?: 0)
            result.add("list", list)
            val resp = JsonObject()
            resp.addProperty("status", 0)
            resp.add("result", result)
            ok(resp)
        }

        // The upload of a picture (a multipart form field "picture"): its address.
        server.route("/mallrest/imgs/upload", login = true) { call ->
            val body = call.param("multipart") ?: ""
            if (!body.contains("name=\"picture\"")) return@route fail(1309, "请选择图片")
            val image = JsonObject()
            image.addProperty("url", "https://img.mall.example/upload/" + MallServer.md5(body) + ".jpg")
            image.addProperty("userId", call.user!!.str("id"))
            data.insert("images", image)
            ok(image.str("url"))
        }

        server.route("/mallrest/mall/ringLetter/getInfoByUserId", login = true) { call ->
            val merchant = data.find("merchants", "id", call.param("merchantId"))
                ?: return@route fail(1310, "商家不存在")
            // The shop's IM account is its owner's, where the owner reads what buyers send.
            val owner = data.user(merchant.str("userId") ?: "") ?: return@route fail(1310, "商家不存在")
            val info = JsonObject()
            info.addProperty("imAccount", MessageRoutes.imAccount(data, owner))
            info.addProperty("nickname", merchant.str("merchantName") ?: "")
            info.addProperty("avatar", merchant.str("logo") ?: "")
            ok(info)
        }
    }

    private fun myOrders(data: MallData, call: MallServer.Call) = data.records("orders").filter {
        it.str("userId") == call.user!!.str("id") && it.get("userDeleted")?.asBoolean != true
    }

    private fun myOrder(data: MallData, call: MallServer.Call): JsonObject? =
        myOrders(data, call).firstOrNull { it.str("orderNo") == call.param("orderNo") }

    private fun merchantIds(data: MallData, user: JsonObject) =
        data.records("merchants").filter { it.str("userId") == user.str("id") }.map { it.str("id") }

    private fun lines(order: JsonObject): List<JsonObject> =
        order.getAsJsonArray("detailList")?.map { it.asJsonObject }.orEmpty()

    // ---- after-sales ----

    private fun installAfterSale(server: MallServer, data: MallData) {
        server.route("/mallrest/mallOrderAfterSale/expressCompany") { ok(data.records("expressCompanies")) }

        server.route("/mallrest/mallOrderAfterSale/apply", login = true) { call ->
            val user = call.user!!
            val order = myOrder(data, call) ?: return@route fail(1301, "订单不存在")
            val type = call.int("applyType", 0)
            val state = order.get("state").asInt
            if (state !in listOf(1, 2, 3)) return@route fail(1401, "订单当前不能申请售后")
            if (type == 1 && state != 3) return@route fail(1402, "商品未发货，请申请仅退款")
            if (call.param("reason") == null) return@route fail(1403, "请选择原因")
            if (call.param("content") == null) return@route fail(1404, "请填写备注说明")
            val detailNo = call.param("orderDetailNo")
            val targets = lines(order).filter { detailNo == null || it.str("orderDetailNo") == detailNo }
                .filter { (it.get("afterSaleState")?.asInt ?: -1) !in listOf(0, 1, 3, 4) }
            if (targets.isEmpty()) return@route fail(1405, "商品已在售后中")
            val money = call.param("refundMoney")?.toDoubleOrNull() ?: 0.0
            val paid = order.get("payMoney").asDouble - lines(order).sumOf { it.get("refundMoney")?.asDouble ?: 0.0 }
            if (money <= 0 || money > round(paid) + 0.001) return@route fail(1406, "退款金额有误")
            val created = now()
            targets.forEach { line ->
                val left = line.get("goodsNum").asInt - (line.get("refundNum")?.asInt ?: 0)
                val num = if (detailNo != null) call.int("refundNum", left) else left
                if (num <= 0 || num > left) return@route fail(1407, "退货数量有误")
                val record = JsonObject()
                record.addProperty("afterOrderNo", "AS" + data.newId())
                record.addProperty("mallOrderNo", order.str("orderNo"))
                record.addProperty("orderNo", order.str("orderNo"))
                record.addProperty("orderDetailNo", line.str("orderDetailNo"))
                listOf("userId", "merchantId", "merchantName", "logo", "merchantGradeId").forEach {
                    record.add(it, order.get(it))
                }
                listOf("goodsId", "goodsImage", "goodsName", "grepName", "specGrep", "skuId").forEach {
                    record.add(it, line.get(it))
                }
                record.addProperty("goodsNum", line.get("goodsNum").asInt)
                record.addProperty("refundNum", num)
                // With several lines the sum asked for is shared out by what each line cost.
                val share = if (targets.size == 1) money else
                    money * line.get("sellCost").asDouble * num /
                        targets.sumOf { it.get("sellCost").asDouble * it.get("goodsNum").asInt }
                record.addProperty("refundMoney", round(share))
                record.addProperty("actualRefundMoney", round(share))
                record.addProperty("applyType", type)
                record.addProperty("orderType", type)
                record.addProperty("state", 0)
                record.addProperty("reason", call.param("reason"))
                record.addProperty("content", call.param("content"))
                record.addProperty("phone", call.param("phone") ?: "")
                record.addProperty("applyImage", call.param("applyImage") ?: "")
                record.addProperty("userNickname", user.str("nickname") ?: "")
                record.addProperty("userAvatar", user.str("avatar") ?: "")
                record.addProperty("userPhone", user.str("phone") ?: "")
                record.addProperty("userShowId", user.str("showId") ?: "")
                record.addProperty("createTime", created)
                record.addProperty("updateTime", created)
                data.insert("afterSales", record.also { it.addProperty("id", it.str("afterOrderNo")) })
                line.addProperty("afterSaleState", 0)
                line.addProperty("afterSaleType", type)
                val kind = if (type == 1) "退货退款" else "仅退款"
                addRecord(data, record, user, "买家发起了${kind}申请，原因：${call.param("reason")}",
                    call.param("content") ?: "", call.param("applyImage") ?: "")
            }
            order.addProperty("isAfterSale", 1)
            ok()
        }

        server.route("/mallrest/mallOrderAfterSale/list", login = true) { call ->
            val mine = myAfterSales(data, call.user!!).sortedByDescending { it.str("createTime") }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/mallOrderAfterSale/detail", login = true) { call ->
            ok(myAfterSales(data, call.user!!).firstOrNull { it.str("afterOrderNo") == call.param("afterOrderNo") }
                ?: return@route fail(1408, "售后单不存在"))
        }

        // The buyer revokes a request the merchant has not finished with.
        server.route("/mallrest/mallOrderAfterSale/cancel", login = true) { call ->
            val record = myAfterSale(data, call) ?: return@route fail(1408, "售后单不存在")
            if (record.get("state").asInt !in listOf(0, 1)) return@route fail(1409, "售后单当前不能撤销")
            setAfterSaleState(data, record, 10)
            record.addProperty("cancelTime", now())
            addRecord(data, record, call.user!!, "买家撤销了售后申请", "", "")
            ok()
        }

        server.route("/mallrest/mallOrderAfterSale/delete", login = true) { call ->
            val record = myAfterSale(data, call) ?: return@route fail(1408, "售后单不存在")
            if (record.get("state").asInt !in listOf(4, 10, 11, 12)) {
                return@route fail(1410, "售后处理中，不能删除")
            }
            record.addProperty("userDeleted", true)
            ok()
        }

        // The return's shipping voucher, once the merchant agreed to take the goods back.
        server.route("/mallrest/mallOrderAfterSale/addProof", login = true) { call ->
            val record = myAfterSales(data, call.user!!)
                .firstOrNull { it.str("afterOrderNo") == call.param("afterOrderNo") }
                ?: return@route fail(1408, "售后单不存在")
            if (record.get("state").asInt != 1) return@route fail(1411, "商家尚未同意退货")
            val company = call.param("expressCompany")
            if (data.find("expressCompanies", "name", company) == null) return@route fail(1412, "请选择快递公司")
            val waybillNo = call.param("waybillNo") ?: return@route fail(1413, "请输入快递单号")
            record.addProperty("expressCompany", company)
            record.addProperty("waybillNo", waybillNo)
            record.addProperty("remark", call.param("remark") ?: "")
            record.addProperty("proofImage", call.param("proofImage") ?: "")
            record.addProperty("sendTime", now())
            setAfterSaleState(data, record, 3)
            addRecord(data, record, call.user!!, "买家已寄回商品：$company $waybillNo",
                call.param("remark") ?: "", call.param("proofImage") ?: "")
            ok()
        }
    }

    private fun myAfterSales(data: MallData, user: JsonObject) = data.records("afterSales").filter {
        it.str("userId") == user.str("id") && it.get("userDeleted")?.asBoolean != true
    }

    /** The list passes the after-sale number as "orderNo". */
    private fun myAfterSale(data: MallData, call: MallServer.Call) =
        myAfterSales(data, call.user!!).firstOrNull { it.str("afterOrderNo") == call.param("orderNo") }

    /** A new state of a request, mirrored on its order line as the order screens read it. */
    fun setAfterSaleState(data: MallData, record: JsonObject, state: Int) {
        record.addProperty("state", state)
        record.addProperty("updateTime", now())
        val order = data.find("orders", "orderNo", record.str("mallOrderNo"))
        order?.let { lines(it) }?.firstOrNull { it.str("orderDetailNo") == record.str("orderDetailNo") }
            ?.addProperty("afterSaleState", state)
    }

    /** One entry of a request's consultation history (ConsultHistory). */
    private fun addRecord(
        data: MallData, record: JsonObject, user: JsonObject, content: String, remark: String, images: String
    ) {
        val entry = JsonObject()
        entry.addProperty("orderNo", record.str("afterOrderNo"))
        entry.addProperty("userId", user.str("id"))
        entry.addProperty("nickName", user.str("nickname") ?: "")
        entry.addProperty("avatar", user.str("avatar") ?: "")
        entry.addProperty("merchantId", record.str("merchantId"))
        entry.addProperty("merchantName", record.str("merchantName"))
        entry.addProperty("logo", record.str("logo"))
        entry.addProperty("content", content)
        entry.addProperty("remark", remark)
        entry.addProperty("remarkImage", images)
        entry.addProperty("createTime", now())
        data.insert("afterSaleRecords", entry)
    }

    // ---- reviews ----

    private fun installEvaluation(server: MallServer, data: MallData) {
        server.route("/mallrest/mall/evaluation/add", login = true) { call ->
            val user = call.user!!
            val detailNo = call.param("orderDetailNo")
            val order = myOrders(data, call).firstOrNull { o -> lines(o).any { it.str("orderDetailNo") == detailNo } }
                ?: return@route fail(1301, "订单不存在")
            val line = lines(order).first { it.str("orderDetailNo") == detailNo }
            if (order.get("state").asInt != 4) return@route fail(1501, "交易完成后才能评价")
            if (line.get("isEvaluate")?.asInt == 1) return@route fail(1502, "该商品已评价")
            val score = call.param("score")?.toFloatOrNull() ?: 0f
            if (score < 1 || score > 5) return@route fail(1503, "请先打分")
            val detail = call.param("detail") ?: return@route fail(1504, "请输入详细描述")
            val eva = JsonObject()
            eva.addProperty("orderDetailNo", detailNo)
            eva.addProperty("orderNo", order.str("orderNo"))
            eva.addProperty("merchantId", order.str("merchantId"))
            listOf("goodsId", "goodsName", "grepName", "goodsNum").forEach { eva.add(it, line.get(it)) }
            eva.addProperty("goodsImg", line.str("goodsImage"))
            eva.addProperty("goodsPrice", line.str("sellCost"))
            eva.addProperty("score", score)
            eva.addProperty("detail", detail)
            eva.addProperty("evaImage", call.param("evaImage") ?: "")
            eva.addProperty("state", 1)
            eva.addProperty("userId", user.str("id"))
            eva.addProperty("userNickname", user.str("nickname") ?: "")
            eva.addProperty("userAvatar", user.str("avatar") ?: "")
            eva.addProperty("nickName", user.str("nickname") ?: "")
            eva.addProperty("avatar", user.str("avatar") ?: "")
            eva.addProperty("reply", "")
            eva.addProperty("createTime", now())
            data.insert("evaluations", eva)
            line.addProperty("isEvaluate", 1)
            ok()
        }

        server.route("/mallrest/mall/evaluation/UserEvaluationList", login = true) { call ->
            val mine = data.records("evaluations").filter { it.str("userId") == call.user!!.str("id") }
                .sortedByDescending { it.str("createTime") }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 20)))
        }
    }

    // ---- helpers ----

    /** A sku with its goods, from the catalogue's goods (each with its goodsSkuList). */
    private fun findSku(data: MallData, skuId: String?): Pair<JsonObject, JsonObject>? {
        if (skuId.isNullOrEmpty()) return null
        data.records("goods").forEach { goods ->
            goods.getAsJsonArray("goodsSkuList")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == skuId }
                ?.let { return goods to it }
        }
        return null
    }

    private fun stock(sku: JsonObject) = sku.get("stock")?.asInt ?: 0

    private fun settings(data: MallData): JsonObject = data.root.getAsJsonObject("orderSettings") ?: JsonObject()

    private fun payMinutes(data: MallData) = settings(data).get("payMinutes")?.asInt ?: 30

    /** The 助农券 a buyer gets on receipt for a sum of goods. */
    private fun award(data: MallData, money: Double): Double =
        round(money * (settings(data).get("awardRiceRate")?.asDouble ?: 0.0))

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    private fun format(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(ms))

    private fun parse(time: String?): Long? =
        try {
            time?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time }
        } catch (e: Exception) {
            null
        }
}
