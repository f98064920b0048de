/*
 * Runs the voucher goods search screen through a keyword search, a price sort and a result click.
 * It then checks the search history, which a later instance of the screen reads and clears. The
 * history outlives an activity instance, so the screen is built three times: once to search, once
 * to see the history kept, and once to see it emptied.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.business.model.SearchRecord
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.clickRow
import testkit.items

/** Searching voucher goods: keyword, sort, the local history and clearing it. */
class MiliSearchActivityTest : MallTest() {

    @Test
    fun searchesSortsAndKeepsHistory() {
        val search = Robolectric.buildActivity(MiliSearchActivity::class.java).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rvResultList)
        // A blank keyword searches nothing.
        search.findViewById<EditText>(R.id.etContent).setText("  ")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // The blank keyword leaves the results panel gone.
        assertEquals(View.GONE, search.findViewById<View>(R.id.llSearchResult).visibility)

        // The apples are taken off the shelf: no longer found.
        server.data.find("riceGoods", "id", "g6")!!.addProperty("state", 2)
        search.findViewById<EditText>(R.id.etContent).setText("5kg")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // g6 would match "5kg" too, but its state 2 keeps it out of the results. Every result
        // shown must contain 5kg in its name.
        waitFor { results.items<Goods>().map { it.id }.containsAll(listOf("g1", "g3")) }
        assertTrue(results.items<Goods>().none { it.id == "g6" })
        assertTrue(results.items<Goods>().all { it.goodsName.contains("5kg") })
        search.findViewById<View>(R.id.tvPrice).performClick()
        // tapping tvPrice sorts by ascending price. At least two results are needed for the order
        // check to mean anything.
        waitFor { results.items<Goods>().map { it.price!! }.let { it.size >= 2 && it == it.sorted() } }
        clickRow(results, 1)
        // Clicking row 1 opens that row's goods by id.
        assertEquals(results.items<Goods>()[1].id, shadowOf(search).nextStartedActivity.getStringExtra("id"))

        // The keyword is in the history of the next search, until the history is cleared.
        val again = Robolectric.buildActivity(MiliSearchActivity::class.java).setup().get()
        val history = again.findViewById<RecyclerView>(R.id.rvHistoryList)
        assertEquals(listOf("5kg"), history.items<SearchRecord>().map { it.content })
        again.findViewById<View>(R.id.tvDelete).performClick()
        waitFor { shown<CommonDialogFragment>(again) != null }
        // right_tv confirms the clear. The list empties in place and stays empty for a new
        // instance of the screen.
        shown<CommonDialogFragment>(again)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        waitFor { history.items<SearchRecord>().isEmpty() }
        assertTrue(Robolectric.buildActivity(MiliSearchActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.rvHistoryList).items<SearchRecord>().isEmpty())
    }
}
