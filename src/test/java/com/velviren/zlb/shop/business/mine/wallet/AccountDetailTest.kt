/*
 * Checks that the account detail screen, opened by a logged-in user, lists its cash ledger rows
 * newest first as title, time and signed amount.
 */
package com.velviren.zlb.shop.business.mine.wallet

import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

class AccountDetailTest : MallTest() {

    @Test
    fun listsTheCashLedgerNewestFirst() {
        login()
        val activity = Robolectric.buildActivity(AccountDetailActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 2 && texts(activity).contains("提现") }
        val shown = texts(activity)
        // The 03-06 withdrawal of -100.0 must come before the 03-05 shop sale of +368.5, with
        // outflows signed minus and inflows plus.
        assertEquals(listOf("提现", "2024-03-06 10:00:00", "-100.0", "店铺卖货", "2024-03-05 10:00:00", "+368.5"),
            shown.subList(shown.indexOf("提现"), shown.indexOf("+368.5") + 1))
    }
}
