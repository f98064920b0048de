package com.velviren.zlb.shop.business.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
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
        waitFor { list.items<Goods>().size == 3 }
        hot.findViewById<View>(R.id.tvSellCount).performClick()
        waitFor { list.items<Goods>().map { it.id } == listOf("g2", "g1", "g4") }

        clickRow(list, 0)
        val next = shadowOf(hot).nextStartedActivity
        assertEquals(MiliGoodsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("g2", next.getStringExtra("id"))
    }
}
