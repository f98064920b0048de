package com.velviren.zlb.shop.business.merchant

import androidx.viewpager.widget.ViewPager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.fragment.MerchantWalletRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shop's wallet: balance, income and expense records by kind, withdrawals. */
class MerchantWalletTest : MerchantScreens() {

    private fun names(activity: MerchantWalletRecordActivity) =
        texts(page<MerchantWalletRecordFragment>(activity).requireView()).filter { it in KINDS }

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
