/*
 * Exercises the shop's order screens as the signed-in owner: the list pages by order state and by
 * order kind, and the detail screen's actions. Each action test opens a detail screen for a known
 * order number, runs the action through the screens it starts, then reads the order back from the
 * test server's records. Shipping also switches to the buyer's login to check the system message;
 * deleting reopens the list to check the order has left it. Tests that change an order use
 * different order numbers, except the cancel and ship tests, which both start from MO24032.
 */
package com.velviren.zlb.shop.business.merchant

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.dialog.SetFeeDialog
import com.velviren.zlb.shop.business.merchant.fragment.MerchantOrderListFragment
import com.velviren.zlb.shop.business.message.SystemMessageActivity
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.mine.OrderDetailActivity
import mallserver.WalletRoutes
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop's orders: lists by state and kind, the detail's actions (freight, cancel, delete, ship, which the buyer is told of). */
class MerchantOrderTest : MerchantScreens() {

    /**
     * Each order row shows one text starting with 共, so the count of such texts is the count of
     * rows on that page.
     */
    private fun rows(fragment: MerchantOrderListFragment) = texts(fragment.requireView()).filter { it.startsWith("共") }

    @Test
    fun listsRegularAndVoucherOrdersByState() {
        login()
        val activity = open<MerchantOrderListActivity>("position" to 0, "type" to "order")
        val all = page<MerchantOrderListFragment>(activity)
        // The first page lists every order: five rows, one in each of the five states checked
        // next.
        waitFor { rows(all).size == 5 }
        assertTrue(texts(all.requireView()).containsAll(listOf("待支付", "待发货", "待收货", "已完成", "已取消")))

        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
        // page returns the resumed fragment, so the test waits until the resumed one is the page
        // at position 2 before reading it.
        waitFor { page<MerchantOrderListFragment>(activity).position == 2 }
        val toShip = page<MerchantOrderListFragment>(activity)
        waitFor { rows(toShip).size == 1 }
        assertTrue(texts(toShip.requireView()).contains("立即发货"))

        // The same list screen opened with type rice shows only the voucher orders.
        val rice = page<MerchantOrderListFragment>(open<MerchantOrderListActivity>("position" to 0, "type" to "rice"))
        waitFor { rows(rice).size == 2 }
        assertTrue(texts(rice.requireView()).containsAll(listOf("苹果助农券礼包", "待发货", "已完成")))
    }

    @Test
    fun setsTheFreightOfAnUnpaidOrder() {
        login()
        val activity = open<MerchantOrderDetailsActivity>("orderNo" to "MO24031", "orderType" to "order")
        tap(activity, "设置运费")
        tap(activity, "确定")
        // Confirming without entering an amount is refused with this toast.
        assertEquals("运费不能为负数", toast())

        tap(activity, "设置运费")
        // The second tap opens the fee dialog; its input is reached through the dialog's own view
        // tree.
        waitFor { shown<SetFeeDialog>(activity) != null }
        shown<SetFeeDialog>(activity)!!.dialog!!.findViewById<EditText>(R.id.hint_content).setText("12.5")
        tap(activity, "确定")
        // The record is fetched once and then polled, so the wait relies on the server updating
        // this same object.
        val order = record("orders", "orderNo", "MO24031")
        waitFor { order.str("freightMoney") == "12.5" }
        // payMoney is a double, so it is compared with a 0.001 tolerance.
        assertEquals(92.3, order.get("payMoney").asDouble, 0.001)
        waitFor { toast() == "设置成功！" }
    }

    @Test
    fun cancelsAnOrderWithAReason() {
        login()
        val detail = open<MerchantOrderDetailsActivity>("orderNo" to "MO24032", "orderType" to "order")
        tap(detail, "取消订单")
        val cancel = follow<MerchantCancelActivity>(detail)
        cancel.findViewById<View>(R.id.confirm).performClick()
        // Confirming with no reason picked is refused with this toast.
        assertEquals("请选择取消原因", toast())

        // Picking the first reason option stores its text, 商品缺货, as the order's cause.
        cancel.findViewById<LinearLayout>(R.id.opt_container).getChildAt(0).performClick()
        cancel.findViewById<EditText>(R.id.des_et).setText("仓库断货")
        cancel.findViewById<View>(R.id.confirm).performClick()
        val order = record("orders", "orderNo", "MO24032")
        waitFor { cancel.isFinishing }
        // A cancelled order is stored with state 10.
        assertEquals(10, order.get("state").asInt)
        assertEquals("商品缺货", order.str("cause"))
        assertEquals("仓库断货", order.str("cancelDescribe"))
    }

    @Test
    fun cancellingAPaidVoucherOrderGivesTheBuyerItsVouchersBack() {
        login()
        // A local function so that each call reads the buyer's voucher balance afresh from the
        // server data.
        fun vouchers() = WalletRoutes.account(server.data, server.data.user("10002")!!).get("riceGrains").asDouble
        val before = vouchers()
        val detail = open<MerchantOrderDetailsActivity>("orderNo" to "RO24041", "orderType" to "rice")
        tap(detail, "取消订单")
        val cancel = follow<MerchantCancelActivity>(detail)
        cancel.findViewById<LinearLayout>(R.id.opt_container).getChildAt(0).performClick()
        cancel.findViewById<EditText>(R.id.des_et).setText("仓库断货")
        cancel.findViewById<View>(R.id.confirm).performClick()
        waitFor { cancel.isFinishing }
        assertEquals("CANCELLED", record("riceOrders", "orderNo", "RO24041").str("state"))
        // Cancelling a paid voucher order returns 30 vouchers to the buyer: the balance after
        // equals the balance before plus 30.
        assertEquals(before + 30, vouchers(), 0.001)
    }

    @Test
    fun shipsAPaidOrder() {
        login()
        val detail = open<MerchantOrderDetailsActivity>("orderNo" to "MO24032", "orderType" to "order")
        tap(detail, "立即发货")
        val send = follow<MerchantSendActivity>(detail)
        tap(send, "确认发货")
        // Shipping without a courier chosen is refused with this toast.
        assertEquals("请选择快递公司", toast())

        (seek(send, "快递公司")!!.parent as View).performClick()
        tap(send, "确定")
        waitFor { shows(send, "顺丰速运") }
        tap(send, "确认发货")
        // A courier alone is not enough; the waybill number is checked next.
        assertEquals("请填写运单号", toast())
        send.binding.inputEditText.setText("SF123456789")
        tap(send, "确认发货")
        waitFor { send.isFinishing }
        val order = record("orders", "orderNo", "MO24032")
        // After shipping, the order's state is 3 and it carries the chosen courier and waybill
        // number.
        assertEquals(3, order.get("state").asInt)
        assertEquals("顺丰速运" to "SF123456789", order.str("expressCompany") to order.str("waybillNo"))

        // The buyer gets a system message that opens the order.
        login("13800000002")
        val messages = open<SystemMessageActivity>()
        tap(messages, "您的订单MO24032已发货")
        val mine = follow<OrderDetailActivity>(messages)
        waitFor { texts(mine).contains("MO24032") }
    }

    @Test
    fun callsTheBuyerSeesTheWaybillAndDeletesAClosedOrder() {
        login()
        val shipped = open<MerchantOrderDetailsActivity>("orderNo" to "MO24033", "orderType" to "order")
        tap(shipped, "联系用户")
        val dial = shadowOf(shipped).nextStartedActivity
        // Contacting the buyer opens the dialer with the buyer's number rather than placing a
        // call.
        assertEquals(Intent.ACTION_DIAL to "tel:13900000002", dial.action to dial.data.toString())
        tap(shipped, "查看物流")
        val logistics = shadowOf(shipped).nextStartedActivity
        // The logistics screen receives the order number as its orderNo extra.
        assertEquals(LogisticsActivity::class.java.name to "MO24033",
            logistics.component!!.className to logistics.getStringExtra("orderNo"))

        val cancelled = open<MerchantOrderDetailsActivity>("orderNo" to "MO24035", "orderType" to "order")
        tap(cancelled, "删除订单")
        tap(cancelled, "确定")
        waitFor { cancelled.isFinishing }
        // Deleting sets only the merchantDelete flag on the record, which stays in the server
        // data.
        assertEquals("1", record("orders", "orderNo", "MO24035").str("merchantDelete"))
        // The shop's list no longer shows it; the buyer's record stays.
        val all = page<MerchantOrderListFragment>(open<MerchantOrderListActivity>("position" to 0, "type" to "order"))
        // The full list now shows four rows instead of five.
        waitFor { rows(all).size == 4 }
    }
}
