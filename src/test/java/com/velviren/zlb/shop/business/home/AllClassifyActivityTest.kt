/*
 * Drives the category screens end to end under Robolectric. It builds AllClassifyActivity and
 * checks its two-column tree, then follows a sub-category row into ClassifyGoodsActivity, toggles
 * price sorting, and finally opens a goods detail. Each hop builds the next activity from the
 * intent the previous one recorded as started, so the steps only work in this order.
 */
package com.velviren.zlb.shop.business.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.clickRow
import testkit.items

/** The whole category tree, a category's goods, and a goods of it. */
class AllClassifyActivityTest : MallTest() {

    @Test
    fun opensACategoryOfTheTreeAndItsGoods() {
        val all = Robolectric.buildActivity(AllClassifyActivity::class.java).setup().get()
        val left = all.findViewById<RecyclerView>(R.id.rvLeft)
        val right = all.findViewById<RecyclerView>(R.id.rvRight)
        // The right column flattens the tree: each first-level name is followed by its children.
        // With 2 parents having 3 and 2 children, that gives 2 + 3 + 2 = 7 rows, as the next
        // assertion spells out.
        waitFor { right.items<ClassifyModel>().size == 7 }
        assertEquals(listOf("新鲜水果", "粮油米面"), left.items<ClassifyModel>().map { it.classifyName })
        assertEquals(listOf("新鲜水果", "苹果", "柑橘", "时令鲜果", "粮油米面", "大米", "食用油"),
            right.items<ClassifyModel>().map { it.classifyName })

        // Row 1 is the first child under the first heading. The goods check below accepts c11 at
        // either category level, so that row stands for c11.
        clickRow(right, 1)
        val next = shadowOf(all).nextStartedActivity
        assertEquals(ClassifyGoodsActivity::class.java.name, next.component!!.className)
        val goods = Robolectric.buildActivity(ClassifyGoodsActivity::class.java, next).setup().get()
        val list = goods.findViewById<RecyclerView>(R.id.mRvList)
        waitFor { list.items<Goods>().isNotEmpty() }
        assertTrue(list.items<Goods>().all { it.classifyIdOne == "c11" || it.classifyIdTwo == "c11" })
        assertTrue(list.items<Goods>().map { it.id }.containsAll(listOf("g2", "g6")))

        // Price, rising, then falling.
        goods.findViewById<View>(R.id.tvPrice).performClick()
        // The first click sorts by rising price and the second flips it to falling. price!!
        // assumes every listed goods has a price.
        waitFor { list.items<Goods>().map { it.price!! }.let { it == it.sorted() } }
        goods.findViewById<View>(R.id.tvPrice).performClick()
        waitFor { list.items<Goods>().map { it.price!! }.let { it == it.sortedDescending() } }

        clickRow(list, 0)
        val detail = shadowOf(goods).nextStartedActivity
        assertEquals(MiliGoodsDetailActivity::class.java.name, detail.component!!.className)
        // The expected id is read from the list after sorting, so it is whichever goods the
        // falling order put first.
        assertEquals(list.items<Goods>()[0].id, detail.getStringExtra("id"))
    }
}
