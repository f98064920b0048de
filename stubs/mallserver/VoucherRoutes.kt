/*
 * The stand-in backend's paths for the voucher area of the app (see MallServer): exchanging voucher
 * (助农券) goods with the handling fee, paying with the trade password, and the buyer's exchange
 * orders. Their data comes from seed/voucher.json: riceOrders. The goods are the catalogue's
 * riceGoods, each with its sku list; the vouchers are the wallet area's accounts (riceGrains) and
 * ledger; the trade password is checked as the Me area checks it.
 */
package mallserver

import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok
import java.math.BigDecimal
import java.math.RoundingMode

object VoucherRoutes {

    /** Order states as the app's MallOrderState names them, by the number its order tabs ask for. */
    private val STATES = mapOf("0" to "WAIT_PAY", "1" to "BE_DELIVERED", "2" to "COMPLETED",
        "3" to "CANCELLED", "4" to "BE_RECEIVED")

    fun install(server: MallServer) {
        val data = server.data

        // The handling fee of an exchange: the goods' price times the count, at the user's rate.
        server.route("/mallrest/rice/order/feeCalculation", login = true) { call ->
            val sku = sku(data, call.param("goodsSkuId")) ?: return@route fail(1101, "商品规格不存在")
            val num = call.int("goodsNum", 1)
            ok(fee(data, call.user!!, money(sku) * num))
        }

        // The fee rules: one per love grade (see FarmerRoutes), the lowest rate the user reaches wins.
        server.route("/mallrest/rice/order/handlingFeeDes", login = true) {
            ok(data.records("loveGrades").map { grade ->
                JsonObject().also {
                    it.addProperty("count", grade.get("count")?.asInt ?: 0)
                    it.addProperty("loveValue", grade.str("loveValue"))
                    it.addProperty("serviceFeeRatio", grade.get("serviceFeeRatio")?.asDouble ?: 0.0)
                    it.addProperty("remark", grade.str("remark") ?: "")
                }
            })
        }

        // An exchange order for one sku: stock is held at once, vouchers are taken when it is paid.
        server.route("/mallrest/rice/order/createOrder", login = true) { call ->
            val user = call.user!!
            if (call.param("takeName") == null || call.param("phone") == null || call.param("address") == null) {
                return@route fail(1102, "请填写收货地址")
            }
            val sku = sku(data, call.param("goodsSkuId")) ?: return@route fail(1101, "商品规格不存在")
            val goods = data.find("riceGoods", "id", sku.str("goodsId"))
                ?: return@route fail(1101, "商品不存在")
            val num = call.int("goodsNum", 0)
            if (num < 1) return@route fail(1104, "请选择兑换数量")
            val stock = sku.get("stock")?.asInt ?: 0
            if (num > stock) return@route fail(1105, "库存不足")
            sku.addProperty("stock", stock - num)
            val goodsMoney = money(sku) * num
            val fee = fee(data, user, goodsMoney)
            val merchant = data.find("merchants", "id", goods.str("merchantId"))
            val order = JsonObject()
            order.addProperty("orderNo", "R" + data.newId())
            order.addProperty("userId", user.str("id"))
            order.addProperty("merchantId", goods.str("merchantId") ?: "")
            order.addProperty("merchantName", merchant?.str("merchantName") ?: "")
            order.addProperty("logo", merchant?.str("logo") ?: "")
            order.addProperty("gradeId", merchant?.get("gradeId")?.asInt ?: 0)
            order.addProperty("goodsId", goods.str("id"))
            order.addProperty("goodsName", goods.str("goodsName"))
            order.addProperty("goodsImage", sku.str("imgUrl") ?: goods.str("goodsImage"))
            order.addProperty("goodsSkuId", sku.str("id"))
            order.addProperty("grepName", sku.str("grepName") ?: "")
            order.addProperty("number", num)
            order.addProperty("goodsMoney", goodsMoney)
            order.addProperty("handlingFee", fee)
            order.addProperty("freightMoney", 0.0)
            order.addProperty("payMoney", round(goodsMoney + fee))
            order.addProperty("state", "WAIT_PAY")
            order.addProperty("mark", call.param("mark") ?: "")
            order.addProperty("takeName", call.param("takeName"))
            order.addProperty("phone", call.param("phone"))
            order.addProperty("address", call.param("address"))
            order.addProperty("createTime", now())
            ok(data.insert("riceOrders", order))
        }

        server.route("/mallrest/rice/order/pay", login = true) { call ->
            val user = call.user!!
            val order = own(data, call) ?: return@route fail(1106, "订单不存在")
            if (order.str("state") != "WAIT_PAY") return@route fail(1107, "订单状态已变更")
            MeRoutes.tradePasswordFault(user, call.param("tradePassword"))?.let { return@route it }
            val pay = order.get("payMoney").asDouble
            if (!addRice(data, user.str("id")!!, -pay, "MALL_RICE_GOODS_EXCHANGE", "兑换商品 ${order.str("orderNo")}")) {
                return@route fail(1108, "助农券余额不足")
            }
            order.addProperty("state", "BE_DELIVERED")
            order.addProperty("payTime", now())
            MessageRoutes.orderStatus(data, order, "您的兑换订单${order.str("orderNo")}已支付成功", 2)
            data.find("riceGoods", "id", order.str("goodsId"))?.let {
                it.addProperty("buyCount", (it.get("buyCount")?.asInt ?: 0) + order.get("number").asInt)
            }
            ok()
        }

        server.route("/mallrest/rice/order/list", login = true) { call ->
            val state = call.param("state")?.let { STATES[it] ?: it }
            val mine = data.records("riceOrders").filter { it.str("userId") == call.user!!.str("id") }
                .filter { state == null || it.str("state") == state }
                .sortedByDescending { it.str("createTime") }
            ok(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 20)))
        }

        server.route("/mallrest/rice/order/detail", login = true) { call ->
            ok(own(data, call) ?: return@route fail(1106, "订单不存在"))
        }

        // Cancelling gives the stock back, and the vouchers when it was paid and not yet shipped.
        server.route("/mallrest/rice/order/cancel", login = true) { call ->
            val order = own(data, call) ?: return@route fail(1106, "订单不存在")
            when (order.str("state")) {
                "WAIT_PAY" -> giveBack(data, order, paid = false)
                "BE_DELIVERED" -> giveBack(data, order, paid = true)
                else -> return@route fail(1107, "订单已发货，无法取消")
            }
            order.addProperty("state", "CANCELLED")
            order.addProperty("cancelTime", now())
            ok()
        }

        server.route("/mallrest/rice/order/receiptConfirm", login = true) { call ->
            val order = own(data, call) ?: return@route fail(1106, "订单不存在")
            if (order.str("state") != "BE_RECEIVED") return@route fail(1107, "订单未发货")
            order.addProperty("state", "COMPLETED")
            order.addProperty("takeTime", now())
            ok()
        }

        server.route("/mallrest/rice/order/delete", login = true) { call ->
            val order = own(data, call) ?: return@route fail(1106, "订单不存在")
            if (order.str("state") != "COMPLETED" && order.str("state") != "CANCELLED") {
                return@route fail(1107, "订单未完成，无法删除")
            }
            data.remove("riceOrders") { it === order }
            ok()
        }
    }

    /** The signed-in user's order named by the call's orderNo. */
    private fun own(data: MallData, call: MallServer.Call): JsonObject? =
        data.find("riceOrders", "orderNo", call.param("orderNo"))?.takeIf { it.str("userId") == call.user!!.str("id") }

    /** A voucher goods' sku by id, from the sku list of the riceGoods records. */
    fun sku(data: MallData, id: String?): JsonObject? = data.records("riceGoods").asSequence()
        .mapNotNull { it.getAsJsonArray("riceGoodsSkuList") ?: it.getAsJsonArray("goodsSkuList") }
        .flatMap { list -> list.map { it.asJsonObject } }
        .firstOrNull { it.str("id") == id }

    private fun money(sku: JsonObject) = sku.get("sellCost")?.asDouble ?: 0.0

    /** The fee for [amount] vouchers: the lowest rate among the love grades the user reaches. */
    fun fee(data: MallData, user: JsonObject, amount: Double): Double {
        val pushed = FarmerRoutes.directPush(data, user)
        val love = user.get("love")?.asDouble ?: 0.0
        val rate = data.records("loveGrades")
            .filter { pushed >= (it.get("count")?.asInt ?: 0) && love >= (it.get("loveValue")?.asDouble ?: 0.0) }
            .minOfOrNull { it.get("serviceFeeRatio")?.asDouble ?: 0.0 } ?: 0.0
        return round(amount * rate / 100)
    }

    /** A cancelled exchange order's goods go back into stock, and the buyer's vouchers when it was paid. */
    fun giveBack(data: MallData, order: JsonObject, paid: Boolean) {
        if (paid) {
            addRice(data, order.str("userId")!!, order.get("payMoney").asDouble,
                "MALL_RICE_GOODS_REFUND", "兑换订单取消退回 ${order.str("orderNo")}")
            MessageRoutes.orderStatus(data, order, "您的兑换订单${order.str("orderNo")}已取消，助农券已退回", 2)
        }
        sku(data, order.str("goodsSkuId"))?.let {
            it.addProperty("stock", (it.get("stock")?.asInt ?: 0) + order.get("number").asInt)
        }
    }

    /** The user's assets record (the wallet area's accounts). */
    fun wallet(data: MallData, userId: String): JsonObject = WalletRoutes.account(data, data.user(userId)!!)

    /**
     * Changes the user's voucher balance by [amount] and records it in the wallet's ledger. False,
     * and nothing changed, when it would go below zero.
     */
    @Synchronized
    fun addRice(data: MallData, userId: String, amount: Double, doneType: String, mark: String): Boolean {
        val wallet = wallet(data, userId)
        val balance = round((wallet.get("riceGrains")?.asDouble ?: 0.0) + amount)
        if (balance < 0) return false
        wallet.addProperty("riceGrains", balance)
        WalletRoutes.record(data, data.user(userId)!!, "RICE_GRAINS", BigDecimal.valueOf(round(amount)), doneType, mark)
        return true
    }

    fun round(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}
