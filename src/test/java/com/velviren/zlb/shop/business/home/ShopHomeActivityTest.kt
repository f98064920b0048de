/*
 * Tests shop m1's home page: its name and goods, opening a goods, and searching within the shop.
 * It also checks that an empty search clears earlier results and that pull-to-refresh picks up
 * goods added on the server meanwhile. shopWithItsGoods builds the page from an intent with the
 * shop id and waits for its four goods. The search screen is then built from the intent the shop
 * page started, which carries the shop id as "mid".
 */
package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ralbefen.mall.R
import com.google.gson.JsonObject
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.clickRow
import testkit.items
import testkit.swipe

/** A shop's home page and a search among its goods. */
class ShopHomeActivityTest : MallTest() {

    @Test
    fun visitsTheShopAndSearchesInIt() {
        val shop = shopWithItsGoods()
        val list = shop.findViewById<RecyclerView>(R.id.mRvList)
        assertEquals("绿野农场", shop.findViewById<TextView>(R.id.tvShopName).text.toString())
        clickRow(list, 0)
        assertEquals(GoodsDetailActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)

        shop.findViewById<View>(R.id.tvContent).performClick()
        val next = shadowOf(shop).nextStartedActivity
        // The search gets the merchant id under "mid", which is what restricts its results to this
        // shop.
        assertEquals("m1", next.getStringExtra("mid"))
        val search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
        search.findViewById<EditText>(R.id.etContent).setText("米")
        search.findViewById<View>(R.id.tvSearch).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rvResultList)
        // Two hits for the keyword within m1.
        waitFor { results.items<Goods>().size == 2 }
        // Only this shop's goods: the other shop's black rice is left out.
        search.findViewById<View>(R.id.tvPrice).performClick()
        // The expected order after the price click is by rising price, so the millet comes before
        // the rice.
        waitFor { results.items<Goods>().map { it.goodsName } == listOf("有机小米 2.5kg", "富硒大米 10kg") }
        clickRow(results, 1)
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // Row 1 after the price sort is the rice, mg4.
        assertEquals("mg4", detail.getStringExtra("id"))
    }

    @Test
    fun aSearchThatFindsNothingLeavesNoEarlierGoods() {
        // The search screen is built directly with a mid, without going through a shop page.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("mid", "m1")
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rvResultList)
        search.findViewById<EditText>(R.id.etContent).setText("米")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // Waiting for a row's text as well as the count ensures the rows were actually bound, not
        // only the adapter filled.
        waitFor { results.items<Goods>().size == 2 && texts(results).contains("富硒大米 10kg") }
        settle() // the rows are drawn, their pictures too, before the next search

        search.findViewById<EditText>(R.id.etContent).setText("榴莲")
        search.findViewById<View>(R.id.tvSearch).performClick()
        settle()
        // With no hits the only text left is the empty message, so none of the previous two goods
        // may linger in the list.
        assertEquals(listOf("没有找到相关商品"), texts(results))
    }

    @Test
    fun pullingToRefreshShowsTheShopsGoodsAnew() {
        val shop = shopWithItsGoods()
        val list = shop.findViewById<RecyclerView>(R.id.mRvList)
        // The shop puts up one more goods while its page is open.
        server.data.insert("riceGoods", JsonObject().apply {
            // With merchantId m1 and state 1, the new record is expected to show up in this shop's
            // refreshed list below.
            addProperty("id", "g9"); addProperty("goodsName", "新米 5kg"); addProperty("price", 49.9)
            addProperty("merchantId", "m1"); addProperty("state", 1)
        })

        // Pulled down from the top of the list far past the header.
        val refresh = shop.findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout)
        // A drag from y=100 to y=430, 330 pixels, is enough to pass the header and trigger the
        // refresh.
        swipe(refresh, 100f, 430f)
        // Refreshing is already true right after the swipe. Only after settle() does the new list
        // arrive and the flag drop.
        assertTrue(refresh.isRefreshing)
        settle()
        // Five ids: the four shown before plus the newly inserted g9.
        assertEquals(setOf("g1", "g2", "g3", "g6", "g9"), list.items<Goods>().map { it.id }.toSet())
        assertFalse(refresh.isRefreshing)
    }

    /** Shop m1's home once its four goods are shown. */
    private fun shopWithItsGoods(): ShopHomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity::class.java).putExtra("id", "m1")
        val shop = Robolectric.buildActivity(ShopHomeActivity::class.java, intent).setup().get()
        waitFor { shop.findViewById<RecyclerView>(R.id.mRvList).items<Goods>().size == 4 }
        return shop
    }
}
