/*
 * Drives the group-buy wallet screens end to end against the backend that MallTest starts. Each
 * test signs in, reaches PinWalletActivity, and clicks through to the withdraw, record or
 * account-line screen. Each next screen is built from the intent the previous one started, taken
 * with nextStarted and built with launch. waitFor runs the main looper until the backend's answer
 * is drawn. Assertions read the shown texts and the backend's JSON records in server.data, which
 * some tests edit first to set up the user's Alipay account, contribution score and records.
 */
package com.velviren.zlb.shop.business.pin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.login.ShareManager
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.common.dialog.TradePwdDialog
import com.zm.share.model.WxInfo
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** The group-buy wallet: withdrawing to Alipay, binding WeChat, the withdrawals and the account's lines. */
class PinWalletTest : MallTest() {

    /**
     * Looks the record up again on each call, so it shows what the backend wrote after the
     * withdrawal; the !! fails the test if user 10001 has no wallet.
     */
    private fun wallet() = server.data.find("pinWallets", "userId", "10001")!!

    /**
     * Builds the wallet screen directly instead of going through MainActivity's Mine tab, and
     * returns only once the balance has loaded.
     */
    private fun openWallet() = Robolectric.buildActivity(PinWalletActivity::class.java).setup().get().also { page ->
        waitFor { page.findViewById<TextView>(R.id.tvBalance).text.isNotEmpty() }
    }

    @Test
    fun withdrawingToAlipayCostsContributionValue() {
        login()
        server.data.user("10001")!!.apply { addProperty("aliAccount", "13800000001"); addProperty("aliName", "张三") }
        val account = server.data.find("accounts", "userId", "10001")
            ?: server.data.insert("accounts", JsonObject().apply { addProperty("userId", "10001") })
        account.addProperty("contributionScore", 300)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        waitFor { texts(main).contains("拼团钱包") }
        click(main, "拼团钱包")
        val page = launch<PinWalletActivity>(nextStarted(main))
        waitFor { page.findViewById<TextView>(R.id.tvBalance).text.isNotEmpty() }
        assertEquals("120", page.findViewById<TextView>(R.id.tvBalance).text.toString())
        page.findViewById<View>(R.id.tvWithdraw).performClick()
        val withdraw = launch<PinWithdrawActivity>(nextStarted(page))
        viewWithText(withdraw, "支付宝").performClick()
        waitFor { texts(withdraw).any { it.startsWith("张三\n") } }
        val amount = withdraw.findViewById<EditText>(R.id.input_edit)
        amount.setText("15")
        viewWithText(withdraw, "确认提现").performClick()
        // 15 is not a multiple of 10, so the screen only shows this toast and no confirmation
        // appears.
        assertEquals("提现金额应为10.0的倍数", ShadowToast.getTextOfLatestToast())

        amount.setText("20")
        viewWithText(withdraw, "确认提现").performClick()
        // 20 passes the multiple-of-10 check, and the confirmation states the cost of 10
        // contribution value.
        waitFor { texts(withdraw).contains("提现需要消耗10贡献值，是否确认提现?") }
        viewWithText(withdraw, "确认").performClick()
        waitFor { shown<TradePwdDialog>(withdraw) != null }
        // The test does nothing after filling in the six-digit password, yet expects the success
        // screen, so filling it in submits the withdrawal.
        shown<TradePwdDialog>(withdraw)!!.requireView().findViewById<EditText>(R.id.et_pwd).setText("123456")
        assertEquals(PinWithdrawSuccessActivity::class.java.name, nextStarted(withdraw).component!!.className)

        // The shown balance of 120 less the 20 withdrawn gives 100, and 300 contribution less 10
        // gives 290.
        assertEquals(100.0, wallet().get("balance").asDouble, 0.001)
        assertEquals(20.0, wallet().get("withdrawTotal").asDouble, 0.001)
        assertEquals(290.0, account.get("contributionScore").asDouble, 0.001)
        assertEquals("13800000001", server.data.records("pinWithdrawals").single().str("accountNo"))
    }

    @Test
    fun aLoneDotInTheAmountShowsNoNetAmount() {
        login()
        val page = openWallet()
        page.findViewById<View>(R.id.tvWithdraw).performClick()
        val withdraw = launch<PinWithdrawActivity>(nextStarted(page))
        waitFor { texts(withdraw).any { it.startsWith("提现需扣除") } }
        val amount = withdraw.findViewById<EditText>(R.id.input_edit)
        amount.setText("20")
        waitFor { texts(withdraw).any { it.startsWith("实际到账：") } }
        amount.setText(".")
        // Because the net-amount line must be absent, there is nothing to wait for, so settle lets
        // the pending redraw run before the check.
        settle()
        assertTrue(texts(withdraw).none { it.startsWith("实际到账") })
    }

    @Test
    fun bindsWechatOnlyWhenSignedInToIt() {
        login()
        val page = openWallet()
        page.findViewById<View>(R.id.tvWithdraw).performClick()
        val withdraw = launch<PinWithdrawActivity>(nextStarted(page))
        // WeChat is the choice it opens with.
        viewWithText(withdraw, "设置账户").performClick()
        // startServer cleared ShareManager.wxAccount, so this first attempt has no WeChat sign-in
        // and binding fails.
        waitFor { ShadowToast.showedToast("绑定失败") }
        // The second argument is what the backend then stores as wxOpenId, and the fourth is the
        // name the screen shows.
        ShareManager.wxAccount = WxInfo("", "wx-open-9", "", "微信用户")
        viewWithText(withdraw, "设置账户").performClick()
        waitFor { texts(withdraw).any { it.contains("微信用户") } }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals("wx-open-9", server.data.user("10001")!!.str("wxOpenId"))
    }

    @Test
    fun recordsListTheWithdrawalsAndEveryLineOfTheAccount() {
        login()
        // The amount is stored as 30 but listed as "-30.0", and the ledger line's -30 is listed
        // the same way.
        server.data.insert("pinWithdrawals", JsonObject().apply {
            addProperty("userId", "10001"); addProperty("amount", 30); addProperty("accountType", "1"); addProperty("state", 0)
            addProperty("createTime", "2024-05-04 10:00:00")
        })
        server.data.insert("pinLedger", JsonObject().apply {
            addProperty("userId", "10001"); addProperty("amount", -30); addProperty("doneType", "225"); addProperty("mark", "提现至支付宝")
            addProperty("createTime", "2024-05-04 10:00:00")
        })
        val page = openWallet()
        page.findViewById<View>(R.id.tvWithdrawRecord).performClick()
        val withdrawals = launch<PinWithdrawRecordActivity>(nextStarted(page))
        waitFor { texts(withdrawals).contains("-30.0") }
        assertTrue(texts(withdrawals).containsAll(listOf("提现", "2024-05-04 10:00:00")))

        page.findViewById<View>(R.id.tvAccountDetail).performClick()
        val lines = launch<PinAccountRecordActivity>(nextStarted(page))
        waitFor { texts(lines).contains("-30.0") }
        // The "+9.9" and "+110.1" lines are not inserted by this test, so they come from the
        // backend's own data for user 10001.
        assertTrue(texts(lines).containsAll(listOf("提现", "用户退款", "+9.9", "平台奖励", "+110.1")))
    }
}
