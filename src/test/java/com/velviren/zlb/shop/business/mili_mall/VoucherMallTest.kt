/*
 * Drives the voucher mall's pages in Robolectric against the in-memory server that MallTest
 * provides, and checks both what the screens show and what the server's records hold afterwards.
 * Every test signs in as user 10001 with all saved addresses removed, so an exchange first has to
 * fetch an address from the address book, which pickAddress answers with a ready AddressModel.
 * exchangeIntent builds the extra that opens the exchange page directly on a chosen sku and count.
 * Unpaid orders come from unpaidOrder, which closes the password dialog without paying, and the
 * detail-page tests then pay, cancel or finish them.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.ExchangeBean
import com.velviren.zlb.shop.business.model.GoodsDetail
import com.velviren.zlb.shop.business.model.GoodsSku
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.common.dialog.SimpleDialogFragment
import mallserver.VoucherRoutes
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** The 助农券 mall: browsing, exchanging with vouchers and the trade password, the exchange orders. */
class VoucherMallTest : MallTest() {

    @Before
    fun signIn() {
        login()
        // The predicate matches every record, so the user starts with no address and the exchange
        // page's no-address prompt can be reached.
        server.data.remove("addresses") { true }
    }

    /**
     * The voucher balance is read from the server's wallet record, so assertions see what payment
     * and cancellation actually wrote.
     */
    private fun rice() = VoucherRoutes.wallet(server.data, "10001").get("riceGrains").asDouble

    /**
     * Returns null once the order record is gone, which the delete test relies on.
     */
    private fun order(no: String) = server.data.find("riceOrders", "orderNo", no)

    /** What GoodsSpecDialog hands the exchange page: the chosen sku, the goods and the count. */
    private fun exchangeIntent(skuId: String, count: Int): Intent {
        // The sku must exist in the seed data, and the !! turns a wrong id into an immediate
        // failure.
        val sku = VoucherRoutes.sku(server.data, skuId)!!
        // deepCopy keeps the merchant added on the next line off the stored goods record, so later
        // reads of that record see it unchanged.
        val goods = server.data.find("riceGoods", "id", sku.str("goodsId"))!!.deepCopy()
        goods.add("goodsMerchantInfo", server.data.find("merchants", "id", goods.str("merchantId")))
        // Gson turns the two JSON records into the model types that ExchangeBean carries.
        val bean = ExchangeBean(Gson().fromJson(sku, GoodsSku::class.java), Gson().fromJson(goods, GoodsDetail::class.java), count)
        // The explicit class name lets Robolectric.buildActivity start the page with this intent.
        return Intent().putExtra("info", bean).setClassName("com.ralbefen.mall", ExchangeGoodsActivity::class.java.name)
    }

    /** Picks an address in the address book, as AddressManageActivity hands it back. */
    private fun pickAddress(activity: Activity, started: ShadowActivity.IntentForResult? = null) {
        // Without a given intent it clicks the empty-address view and takes the activity that
        // click started for result. The exchange test instead passes the one its no-address dialog
        // already started.
        val book = started ?: activity.findViewById<View>(R.id.tvEmpty).performClick().let { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(AddressManageActivity::class.java.name, book.intent.component!!.className)
        val address = AddressModel("1", "文三路100号", "浙江省杭州市西湖区", true, "13800000001", "张三", "10001")
        // Returning RESULT_OK with the model under "data" is how the page receives the chosen
        // address, as if the user had picked it.
        shadowOf(activity).receiveResult(book.intent, Activity.RESULT_OK, Intent().putExtra("data", address))
    }

    private fun enterTradePassword(activity: androidx.fragment.app.FragmentActivity, password: String) {
        // The dialog appears only after the page's own checks pass, so this waits rather than
        // looking it up at once.
        waitFor { shown<MallTradePwdDialog>(activity) != null }
        // Nothing is pressed after this, so the tests count on the text change alone to send the
        // password.
        shown<MallTradePwdDialog>(activity)!!.dialog!!.findViewById<EditText>(R.id.et_pwd).setText(password)
    }

    @Test
    fun browsesTheMallAndOpensAGoods() {
        val activity = Robolectric.buildActivity(MiLiMallActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRvList)
        // Goods with no state count as state 1. The adapter's count must equal this filtered
        // number.
        val goods = server.data.records("riceGoods").filter { (it.get("state")?.asInt ?: 1) == 1 }
        waitFor { list.adapter!!.itemCount == goods.size }
        // Only rows that are laid out produce text, so at least two names are required rather than
        // all of them.
        assertTrue(goods.count { texts(activity).contains(it.str("goodsName")) } >= 2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The detail page gets the goods id as an extra, which must be non-empty.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MiliGoodsDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("id")!!.isNotEmpty())
    }

    @Test
    fun exchangesWithAddressFeeAndTradePassword() {
        // Sku 91011 with a count of 2: 2 x 60 = 120 vouchers, plus a 12 fee, gives 132.
        val activity = Robolectric.buildActivity(ExchangeGoodsActivity::class.java, exchangeIntent("91011", 2)).setup().get()
        // 2 x 60 vouchers, and the 10% fee of the lowest love grade.
        waitFor { texts(activity).contains("12助农券") }
        assertTrue(texts(activity).containsAll(listOf("120助农券", "实付132助农券")))

        // No address yet: the page creates nothing and sends the person to the address book.
        activity.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shown<CommonDialogFragment>(activity) != null }
        assertTrue(texts(activity).contains("您未添加收货地址请先添加收货地址"))
        // Confirming the prompt starts the address book for result, and that started intent is
        // handed to pickAddress below.
        confirm(activity)
        // Without an address no order is created, so no record is in WAIT_PAY.
        assertTrue(server.data.records("riceOrders").none { it.str("state") == "WAIT_PAY" })
        pickAddress(activity, shadowOf(activity).nextStartedActivityForResult)
        activity.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(activity, "123456")
        // A successful payment finishes the exchange page and opens the success page, with the
        // order number under "id".
        waitFor { activity.isFinishing }
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(ExchangeSuccessActivity::class.java.name, success.component!!.className)
        val order = order(success.getStringExtra("id")!!)!!
        // Paid at once, the order is already BE_DELIVERED, and the picked address's name is copied
        // onto it.
        assertEquals("BE_DELIVERED", order.str("state"))
        assertEquals("张三", order.str("takeName"))
        // The 500 starting vouchers less 132 leave 368.
        assertEquals(368.0, rice(), 0.001)
        // Stock is reduced by the ordered count of 2.
        assertEquals(18, VoucherRoutes.sku(server.data, "91011")!!.get("stock").asInt)
    }

    @Test
    fun handlingFeeFollowsTheLoveGrade() {
        // 60 love, and one invited friend holds a package: the second grade's 8%.
        server.data.user("10001")!!.addProperty("love", 60)
        server.data.insert("farmOrders", JsonObject().also {
            it.addProperty("userId", "10003")
            it.addProperty("packageId", 2)
            it.addProperty("state", 1)
        })
        val activity = Robolectric.buildActivity(ExchangeGoodsActivity::class.java, exchangeIntent("91011", 2)).setup().get()
        waitFor { texts(activity).contains("9.6助农券") }
        // The fee explanation dialog lists the grades, and both grade lines are expected within
        // one text view's string.
        activity.findViewById<View>(R.id.tvFeeIntro).performClick()
        waitFor { shown<SimpleDialogFragment>(activity) != null }
        assertTrue(texts(activity).any { it.contains("静态无推广，手续费10%") && it.contains("直推3个人有效复投礼包用户>=150爱心值，手续费6%") })
    }

    @Test
    fun exchangeRefusedWhenStockOrVouchersRunOut() {
        // Sku 91012 has fewer than 2 in stock. The page refuses before asking for the password, so
        // no password dialog appears.
        val short = Robolectric.buildActivity(ExchangeGoodsActivity::class.java, exchangeIntent("91012", 2)).setup().get()
        pickAddress(short)
        short.findViewById<View>(R.id.tvAction).performClick()
        waitFor { ShadowToast.showedToast("库存不足") }
        assertNull(shown<MallTradePwdDialog>(short))

        // 50 vouchers are fewer than two units of 91021 with their fee cost.
        VoucherRoutes.wallet(server.data, "10001").addProperty("riceGrains", 50.0)
        val poor = Robolectric.buildActivity(ExchangeGoodsActivity::class.java, exchangeIntent("91021", 2)).setup().get()
        pickAddress(poor)
        poor.findViewById<View>(R.id.tvAction).performClick()
        // The balance is checked only after the password is entered, unlike the stock.
        enterTradePassword(poor, "123456")
        waitFor { ShadowToast.showedToast("助农券余额不足") }
        assertEquals(50.0, rice(), 0.001)
        // The order is created before the payment fails. It therefore stays in WAIT_PAY while the
        // balance is untouched.
        assertTrue(server.data.records("riceOrders").any { it.str("state") == "WAIT_PAY" })
    }

    @Test
    fun listsExchangeOrdersByState() {
        val all = Robolectric.buildActivity(MiliMallOrderActivity::class.java).setup().get()
        // With no state extra, the list shows every order: one waiting to be received and one
        // finished.
        waitFor { texts(all).containsAll(listOf("助农高山茶油 1L", "助农五常大米 5kg")) }
        assertTrue(texts(all).containsAll(listOf("待收货", "已完成")))

        val toReceive = Robolectric.buildActivity(MiliMallOrderActivity::class.java,
            Intent().putExtra("state", "4").setClassName("com.ralbefen.mall", MiliMallOrderActivity::class.java.name)).setup().get()
        waitFor { texts(toReceive).contains("助农高山茶油 1L") }
        assertTrue(texts(toReceive).none { it == "助农五常大米 5kg" })
        toReceive.findViewById<RecyclerView>(R.id.mRvList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The detail page is started for result, with the seeded order number under "id".
        val detail = shadowOf(toReceive).nextStartedActivityForResult
        assertEquals(MiliOrderDetailActivity::class.java.name, detail.intent.component!!.className)
        assertEquals("R20240301001", detail.intent.getStringExtra("id"))
    }

    /**
     * Opens the exchange order detail page for an order number, passed as "id" the way the list
     * passes it.
     */
    private fun detail(orderNo: String) = Robolectric.buildActivity(MiliOrderDetailActivity::class.java,
        Intent().putExtra("id", orderNo).setClassName("com.ralbefen.mall", MiliOrderDetailActivity::class.java.name)).setup().get()

    @Test
    fun orderDetailConfirmsReceiptShowsLogisticsAndDeletes() {
        val activity = detail("R20240301001")
        waitFor { texts(activity).contains("待收货") }
        // While the order waits for receipt, the second button opens logistics. launch follows
        // that intent to check the tracking number and status text.
        activity.findViewById<View>(R.id.tvAction2).performClick()
        val logistics = launch<LogisticsActivity>(nextStarted(activity))
        waitFor { texts(logistics).containsAll(listOf("单号:SF1000001", "商家已发货，等待快递揽收")) }

        // The main button confirms receipt after a confirm dialog, which turns the order
        // COMPLETED.
        activity.findViewById<View>(R.id.tvAction).performClick()
        confirm(activity)
        waitFor { texts(activity).contains("已完成") }
        assertEquals("COMPLETED", order("R20240301001")!!.str("state"))
        // Once the order is completed, logistics moves to a button found by its text, and the
        // second button deletes instead.
        click(activity, "查看物流")
        assertEquals(LogisticsActivity::class.java.name, nextStarted(activity).component!!.className)

        activity.findViewById<View>(R.id.tvAction2).performClick()
        confirm(activity)
        // Deleting finishes the page and removes the record, so order() returns null.
        waitFor { activity.isFinishing }
        assertNull(order("R20240301001"))
    }

    /** An exchange order left unpaid: the password dialog closed without paying. */
    private fun unpaidOrder(skuId: String): String {
        // The order exists in WAIT_PAY once the action is pressed and the dialog shows. Closing
        // the dialog leaves it unpaid.
        val activity = Robolectric.buildActivity(ExchangeGoodsActivity::class.java, exchangeIntent(skuId, 1)).setup().get()
        pickAddress(activity)
        activity.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shown<MallTradePwdDialog>(activity) != null }
        shown<MallTradePwdDialog>(activity)!!.dialog!!.findViewById<View>(R.id.close_bt).performClick()
        // first takes whichever WAIT_PAY record comes first, so this counts on no other unpaid
        // exchange order being in the data.
        return server.data.records("riceOrders").first { it.str("state") == "WAIT_PAY" }.str("orderNo")!!
    }

    @Test
    fun orderDetailPaysAfterAWrongPassword() {
        val orderNo = unpaidOrder("91021")
        val page = detail(orderNo)
        waitFor { texts(page).contains("待支付") }
        page.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(page, "654321")
        // A wrong password leaves the order in WAIT_PAY and takes nothing.
        waitFor { ShadowToast.showedToast("交易密码错误") }
        assertEquals("WAIT_PAY", order(orderNo)!!.str("state"))

        page.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(page, "123456")
        // After paying from the detail page, it shows the to-be-shipped label and also opens the
        // success page.
        waitFor { texts(page).contains("待发货") }
        assertEquals(ExchangeSuccessActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // One unit of 91021 with its fee costs 49.5, taken from the 500 start.
        assertEquals(500.0 - 49.5, rice(), 0.001)
    }

    @Test
    fun orderDetailCancelsAndGivesTheStockBack() {
        // Stock is read before ordering, because creating the unpaid order takes one unit.
        val stock = VoucherRoutes.sku(server.data, "91011")!!.get("stock").asInt
        val orderNo = unpaidOrder("91011")
        assertEquals(stock - 1, VoucherRoutes.sku(server.data, "91011")!!.get("stock").asInt)
        val page = detail(orderNo)
        waitFor { texts(page).contains("待支付") }
        // An unpaid order's second button cancels it after a yes/no dialog.
        page.findViewById<View>(R.id.tvAction2).performClick()
        waitFor { shown<CommonDialogFragment>(page) != null }
        assertTrue(texts(page).contains("是否取消订单？"))
        confirm(page)
        waitFor { texts(page).contains("已取消") }
        assertEquals("CANCELLED", order(orderNo)!!.str("state"))
        // Cancelling returns the reserved unit, and no vouchers were ever taken.
        assertEquals(stock, VoucherRoutes.sku(server.data, "91011")!!.get("stock").asInt)
        assertEquals(500.0, rice(), 0.001)
    }
}
