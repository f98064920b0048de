package com.velviren.zlb.shop.business.merchant

import androidx.viewpager.widget.ViewPager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.fragment.MerchantWalletRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop's wallet: balance, income and expense records by kind, withdrawals. */
class MerchantWalletTest : MerchantScreens() {

    private fun names(activity: MerchantWalletRecordActivity) =
        texts(page<MerchantWalletRecordFragment>(activity).requireView()).filter { it in KINDS }

    @Test
    fun showsTheBalanceAndTheWithdrawals() {
        login()
        val wallet = open<MerchantWalletActivity>()
        see(wallet, "1280.50")
        tap(wallet, "Withdrawal records")
        val records = follow<MerchantWithdrawRecordActivity>(wallet)
        see(records, "150")
        assertTrue(texts(records).containsAll(listOf("已通过", "待审核", "已拒绝", "￥100", "￥50", "￥30")))
        tap(wallet, "Withdraw")
        assertEquals(MerchantWithdrawActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        tap(wallet, "Wallet records")
        assertEquals(MerchantWalletRecordActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    fun listsIncomeAndExpenseRecordsByKind() {
        login()
        val activity = open<MerchantWalletRecordActivity>()
        waitFor { names(activity).size == 6 }
        assertTrue(texts(page<MerchantWalletRecordFragment>(activity).requireView()).containsAll(listOf("￥64.90", "-￥25")))

        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 4
        waitFor { page<MerchantWalletRecordFragment>(activity).doneType == "225" }
        waitFor { names(activity) == listOf("提现", "提现") }
        activity.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        waitFor { page<MerchantWalletRecordFragment>(activity).doneType == "227" }
        waitFor { names(activity) == listOf("用户下单", "用户下单") }
    }

    private companion object {
        val KINDS = setOf("用户下单", "用户退款", "分享红包", "提现")
    }
}
