/*
 * Tests farmer-aid packages: the package list and its tabs for releasing and finished orders, the
 * same list in the main screen's tab, and ordering and paying a package. paidOrder puts ready-made
 * orders into the server data. order walks a package from the list through the confirm page, where
 * the address comes from the address book, to the pay page's intent. Paying is checked with
 * vouchers and the trade password. For a package with a cash part, the payment choices are tried,
 * and their result follows the static ShareManager.paymentsSucceed flag. Each test signs in as
 * user 10001 with every saved address removed.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.login.ShareManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.fragment.FarmerPackageFragment
import com.velviren.zlb.shop.business.mili_mall.MiliMallOrderActivity
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import mallserver.VoucherRoutes
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest
import java.time.LocalDate

/** Farmer-aid gift packages: the list and the user's package orders, ordering and paying one. */
class FarmerPackageTest : MallTest() {

    @Before
    fun signIn() {
        login()
        // With every address removed, ordering must go through the no-address dialog into the
        // address book.
        server.data.remove("addresses") { true }
    }

    /** A package order the user paid [daysAgo] days ago. */
    private fun paidOrder(packageId: Int, state: Int, daysAgo: Long = 1) = server.data.insert("farmOrders", JsonObject().also {
        // The order number joins F, the package id and the state, so package 2 in state 1 gives
        // F21.
        it.addProperty("orderNo", "F$packageId$state")
        it.addProperty("userId", "10001")
        it.addProperty("packageId", packageId)
        it.addProperty("state", state)
        it.addProperty("released", 11.0)
        // The pay time is today less daysAgo, at 10:00, written as date and time text.
        it.addProperty("payTime", LocalDate.now().minusDays(daysAgo).toString() + " 10:00:00")
        it.addProperty("waybillNo", "SF2000$packageId")
    })

    /**
     * Defaults to the package list's RecyclerView, but another list id can be passed.
     */
    private fun rows(activity: Activity, list: Int = R.id.recycler_farmer_package) = activity.findViewById<RecyclerView>(list)

    /**
     * Finds a view inside the row bound at position. The row must be laid out, or the !! fails.
     */
    private fun row(activity: Activity, position: Int, view: Int): View =
        rows(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(view)

    private fun rice() = VoucherRoutes.wallet(server.data, "10001").get("riceGrains").asDouble

    @Test
    fun browsesPackagesAndTheirOrders() {
        paidOrder(1, 2)
        paidOrder(2, 1)
        val activity = Robolectric.buildActivity(FarmerPackageActivity::class.java).setup().get()
        waitFor { rows(activity).adapter!!.itemCount == 3 }
        waitFor { texts(activity).containsAll(listOf("新人助农礼包", "复投助农礼包")) }
        assertTrue(texts(activity).containsAll(listOf("100.00助农券", "已兑换1/3")))
        // The newcomer package may be had once, and it has been.
        row(activity, 0, R.id.ll_farmer_package_list).performClick()
        assertTrue(ShadowToast.showedToast("兑换次数已达上限"))

        activity.findViewById<View>(R.id.rb_farmer_progress).performClick()
        // The progress tab shows only the releasing order, package 2 in state 1.
        waitFor { rows(activity).adapter!!.itemCount == 1 && texts(activity).contains("复投助农礼包") }
        assertTrue(texts(activity).contains("释放进度：3.33%"))
        row(activity, 0, R.id.tv_package_progress_view_send).performClick()
        val logistics = shadowOf(activity).nextStartedActivity
        assertEquals(LogisticsActivity::class.java.name, logistics.component!!.className)
        // Its send button opens logistics with the order number F21.
        assertEquals("F21", logistics.getStringExtra("orderNo"))

        // Switched on before the package list arrives: the finished orders show alone.
        activity.findViewById<View>(R.id.rb_farmer_list).performClick()
        activity.findViewById<View>(R.id.rb_farmer_finished).performClick()
        waitFor { texts(activity).contains("新人助农礼包") && !texts(activity).contains("复投助农礼包") }
        // settle lets any late response run, and the finished list must still hold just the one
        // order.
        settle()
        assertEquals(1, rows(activity).adapter!!.itemCount)
    }

    @Test
    fun farmerTabListsPackages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom navigation id comes from a different R class than the tab id.
        main.findViewById<BottomNavigationView>(com.velviren.zlb.shop.R.id.bottomNavigation).selectedItemId = R.id.tab_cart
        // The fragment appears only after the tab is chosen, so the test waits until it is
        // resumed.
        waitFor { main.supportFragmentManager.fragments.any { it is FarmerPackageFragment && it.isResumed } }
        val tab = main.supportFragmentManager.fragments.first { it is FarmerPackageFragment }
        waitFor { tab.requireView().findViewById<RecyclerView>(R.id.recycler_farmer_package).adapter!!.itemCount == 3 }
        assertTrue(texts(tab.requireView()).containsAll(listOf("新人助农礼包", "100.00助农券")))
    }

    private fun enterTradePassword(activity: FragmentActivity, password: String) {
        waitFor { shown<MallTradePwdDialog>(activity) != null }
        shown<MallTradePwdDialog>(activity)!!.dialog!!.findViewById<EditText>(R.id.et_pwd).setText(password)
    }

    /** Orders the package in the list at [position]: confirm page, address, order; the pay page's intent. */
    private fun order(position: Int): Intent {
        val list = Robolectric.buildActivity(FarmerPackageActivity::class.java).setup().get()
        waitFor { rows(list).adapter!!.itemCount == 3 }
        row(list, position, R.id.ll_farmer_package_list).performClick()
        // The confirm page is built from the intent that the list click started.
        val confirm = Robolectric.buildActivity(FarmerConfirmOrderActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Drops the first activity the page started for result, so later reads see only what the
        // button clicks start.
        shadowOf(confirm).nextStartedActivityForResult
        confirm.findViewById<View>(R.id.tvAction).performClick()
        waitFor { shown<CommonDialogFragment>(confirm) != null }
        // With no address, the order button asks first, and the dialog's right button opens the
        // address book for result.
        shown<CommonDialogFragment>(confirm)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        val book = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(AddressManageActivity::class.java.name, book.intent.component!!.className)
        val address = AddressModel("1", "文三路100号", "浙江省杭州市西湖区", true, "13800000001", "张三", "10001")
        // Returning RESULT_OK with the model under "data" gives the page its address.
        shadowOf(confirm).receiveResult(book.intent, Activity.RESULT_OK, Intent().putExtra("data", address))
        confirm.findViewById<View>(R.id.tvAction).performClick()
        // The pay page is started for result once the order has been placed on the server.
        waitFor { shadowOf(confirm).peekNextStartedActivityForResult()?.intent?.component?.className == FarmerPayNowActivity::class.java.name }
        return shadowOf(confirm).nextStartedActivityForResult.intent
    }

    @Test
    fun ordersANewcomerPackageAndPaysWithVouchers() {
        val intent = order(0)
        assertEquals(FarmerPayNowActivity::class.java.name, intent.component!!.className)
        val orderNo = intent.getStringExtra("orderNo")!!
        val placed = server.data.find("farmOrders", "orderNo", orderNo)!!
        // A placed but unpaid package order has state 0. Its address joins the region and the
        // street with a space.
        assertEquals(0, placed.get("state").asInt)
        assertEquals("浙江省杭州市西湖区 文三路100号", placed.str("address"))

        val pay = Robolectric.buildActivity(FarmerPayNowActivity::class.java, intent).setup().get()
        // The newcomer package costs 100 vouchers against a balance of 500.
        assertTrue(texts(pay).containsAll(listOf("100.00助农券", "助农券余额：500.00")))
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "111111")
        waitFor { ShadowToast.showedToast("交易密码错误") }
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "123456")
        waitFor { pay.isFinishing }
        val success = shadowOf(pay).nextStartedActivity
        assertEquals(FarmerPaySuccessActivity::class.java.name, success.component!!.className)
        // After the correct password, the order reaches state 1 and 500 - 100 = 400 vouchers
        // remain. The user also holds 10 love.
        assertEquals(1, placed.get("state").asInt)
        assertEquals(400.0, rice(), 0.001)
        assertEquals(10.0, server.data.user("10001")!!.get("love").asDouble, 0.001)

        val done = Robolectric.buildActivity(FarmerPaySuccessActivity::class.java, success).setup().get()
        // The success page's first button opens the tasks page.
        done.findViewById<View>(R.id.tvAction1).performClick()
        assertEquals(TaskActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
    }

    @Test
    fun paysTheCashPartOfAPackageByAlipayOrWechat() {
        val intent = order(1)
        val orderNo = intent.getStringExtra("orderNo")!!
        val pay = Robolectric.buildActivity(FarmerPayNowActivity::class.java, intent).setup().get()
        // Package 1 costs 200 vouchers plus 99 in cash.
        assertTrue(texts(pay).contains("200.00助农券+¥99.00"))

        // Vouchers alone can't pay a package with a cash part.
        pay.findViewById<View>(R.id.tvBalance).performClick()
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "123456")
        waitFor { ShadowToast.showedToast("该礼包需使用微信或支付宝支付") }

        // Alipay answers unpaid, and the order stays unpaid.
        pay.findViewById<View>(R.id.tvAliPay).performClick()
        // Alipay is tried while paymentsSucceed is still off, so the payment fails and the state
        // stays 0.
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "123456")
        waitFor { ShadowToast.showedToast("支付失败") }
        assertEquals(0, server.data.find("farmOrders", "orderNo", orderNo)!!.get("state").asInt)

        // From here on, payments report success.
        ShareManager.paymentsSucceed = true
        pay.findViewById<View>(R.id.tvWxPay).performClick()
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "123456")
        // Success starts the package success page for result, with the order number under "id".
        waitFor { shadowOf(pay).peekNextStartedActivityForResult() != null }
        val success = shadowOf(pay).nextStartedActivityForResult.intent
        assertEquals(FarmerPackagePaySuccessActivity::class.java.name, success.component!!.className)
        assertEquals(orderNo, success.getStringExtra("id"))
        val done = Robolectric.buildActivity(FarmerPackagePaySuccessActivity::class.java, success).setup().get()
        done.findViewById<View>(R.id.tvAction).performClick()
        val orders = shadowOf(done).nextStartedActivity
        assertEquals(MiliMallOrderActivity::class.java.name, orders.component!!.className)
        // Its button opens the exchange orders page filtered to state "1".
        assertEquals("1", orders.getStringExtra("state"))
        // The platform has it paid: the package is releasing, its vouchers part taken.
        val mine = Robolectric.buildActivity(FarmerPackageActivity::class.java).setup().get()
        // The progress tab now lists the paid package.
        mine.findViewById<View>(R.id.rb_farmer_progress).performClick()
        waitFor { texts(mine).contains("复投助农礼包") }
        // The order is recorded as paid by WeChat, and 200 vouchers were taken: 500 - 200 = 300.
        assertEquals("WX", server.data.find("farmOrders", "orderNo", orderNo)!!.str("payType"))
        assertEquals(300.0, rice(), 0.001)
    }
}
