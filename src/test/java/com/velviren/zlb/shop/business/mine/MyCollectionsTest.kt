/*
 * Opens the collections screen for the logged-in user and checks that the two collected goods
 * appear newest first, by comparing their positions among the shown texts. It then checks that
 * tapping the second row starts the goods detail screen with that item's id.
 */
package com.velviren.zlb.shop.business.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

class MyCollectionsTest : MallTest() {

    @Test
    fun showsTheCollectedGoodsNewestFirstAndOpensOne() {
        login()
        val activity = Robolectric.buildActivity(MyCollectionsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRvList)
        waitFor { list.adapter!!.itemCount == 2 && texts(activity).contains("土蜂蜜 500g") }
        val shown = texts(activity)
        assertTrue(shown.indexOf("土蜂蜜 500g") < shown.indexOf("高山绿茶 250g"))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        // Row 1 is the older item, so its id is the one passed on.
        assertEquals("g101", detail.getStringExtra("id"))
    }
}
