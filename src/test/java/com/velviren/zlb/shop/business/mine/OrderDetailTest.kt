/*
 * Drives the order detail screen for orders in several states from the seeded server (unpaid, paid
 * awaiting shipping, shipped) and also the logistics screen. Each detail test opens the order
 * through detail(), which logs in and waits for the order number label. It then presses the two
 * bottom action buttons or the goods row's action. Each press is checked against either the intent
 * it started or the order record on the server. The bottom buttons are reached through synthetic
 * view properties, and their text is re-read after each state change.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.cart.PayNowActivity
import com.velviren.zlb.shop.business.model.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import kotlinx.android.synthetic.main.activity_order_detail.tvAction
import kotlinx.android.synthetic.main.activity_order_detail.tvAction2
import testkit.MallTest

/** An order's detail and what can be done with it in each state; its logistics. */
@Config(qualifiers = "w360dp-h1200dp")
class OrderDetailTest : MallTest() {

    /**
     * Waits for the order number label, which the screen shows once the detail has loaded.
     */
    private fun detail(orderNo: String): OrderDetailActivity {
        login()
        val activity = start(OrderDetailActivity::class.java, "id" to orderNo)
        waitFor { texts(activity).contains("订单编号") }
        return activity
    }

    /**
     * Maps a button id to its synthetic property; any id other than tvAction gives tvAction2.
     */
    private fun action(activity: OrderDetailActivity, id: Int): TextView = when (id) {
        R.id.tvAction -> activity.tvAction
        else -> activity.tvAction2
    }

    /**
     * getChildAt counts laid-out children only, so this depends on child 1 of the goods list being
     * on screen.
     */
    private fun goodsAction(activity: OrderDetailActivity) =
        activity.findViewById<RecyclerView>(R.id.mRvList).getChildAt(1).findViewById<TextView>(R.id.tvAction)

    @Test
    fun unpaidOrderCountsDownAndIsPaidOrCancelledThenDeleted() {
        // Seeds the server before the detail opens, so ON2001 below is found.
        server.unpaidOrder()
        val activity = detail("ON2001")
        assertTrue(texts(activity).containsAll(listOf("订单待支付", "张三 13800000001", "高山土鸡蛋", "早点发货")))
        // Matching only the hours and minutes prefix lets the wait succeed on any tick inside that
        // minute, not at an exact second.
        waitFor { texts(activity).any { it.startsWith("支付剩余时间：00小时19分") } }
        assertEquals("立即支付", action(activity, R.id.tvAction).text)
        action(activity, R.id.tvAction).performClick()
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(PayNowActivity::class.java.name, pay.component!!.className)
        // The default 0 would mean the from extra was missing.
        assertEquals(1, pay.getIntExtra("from", 0))

        action(activity, R.id.tvAction2).performClick()
        confirm(activity)
        // Waits both for the closed state and for the cancel-time row to disappear; the server now
        // holds state 11 for the order.
        waitFor { texts(activity).contains("交易关闭") && texts(activity).contains("取消时间").not() }
        assertEquals(11, server.order("ON2001").state())
        assertEquals("删除订单", action(activity, R.id.tvAction).text)
        action(activity, R.id.tvAction).performClick()
        confirm(activity)
        // Deleting finishes the detail screen and flags the order as deleted for the user, while
        // its record stays on the server.
        waitFor { activity.isFinishing }
        assertTrue(server.order("ON2001").get("userDeleted").asBoolean)
    }

    @Test
    fun paidOrderRemindsTheMerchantOrAsksForARefund() {
        val activity = detail("ON1003")
        assertTrue(texts(activity).containsAll(listOf("待发货", "提醒发货", "退款", "申请退款")))
        action(activity, R.id.tvAction).performClick()
        // The reminder shows on the server only as a remindTime field on the order.
        waitFor { server.order("ON1003").has("remindTime") }
        action(activity, R.id.tvAction2).performClick()
        val apply = shadowOf(activity).nextStartedActivity
        assertEquals(ApplyAfterSaleActivity::class.java.name, apply.component!!.className)
        // The -1 default would show that the type extra was missing.
        assertEquals(0, apply.getIntExtra("type", -1))
        assertEquals("ON1003", (apply.getSerializableExtra("data") as Order).orderNo)
    }

    @Test
    fun shippedOrderShowsLogisticsIsReceivedAndThenReviewed() {
        val activity = detail("ON1001")
        assertTrue(texts(activity).containsAll(listOf("待收货", "查看物流", "确认收货", "申请退货")))
        action(activity, R.id.tvAction2).performClick()
        assertEquals(LogisticsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        goodsAction(activity).performClick()
        // In this state, the goods row's action opens the after-sale chooser.
        assertEquals(ChooseAfterSaleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        action(activity, R.id.tvAction).performClick()
        confirm(activity)
        waitFor { texts(activity).contains("交易完成") }
        // Confirming receipt moves the order to state 4 and turns the goods action into the review
        // button.
        assertEquals(4, server.order("ON1001").state())
        assertEquals("立即评价", goodsAction(activity).text)
        goodsAction(activity).performClick()
        val evaluate = shadowOf(activity).nextStartedActivity
        assertEquals(EvaluateActivity::class.java.name, evaluate.component!!.className)
        assertEquals("OD1001", evaluate.getStringExtra("orderNo"))

        // Reviewed, the order shows so on coming back.
        val review = follow<EvaluateActivity>(evaluate)
        review.findViewById<RatingBar>(R.id.rbScore).rating = 5f
        review.findViewById<EditText>(R.id.etContent).setText("香梨很甜")
        review.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor { review.isFinishing }
        // Results are not passed between separately built activities here, so the review's result
        // code and intent are handed back to the detail by hand.
        shadowOf(activity).receiveResult(evaluate, shadowOf(review).resultCode, shadowOf(review).resultIntent)
        waitFor { texts(activity).contains("已评价") }
        assertEquals(View.GONE, goodsAction(activity).visibility)
    }

    @Test
    fun logisticsListsTheTraceOfAShippedOrderOnly() {
        login()
        // The shipped order has a trace; ON1003 below has none and only gets a toast.
        val shipped = start(LogisticsActivity::class.java, "orderNo" to "ON1001")
        waitFor { texts(shipped).contains("快件已到达杭州转运中心") }
        // The trace's time shows the date and the clock time on two lines.
        assertTrue(texts(shipped).containsAll(listOf("顺丰速运", "单号:SF1000000001", "快件已由顺丰速运揽收", "2024-05-03\n08:30:00")))

        start(LogisticsActivity::class.java, "orderNo" to "ON1003")
        waitFor { ShadowToast.getTextOfLatestToast() == "暂无物流信息" }
    }
}
