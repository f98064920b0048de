/*
 * Opens the hot-sale list and checks it holds g1, g2 and g4 and none of g3, g5 or g6. It then asks
 * for sales order and opens the second row, checking that the started detail intent carries that
 * row's id.
 */
package com.velviren.zlb.shop.business.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.clickRow
import testkit.items

/** The hot-sale list: the recommended goods, by sales on request, each opening its detail. */
class HotRecommendListActivityTest : MallTest() {

    @Test
    fun listsHotGoodsBySales() {
        val hot = Robolectric.buildActivity(HotRecommendListActivity::class.java).setup().get()
        val list = hot.findViewById<RecyclerView>(R.id.mRvList)
        waitFor { list.items<Goods>().map { it.id }.containsAll(listOf("g1", "g2", "g4")) }
        assertTrue(list.items<Goods>().none { it.id in listOf("g3", "g5", "g6") })
        hot.findViewById<View>(R.id.tvSellCount).performClick()
        // The size > 2 check keeps an empty or one-row list from passing as trivially sorted.
        // buyCount!! assumes every goods has a sales count.
        waitFor { list.items<Goods>().map { it.buyCount!! }.let { it.size > 2 && it == it.sortedDescending() } }

        clickRow(list, 1)
        val next = shadowOf(hot).nextStartedActivity
        assertEquals(MiliGoodsDetailActivity::class.java.name, next.component!!.className)
        // The id is read after sorting, so it follows whichever goods the sales order put second.
        assertEquals(list.items<Goods>()[1].id, next.getStringExtra("id"))
    }
}
