/*
 * Covers the shop's wallet as the signed-in owner: the balance, the withdrawal records,
 * withdrawing to a bound Alipay account, binding WeChat, and the income and expense pages.
 * Withdrawing goes through a minimum amount check and a trade password dialog; the shop record is
 * polled to see the balance move only once the right password is given. The record pages are
 * ViewPager pages, each loading its own kind of record, so the tests wait for the resumed page's
 * doneType before reading its rows.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.viewpager.widget.ViewPager
import app.login.ShareManager
import com.ralbefen.mall.R
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.business.merchant.fragment.MerchantWalletRecordFragment
import com.velviren.zlb.shop.business.mine.wallet.WithdrawSuccessActivity
import com.velviren.zlb.shop.common.dialog.MerchantWithdrawPwdDialog
import com.velviren.zlb.shop.databinding.ActivityMerchantWithdrawActivityBindingImpl
import com.zm.share.model.WxInfo
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop's wallet: balance, income and expense records by kind, withdrawals, binding WeChat for them. */
class MerchantWalletTest : MerchantScreens() {

    /**
     * Only texts that are one of the known record kinds are kept, giving one name per record row.
     */
    private fun names(activity: MerchantWalletRecordActivity) =
        texts(page<MerchantWalletRecordFragment>(activity).requireView()).filter { it in KINDS }

    @Test
    fun showsTheBalanceAndTheWithdrawals() {
        login()
        val wallet = open<MerchantWalletActivity>()
        see(wallet, "1280.50")
        tap(wallet, "提现记录")
        val records = follow<MerchantWithdrawRecordActivity>(wallet)
        // follow started the records screen, so the wallet screen is still there to be tapped
        // afterwards.
        see(records, "150")
        waitFor { texts(records).containsAll(listOf("已通过", "待审核", "已拒绝", "￥100", "￥50", "￥30")) }
        tap(wallet, "提现")
        // follow consumed the first intent, so this reads the one the withdraw tap started.
        assertEquals(MerchantWithdrawActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        tap(wallet, "收支明细")
        assertEquals(MerchantWalletRecordActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    fun withdrawsToAlipayWithTheTradePassword() {
        login()
        // The owner has bound an Alipay account (the security screens do that).
        server.data.user("10001")!!.apply { addProperty("aliAccount", "13800000001"); addProperty("aliName", "张三") }
        val shop = record("merchants", "id", "501")
        val wallet = open<MerchantWalletActivity>()
        tap(wallet, "提现")
        val withdraw = follow<MerchantWithdrawActivity>(wallet)
        see(withdraw, "张三")
        // The amount is the only shown input on the form.
        inputs(withdraw).single().setText("5")
        tap(withdraw, "确认提现")
        // Five is below the minimum, so the request is refused before any password is asked.
        assertEquals("最低提现金额为10.0元", toast())

        // Enters 100, confirms, and types the given password into the dialog that confirming
        // opens.
        fun pay(password: String) {
            inputs(withdraw).single().setText("100")
            tap(withdraw, "确认提现")
            waitFor { shown<MerchantWithdrawPwdDialog>(withdraw) != null }
            shown<MerchantWithdrawPwdDialog>(withdraw)!!.dialog!!.findViewById<PasswordInputEdt>(R.id.et_pwd).setText(password)
        }
        pay("111111")
        waitFor { toast() == "交易密码错误" }
        // A wrong password leaves the balance as it was.
        assertEquals(1280.5, shop.get("balance").asDouble, 0.001)
        pay("123456")
        follow<WithdrawSuccessActivity>(withdraw)
        // The right password moves the money: 1280.5 minus the 100 withdrawn leaves 1180.5, and
        // the frozen balance reads 150.
        assertEquals(1180.5 to 150.0, shop.get("balance").asDouble to shop.get("balanceFreeze").asDouble)
        val made = server.data.records("merchantWithdrawals").last()
        // The newest withdrawal record holds the amount as 100.0, with accountType 1 and state 0.
        assertEquals(listOf("100.0", "1", "0"), listOf("amount", "accountType", "state").map { made.str(it) })
    }

    @Test
    fun bindsWechatOnlyWhenSignedInToIt() {
        login()
        val withdraw = open<MerchantWithdrawActivity>()
        val form = withdraw.binding as ActivityMerchantWithdrawActivityBindingImpl
        form.allInButton.performClick() // the WeChat choice
        waitFor { form.cancelButton.isShown } // its bind button, shown while no WeChat is bound
        form.cancelButton.performClick()
        // With no WeChat account signed in through ShareManager, binding fails.
        waitFor { toast() == "绑定失败" }
        // Setting wxAccount stands in for signing in to WeChat; its open id and name are what get
        // bound.
        ShareManager.wxAccount = WxInfo("", "wx-open-9", "", "微信用户")
        form.cancelButton.performClick()
        waitFor { toast() == "绑定成功" }
        // The bound open id and name are stored on the user's server record.
        assertEquals("wx-open-9" to "微信用户", server.data.user("10001")!!.let { it.str("wxOpenId") to it.str("wxName") })
    }

    @Test
    fun listsIncomeAndExpenseRecordsByKind() {
        login()
        val activity = open<MerchantWalletRecordActivity>()
        // The first page lists all six records of the known kinds.
        waitFor { names(activity).size == 6 }
        assertTrue(texts(page<MerchantWalletRecordFragment>(activity).requireView()).containsAll(listOf("￥64.90", "-￥25")))

        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 4
        // Page 4 loads records of doneType 225, which here are the two withdrawals.
        waitFor { page<MerchantWalletRecordFragment>(activity).doneType == "225" }
        waitFor { names(activity) == listOf("提现", "提现") }
        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        // Page 1 loads doneType 227, which here are the two order incomes.
        waitFor { page<MerchantWalletRecordFragment>(activity).doneType == "227" }
        waitFor { names(activity) == listOf("用户下单", "用户下单") }
    }

    private companion object {
        /**
         * The record kind names the lists show, used by names to pick the rows out of all the
         * page's texts.
         */
        val KINDS = setOf("用户下单", "用户退款", "分享红包", "提现")
    }
}
