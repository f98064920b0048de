/*
 * Takes the user whose records carry userId 10001 through joining group buys with Robolectric,
 * then checks the server state that results. Screens are chained by taking the intent each one
 * starts with nextStarted and launching it. detail() returns only once tvAutoPin is visible, and
 * enterTradePassword() waits for MallTradePwdDialog before typing. Money is checked in the pin
 * wallet through wallet(), and an Alipay payment succeeds only after ShareManager.paymentsSucceed
 * is set.
 */
package com.velviren.zlb.shop.business.pin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.login.ShareManager
import com.google.gson.JsonObject
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.CreatePinOrderReq
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** Joining a group: confirming the order, paying for it and the result; auto mode. */
class PinJoinTest : MallTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The user's default address (the order area's seed). */
    private fun address(): AddressModel {
        // Only the user's address flagged isDefault qualifies, and first() fails the test if there
        // is none.
        val a = server.data.records("addresses").first { it.str("userId") == "10001" && it.get("isDefault").asBoolean }
        // The record is rebuilt as an AddressModel marked default, giving the id that the order
        // request needs.
        return AddressModel(a.str("id"), a.str("address"), a.str("area"), true, a.str("phone"), a.str("takeName"), "10001")
    }

    private fun wallet() = server.data.find("pinWallets", "userId", "10001")!!.get("balance").asDouble

    /**
     * A visible tvAutoPin is taken as the sign that the page has finished loading.
     */
    private fun detail(id: String): PinGoodsDetailActivity = Robolectric.buildActivity(PinGoodsDetailActivity::class.java,
        Intent(app, PinGoodsDetailActivity::class.java).putExtra("id", id)).setup().get().also { page ->
        waitFor { page.findViewById<View>(R.id.tvAutoPin).visibility == View.VISIBLE }
    }

    private fun enterTradePassword(activity: PinPayNowActivity, password: String) {
        waitFor { shown<MallTradePwdDialog>(activity) != null }
        shown<MallTradePwdDialog>(activity)!!.requireView().findViewById<EditText>(R.id.et_pwd).setText(password)
    }

    @Test
    fun joinPaysFromThePinWalletAndFillsTheGroup() {
        login()
        val page = detail("p1")
        page.findViewById<View>(R.id.tvBuyNow).performClick()
        val confirm = launch<PinConfirmOrderActivity>(nextStarted(page))
        waitFor { texts(confirm).contains("张三 13800000001") }
        assertTrue(texts(confirm).containsAll(listOf("确认订单", "农家土鸡蛋 30枚")))
        confirm.findViewById<View>(R.id.tvAction).performClick()

        val pay = launch<PinPayNowActivity>(nextStarted(confirm))
        // The pin wallet starts at 120, and tvPinWallet is chosen as the way to pay before
        // tvAction asks for the password.
        waitFor { texts(pay).contains("拼团钱包\n账户余额120") }
        pay.findViewById<View>(R.id.tvPinWallet).performClick()
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "654321")
        waitFor { ShadowToast.getTextOfLatestToast() == "交易密码错误" }
        // A wrong password leaves the wallet at 120, and pressing tvAction again brings the dialog
        // back.
        assertEquals(120.0, wallet(), 0.001)
        pay.findViewById<View>(R.id.tvAction).performClick()
        enterTradePassword(pay, "123456")

        val success = launch<PinPaySuccessActivity>(nextStarted(pay))
        // The pay screen finishes once the success screen starts.
        assertTrue(pay.isFinishing)
        assertTrue(texts(success).containsAll(listOf("支付成功", "3人团农家土鸡蛋 30枚", "拼友甲", "拼友乙", "小农")))
        // The third member filled the group: one of the three won, the others got their money back.
        val orders = server.data.records("pinOrders").filter { it.str("pinNo") == "PN1001" }
        assertEquals(3, orders.size)
        assertEquals("3", server.data.find("pinGroups", "pinNo", "PN1001")!!.str("state"))
        assertEquals(1, orders.count { it.str("state") == "3" })
        val mine = orders.single { it.str("userId") == "10001" }
        assertEquals("张三", mine.str("receiveName"))
        // p1 costs 9.90, so the winner ends at 120 - 9.9 = 110.1, while anyone else stays at 120.
        assertEquals(if (mine.str("state") == "3") 110.1 else 120.0, wallet(), 0.001)
        // The user also gets a news record that points at the order.
        assertTrue(server.data.records("news").any { it.str("userId") == "10001" && it.str("otherId") == mine.str("orderId") })
    }

    @Test
    fun alipayJoinsOnlyOncePaid() {
        login()
        // Goods p2 at the default address with payMoney 9.9 lets the pay screen open directly,
        // skipping the detail and confirm steps.
        val req = CreatePinOrderReq("p2", address().id!!, false, "").apply { payMoney = 9.9 }
        val pay = Robolectric.buildActivity(PinPayNowActivity::class.java,
            Intent(app, PinPayNowActivity::class.java).putExtra("data", req)).setup().get()
        // Alipay is already selected when the screen opens.
        assertTrue(pay.findViewById<View>(R.id.tvAliPay).isSelected)
        pay.findViewById<View>(R.id.tvAction).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // A failed payment must leave no p2 order in state "1" for the user.
        assertTrue(server.data.records("pinOrders").none { it.str("goodsId") == "p2" && it.str("userId") == "10001" && it.str("state") == "1" })

        ShareManager.paymentsSucceed = true
        pay.findViewById<View>(R.id.tvAction).performClick()
        val success = launch<PinPaySuccessActivity>(nextStarted(pay))
        assertTrue(texts(success).contains("3人团高山绿茶 250g"))
        val order = server.data.records("pinOrders").single { it.str("goodsId") == "p2" && it.str("userId") == "10001" && it.str("state") == "1" }
        // The order is recorded with payType "2", and the pin wallet is not charged.
        assertEquals("2", order.str("payType"))
        assertEquals(120.0, wallet(), 0.001)
    }

    @Test
    fun joinsPastTheFreeOnesCostVouchersAndTheDailyLimitStops() {
        login()
        // Each call adds [times] of today's t1 orders for the user, dated now and turned into the
        // space-separated form of the server's times by replacing the ISO 'T'.
        fun joinedToday(times: Int) = repeat(times) {
            server.data.insert("pinOrders", JsonObject().apply {
                addProperty("orderId", "x$it"); addProperty("pinNo", "X$it"); addProperty("userId", "10001"); addProperty("goodsId", "p2")
                addProperty("typeId", "t1"); addProperty("state", 2); addProperty("price", 9.9)
                addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            })
        }
        joinedToday(2)
        val page = detail("p1")
        page.findViewById<View>(R.id.tvBuyNow).performClick()
        // After two joins today the free joins are used up, and the prompt offers to continue for
        // 10.0 vouchers.
        waitFor { texts(page).any { it.startsWith("今日免费参与次数已用完") } }
        assertTrue(texts(page).any { it.contains("使用10.0个助农券可继续参团") })
        viewWithText(page, "立即兑换").performClick()
        val confirm = nextStarted(page)
        assertEquals(PinConfirmOrderActivity::class.java.name, confirm.component!!.className)
        // 立即兑换 leads to the confirm screen with the buyTime extra set.
        assertTrue(confirm.getBooleanExtra("buyTime", false))

        joinedToday(3)
        page.findViewById<View>(R.id.tvBuyNow).performClick()
        // Three more joins make five today, which hits the daily cap, so the page shows a refusal
        // instead.
        waitFor { texts(page).contains("今日参与当前模块拼团次数已达到5次,请明日再试") }
        viewWithText(page, "好的").performClick()
        waitFor { !texts(page).contains("好的") }
        // Dismissing the refusal starts nothing.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun autoModeIsBoughtThenSwitchedOnAndOff() {
        login()
        val page = detail("p2")
        val auto = page.findViewById<TextView>(R.id.tvAutoPin)
        assertEquals("自动拼团", auto.text.toString())
        auto.performClick()
        // Without permission, a click on tvAutoPin offers to buy it.
        waitFor { texts(page).any { it.startsWith("您还没有自动拼团权限") } }
        viewWithText(page, "立即兑换").performClick()
        val buyIntent = nextStarted(page)
        val buy = launch<PayAutoPinActivity>(buyIntent)
        assertTrue(texts(buy).contains("权限开通后30天内有效"))
        ShareManager.paymentsSucceed = true
        // The bill count is taken first so that exactly one new bill can be asserted.
        val bills = server.data.records("pinBills").size
        buy.findViewById<View>(R.id.tvAction).performClick()
        val done = launch<AutoPinPaySuccessActivity>(nextStarted(buy))
        assertTrue(texts(done).any { it.startsWith("有效期至 ") })
        // One Alipay bill for the purchase, the one the user paid.
        assertEquals(bills + 1, server.data.records("pinBills").size)
        // PayAutoPinActivity returns RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(buy).resultCode)

        // The result is handed back to the detail page by hand, and the page must then reload its
        // auto info, which is read through bridgeGetAutoInfo.
        shadowOf(page).receiveResult(buyIntent, Activity.RESULT_OK, null)
        waitFor { PinGoodsDetailActivity.bridgeGetAutoInfo(page)?.isAuth == true }
        auto.performClick()
        waitFor { texts(page).any { it.startsWith("您有自动拼团权限") } }
        viewWithText(page, "确认").performClick()
        // Auto mode joined a group of the goods from the pin wallet at once.
        waitFor { auto.text.startsWith("自动拼团中") }
        assertEquals("拼团中\n分享好友参与", page.findViewById<TextView>(R.id.tvBuyNow).text.toString())
        // The auto-joined p2 group costs 9.9: 120 - 9.9 = 110.1.
        assertEquals(110.1, wallet(), 0.001)

        auto.performClick()
        // Switching auto mode off also asks for confirmation, and the label returns to 自动拼团.
        waitFor { texts(page).contains("确认要关闭自动拼团权限吗？") }
        viewWithText(page, "确认").performClick()
        waitFor { auto.text.toString() == "自动拼团" }
    }
}
