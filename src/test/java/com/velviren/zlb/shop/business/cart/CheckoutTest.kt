/*
 * Covers buying regular goods end to end against the in-test server. This includes adding from a
 * detail page's spec sheet, checking out the cart or buying at once, ConfirmOrderActivity's
 * address, totals and per-shop orders, and PayNowActivity's methods, countdown, timeout and
 * cancel. buy() builds the checkout list from seeded goods, and follow and nextStarted carry the
 * test from each screen to the one it started. placed and stock read the outcome back from the
 * server's records. ShareManager.paymentsSucceed decides whether a payment succeeds; it is static
 * state shared between tests.
 */
package com.velviren.zlb.shop.business.cart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.ShareManager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.mine.OrderDetailActivity
import com.velviren.zlb.shop.business.mine.follow
import com.velviren.zlb.shop.business.mine.start
import com.velviren.zlb.shop.business.mine.OrderListActivity
import com.velviren.zlb.shop.business.model.ShopCart
import com.velviren.zlb.shop.business.model.ShopCartInfo
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.dialog.GoodsSpecDialog
import com.google.gson.JsonObject
import mallserver.str
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/**
 * Regular goods into the cart or bought at once from their detail page, order confirmation (address, reward,
 * one order per shop) and payment through the payment stand-in.
 */
@Config(qualifiers = "w360dp-h1200dp")
class CheckoutTest : MallTest() {

    @After
    fun unpaid() {
        // This resets the flag after every test, so a success switched on in one test cannot make
        // the next one's payment pass.
        ShareManager.paymentsSucceed = false
    }

    /**
     * Turns (sku id, count) pairs into ShopCart entries. Merchant, price and name are taken from
     * the seeded goods that holds the sku, and first() throws if no goods has it.
     */
    private fun buy(vararg items: Pair<String, Int>) = ArrayList(items.map { (skuId, number) ->
        val goods = server.data.records("goods").first { g -> skus(g).any { it.str("id") == skuId } }
        val sku = skus(goods).first { it.str("id") == skuId }
        ShopCart(cartInfo = ShopCartInfo(merchantId = goods.str("merchantId"), sellCost = sku.get("sellCost").asDouble,
            goodsId = goods.str("id"), goodsName = goods.str("goodsName"), skuId = skuId, number = number))
    })

    private fun skus(goods: JsonObject) = goods.getAsJsonArray("goodsSkuList").map { it.asJsonObject }

    /**
     * Reads only the first sku's stock, which is enough for goods with a single sku.
     */
    private fun stock(goodsId: String) = skus(server.data.find("goods", "id", goodsId)!!)[0].get("stock").asInt

    private fun confirmScreen(carts: ArrayList<ShopCart>): ConfirmOrderActivity {
        // The list goes under "data", the same key the cart's checkout intent carries in CartTest.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity::class.java).putExtra("data", carts)
        return Robolectric.buildActivity(ConfirmOrderActivity::class.java, intent).setup().get()
    }

    /** Confirms the goods and opens the pay screen the confirmation starts. */
    private fun payScreen(vararg items: Pair<String, Int>): PayNowActivity {
        login()
        val confirm = confirmScreen(buy(*items))
        // The default address line shows once the confirmation has loaded. Waiting for it makes
        // sure the tap places an order rather than finding no address.
        waitFor { texts(confirm).contains("张三 13800000001") }
        confirm.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shadowOf(confirm).peekNextStartedActivity() != null }
        return follow<PayNowActivity>(shadowOf(confirm).nextStartedActivity)
    }

    /** The orders placed in the test (not the seed's ON1001 to ON1004, nor other buyers' orders). */
    private fun placed(): List<JsonObject> = server.data.records("orders")
        .filter { it.str("userId") == "10001" && it.str("orderNo") !in (1..4).map { n -> "ON100$n" } }

    /** Opens a regular goods' detail, its spec sheet from [button], and confirms the spec chosen at first. */
    private fun fromDetail(goodsId: String, button: Int, price: String, sharer: String = ""): GoodsDetailActivity {
        // The extras are the goods id and the sharer. An empty userId means the page was not
        // opened from a share.
        val detail = start(GoodsDetailActivity::class.java, "id" to goodsId, "userId" to sharer)
        waitFor { detail.findViewById<TextView>(R.id.tv_detail_content).text.isNotEmpty() }
        detail.findViewById<View>(button).performClick()
        // Waiting for the expected price also proves the spec picked first is the one at that
        // price.
        waitFor { shown<GoodsSpecDialog>(detail)?.view?.let { texts(it).contains(price) } == true }
        // From the add-to-cart button, confirming writes a cart entry. From buy-now, it starts the
        // confirmation screen instead.
        viewWithText(shown<GoodsSpecDialog>(detail)!!.requireView(), "确定").performClick()
        return detail
    }

    @Test
    fun addsGoodsOfTwoShopsFromTheirDetailPagesAndPaysOneShopWhatTheConfirmationShows() {
        login()
        // The seeded cart is emptied, so the entry count below counts only the two goods added
        // here.
        server.data.remove("carts") { true }
        fromDetail("og1", R.id.tvAddCart, "¥29.9")
        waitFor { server.data.records("carts").size == 1 }
        fromDetail("og3", R.id.tvAddCart, "¥25.5")
        waitFor { server.data.records("carts").size == 2 }
        val cart = Robolectric.buildActivity(ShopCartActivity::class.java).setup().get()
        waitFor { texts(cart).contains("东北黑木耳") }
        settle(10_000) // the cart loads twice: a count changed on the first load's rows is shown by none
        val list = cart.findViewById<RecyclerView>(R.id.mRvList)
        row(list, "东北黑木耳").findViewById<View>(R.id.tvPlus).performClick()
        // The row's count reads 2 once the plus request has been answered.
        waitFor { texts(row(list, "东北黑木耳")).contains("2") }
        // Only the second shop is selected: 2 × 25.5 = 51 is the subtotal checked next.
        row(list, "山货小铺").findViewById<View>(R.id.tvState).performClick()
        cart.findViewById<View>(R.id.tvAction).performClick()
        val confirm = follow<ConfirmOrderActivity>(shadowOf(cart).nextStartedActivity)
        waitFor { texts(confirm).contains("张三 13800000001") }
        assertTrue(texts(confirm).containsAll(listOf("¥0", "共2件  金额小计:¥51")))
        confirm.findViewById<View>(R.id.tvAction).performClick()
        val pay = follow<PayNowActivity>(nextStarted(confirm))
        // The goods' freight of 6 is not added: the merchant sets an order's freight later.
        assertTrue(texts(pay).contains("立即支付¥51"))
        ShareManager.paymentsSucceed = true
        pay.findViewById<View>(R.id.tvWxPay).performClick()
        pay.findViewById<View>(R.id.tvAction).performClick()
        assertEquals(PaySuccessActivity::class.java.name, nextStarted(pay).component!!.className)
        // The newest trade record is the payment just made, and its amount matches the
        // confirmation's subtotal.
        assertEquals(51.0, server.data.records("payTrades").last().get("amount").asDouble, 0.0)
        // The other shop's goods stay in the cart.
        waitFor { server.data.records("carts").map { it.str("goodsId") } == listOf("og1") }
    }

    @Test
    fun buysOneItemAtOnceFromItsDetailPage() {
        login()
        // Opened from a shared link (MainActivity passes the sharer as "userId"): the order names the sharer.
        val detail = fromDetail("og2", R.id.tvBuyNow, "¥39", sharer = "10002")
        val confirm = follow<ConfirmOrderActivity>(nextStarted(detail))
        waitFor { texts(confirm).contains("张三 13800000001") }
        assertTrue(texts(confirm).contains("共1件  金额小计:¥39"))
        confirm.findViewById<View>(R.id.tvAction).performClick()
        val pay = follow<PayNowActivity>(nextStarted(confirm))
        assertTrue(texts(pay).contains("立即支付¥39"))
        // single() throws unless exactly one order was placed, so buying at once orders one shop's
        // one line.
        val line = placed().single().getAsJsonArray("detailList")[0].asJsonObject
        assertEquals(listOf("os21", "10002"), listOf(line.str("skuId"), line.str("sharerId")))
        // Bought at once, not through the cart: the cart keeps its entries.
        assertEquals(4, server.data.records("carts").size)
    }

    @Test
    fun confirmsTheCartWithTheDefaultAddressAndOrdersEachShop() {
        login()
        val cart = Robolectric.buildActivity(ShopCartActivity::class.java).setup().get()
        waitFor { texts(cart).contains("东北黑木耳") }
        // tvAll selects every valid entry. The invalid oc4 is not taken, which is why the cart
        // keeps it afterwards.
        cart.findViewById<View>(R.id.tvAll).performClick()
        cart.findViewById<View>(R.id.tvAction).performClick()
        val confirm = follow<ConfirmOrderActivity>(shadowOf(cart).nextStartedActivity)
        // Both the address and the 12.43 figure must show before confirming, so the screen has
        // finished loading.
        waitFor { texts(confirm).contains("张三 13800000001") && texts(confirm).contains("12.43") }
        assertTrue(texts(confirm).containsAll(listOf("果园直供店", "山货小铺", "浙江省杭州市西湖区 文三路100号")))

        confirm.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals(PayNowActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
        // One order is placed per shop, with the cart's totals: 2 × 29.9 + 39 = 98.8 for the first
        // shop and 25.5 for the second.
        assertEquals(listOf(98.8, 25.5), placed().map { it.get("payMoney").asDouble })
        // Each placed order carries a main order number beginning with MO.
        assertTrue(placed().all { it.str("orderMainNo")!!.startsWith("MO") })
        // The bought entries leave the cart; the invalid one stays.
        waitFor { server.data.records("carts").map { it.str("id") } == listOf("oc4") }
        // og1 was bought 2 at a time, as oc1 held, and its stock now reads 48.
        assertEquals(48, stock("og1"))
    }

    @Test
    fun refusesGoodsBeyondTheStockAndAsksForAnAddress() {
        login()
        // 3 of os12 is more than its stock, so confirming ends in the goods' stock toast and
        // places nothing.
        val confirm = confirmScreen(buy("os12" to 3))
        waitFor { texts(confirm).contains("张三 13800000001") }
        confirm.findViewById<View>(R.id.tvAction).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "赣南脐橙库存不足" }

        // With every address removed, the screen shows its prompt, and confirming opens a dialog
        // rather than placing an order.
        server.data.remove("addresses") { true }
        val noAddress = confirmScreen(buy("os12" to 1))
        waitFor { texts(noAddress).contains("请添加收货地址") }
        noAddress.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shown<CommonDialogFragment>(noAddress) != null }
        // Neither attempt created an order for this user.
        assertTrue(placed().isEmpty())
    }

    @Test
    fun paysByAlipayOnlyWhenThePlatformHasBeenPaid() {
        val pay = payScreen("os31" to 1)
        val order = placed().single()
        assertTrue(texts(pay).any { it.startsWith("立即支付¥25.5") })
        assertTrue(pay.findViewById<android.widget.TextView>(R.id.tvPayTime).text.startsWith("剩余支付时间：00小时29分"))
        pay.findViewById<View>(R.id.tvAction).performClick()
        // Paying with no method chosen only toasts.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())

        pay.findViewById<View>(R.id.tvAliPay).performClick()
        pay.findViewById<View>(R.id.tvAction).performClick()
        // With paymentsSucceed still false, the Alipay payment fails and the pay screen stays
        // open.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }
        ShareManager.paymentsSucceed = true
        // The chosen method stays selected, so paying again needs no new choice.
        pay.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shadowOf(pay).peekNextStartedActivity() != null }
        val success = follow<PaySuccessActivity>(shadowOf(pay).nextStartedActivity)
        // The server has not seen the payment until the app asks for the order.
        assertEquals(0, order.get("state").asInt)
        success.findViewById<View>(R.id.tvAction).performClick()
        val detailIntent = shadowOf(success).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = follow<OrderDetailActivity>(detailIntent)
        // The detail shows the order as paid and waiting to ship. State 1 on the server is that
        // same step, and state 0 is unpaid.
        waitFor { texts(detail).contains("待发货") }
        assertEquals(1, order.get("state").asInt)
    }

    @Test
    fun paysTwoShopsAtOnceByWechatAndListsThemToShip() {
        // Goods of two shops give two orders, paid together from one pay screen.
        val pay = payScreen("os11" to 1, "os31" to 2)
        ShareManager.paymentsSucceed = true
        pay.findViewById<View>(R.id.tvWxPay).performClick()
        pay.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shadowOf(pay).peekNextStartedActivity() != null }
        val success = follow<PaySuccessActivity>(shadowOf(pay).nextStartedActivity)
        success.findViewById<View>(R.id.tvAction).performClick()
        val listIntent = shadowOf(success).nextStartedActivity
        // After this payment the success screen leads to the order list, where the Alipay test
        // above reached a single order's detail.
        assertEquals(OrderListActivity::class.java.name, listIntent.component!!.className)
        val list = follow<OrderListActivity>(listIntent)
        waitFor { texts(list).containsAll(listOf("赣南脐橙", "东北黑木耳", "高山土鸡蛋")) }
        // Both orders are marked paid by the single payment.
        assertEquals(listOf(1, 1), placed().map { it.get("state").asInt })
    }

    @Test
    fun closesTheOrderWhenTheTimeToPayIsOver() {
        // With payMinutes at 0, the pay time is already over when the pay screen opens.
        server.data.root.getAsJsonObject("orderSettings").addProperty("payMinutes", 0)
        val pay = payScreen("os21" to 1)
        waitFor { pay.isFinishing }
        assertEquals("订单支付超时，已自动取消", ShadowToast.getTextOfLatestToast())
        val order = placed().single()
        val detail = start(OrderDetailActivity::class.java, "id" to order.str("orderNo")!!)
        waitFor { texts(detail).contains("交易关闭") }
        // The closed order's item is back in og2's stock, which reads 100.
        assertEquals(100, stock("og2"))
    }

    @Test
    fun leavingThePayScreenKeepsTheOrderUnpaidInItsDetail() {
        val pay = payScreen("os21" to 2)
        // Back does not leave at once; it asks first.
        pay.onBackPressed()
        waitFor { texts(pay).contains("是否取消支付？") }
        // left_tv confirms leaving. The pay screen then finishes and opens the order's detail.
        shown<CommonDialogFragment>(pay)!!.dialog!!.findViewById<View>(R.id.left_tv).performClick()
        waitFor { pay.isFinishing }
        val detail = shadowOf(pay).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        // The detail is opened with the order's orderNo under the "id" extra.
        assertEquals(placed().single().str("orderNo"), detail.getStringExtra("id"))
        // Leaving does not cancel the order; it stays at state 0, unpaid.
        assertEquals(0, placed().single().get("state").asInt)
    }
}
