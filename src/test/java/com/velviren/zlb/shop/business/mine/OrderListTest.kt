/*
 * Exercises the order list screen, a ViewPager of OrderListFragment pages opened at a given tab,
 * against the seeded server. Helpers find the list of the page that is shown and test which texts
 * it holds. Each test presses row actions, then waits for the server record or the list to change.
 * The texts waited for suggest the tabs run: 0 for all orders, 1 unpaid, 2 awaiting shipping, 3
 * awaiting receipt.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.cart.PayNowActivity
import com.velviren.zlb.shop.business.mine.fragment.OrderListFragment
import com.velviren.zlb.shop.business.model.CreateOrderResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** My regular-mall orders, by status, with each row's actions. */
@Config(qualifiers = "w360dp-h2000dp")
class OrderListTest : MallTest() {

    /**
     * The index extra picks the tab the pager opens on.
     */
    private fun openList(tab: Int): OrderListActivity {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderListActivity::class.java).putExtra("index", tab)
        return Robolectric.buildActivity(OrderListActivity::class.java, intent).setup().get()
    }

    /** The list of the shown tab. */
    private fun list(activity: OrderListActivity): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.mViewPager)
        // Pages are matched by their position argument against the pager's current item, because
        // the fragment manager can hold neighbouring pages at the same time.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .first { it.arguments!!.getInt("position") == pager.currentItem }
        return page.requireView().findViewById(R.id.mRvList)
    }

    private fun shows(activity: OrderListActivity, vararg text: String) =
        texts(list(activity)).containsAll(text.toList())

    @Test
    fun listsOrdersByStatus() {
        server.unpaidOrder()
        val activity = openList(0)
        waitFor { shows(activity, "待付款", "待发货", "待收货", "交易完成") }
        assertEquals(5, list(activity).adapter!!.itemCount)

        // Switching pages shows another fragment's list, and the wait also checks that the unpaid
        // order's goods is absent from it.
        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 3
        waitFor { shows(activity, "赣南脐橙", "东北黑木耳") && !shows(activity, "高山土鸡蛋") }
        assertEquals(2, list(activity).adapter!!.itemCount)
        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        waitFor { shows(activity, "高山土鸡蛋", "取消订单") }
        // The countdown is matched by prefix, so any second within the nineteenth minute passes.
        assertTrue(texts(list(activity)).any { it.startsWith("剩余时间:00小时19分") })
    }

    @Test
    fun paysOrCancelsAnUnpaidOrderThenDeletesIt() {
        server.unpaidOrder()
        val activity = openList(1)
        waitFor { shows(activity, "立即支付") }
        // On an unpaid row, tvAction pays and passes the order as a CreateOrderResp.
        row(list(activity), "立即支付").findViewById<View>(R.id.tvAction).performClick()
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(PayNowActivity::class.java.name, pay.component!!.className)
        assertEquals("ON2001", (pay.getSerializableExtra("data") as CreateOrderResp).orderNo)

        // Cancel sits in tvAction1 on unpaid rows.
        row(list(activity), "取消订单").findViewById<View>(R.id.tvAction1).performClick()
        confirm(activity)
        waitFor { server.order("ON2001").state() == 11 }
        // The closed order is looked for on the all tab, since it has left the unpaid state.
        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 0
        waitFor { shows(activity, "交易关闭", "删除订单") }
        row(list(activity), "删除订单").findViewById<View>(R.id.tvAction1).performClick()
        confirm(activity)
        waitFor { server.order("ON2001").get("userDeleted")?.asBoolean == true }
        // The deleted order also drops out of the list, not only on the server.
        waitFor { !shows(activity, "交易关闭") }
    }

    @Test
    fun remindsShippingOnceADayAndConfirmsReceipt() {
        val activity = openList(2)
        waitFor { shows(activity, "提醒发货") }
        row(list(activity), "提醒发货").findViewById<View>(R.id.tvAction).performClick()
        waitFor { server.order("ON1003").has("remindTime") }
        // A second press on the same day is refused with a toast.
        row(list(activity), "提醒发货").findViewById<View>(R.id.tvAction).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "今天已经提醒过商家了" }

        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 3
        waitFor { shows(activity, "赣南脐橙", "确认收货") }
        // On a shipped row, tvAction1 opens logistics with the order number and tvAction confirms
        // receipt.
        row(list(activity), "赣南脐橙").findViewById<View>(R.id.tvAction1).performClick()
        val logistics = shadowOf(activity).nextStartedActivity
        assertEquals(LogisticsActivity::class.java.name, logistics.component!!.className)
        assertEquals("ON1001", logistics.getStringExtra("orderNo"))
        row(list(activity), "赣南脐橙").findViewById<View>(R.id.tvAction).performClick()
        confirm(activity)
        waitFor { server.order("ON1001").state() == 4 }
        waitFor { !shows(activity, "赣南脐橙") }
        // Confirming receipt stamps a non-empty takeTime on the order.
        assertFalse(server.order("ON1001").get("takeTime").asString.isEmpty())
    }
}
