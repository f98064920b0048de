/*
 * Checks a first-level category tab on the main screen's Home: the tab titles, and the tab's
 * sub-category row, banner and goods. It also checks where sub-category clicks lead and how a long
 * sub-category list is cut with a trailing entry. openTab waits until the pager has the wanted
 * page, selects it, then finds the HomeClassifyGoodsFragment whose "id" argument matches. The
 * second test seeds ten extra sub-categories before MainActivity is built, so the tab loads them
 * on its first fetch.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.AllClassifyActivity
import com.velviren.zlb.shop.business.home.ClassifyGoodsActivity
import com.velviren.zlb.shop.business.mili_mall.MiliSearchActivity
import com.velviren.zlb.shop.business.home.adapter.MyBannerAdapter
import com.velviren.zlb.shop.business.model.AdModel
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.business.model.Goods
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import testkit.clickRow
import testkit.homePage
import testkit.items

/** A first-level category's tab on Home: its sub-categories, banner and goods. */
class HomeClassifyGoodsFragmentTest : MallTest() {

    private fun openTab(main: MainActivity, index: Int, id: String): View {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val pager = home.requireView().findViewById<ViewPager>(R.id.mViewPager)
        // A missing adapter counts as zero pages; the pager needs more than index pages before the
        // page can be selected.
        waitFor { (pager.adapter?.count ?: 0) > index }
        pager.currentItem = index
        return homePage<HomeClassifyGoodsFragment>(main) { it.arguments?.getString("id") == id }.requireView()
    }

    @Test
    fun browsesACategoryTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reaching the recommend page first ensures Home has been shown before its tabs are looked
        // up.
        homePage<RecommendFragment>(main)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.mTab)
        // Three tabs: the recommend page first, then one per first-level category.
        waitFor { tabs.tabCount == 3 }
        assertEquals(listOf("推荐", "新鲜水果", "粮油米面"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        val view = openTab(main, 1, "c1")
        val subs = view.findViewById<RecyclerView>(R.id.rvClassifies)
        val goods = view.findViewById<RecyclerView>(R.id.mRvList)
        @Suppress("UNCHECKED_CAST")
        val banner = view.findViewById<Banner<AdModel, *>>(R.id.mBannerView)
        // The goods count is only a lower bound; the test relies on every goods belonging to c1,
        // not on an exact number.
        waitFor { subs.items<ClassifyModel>().size == 3 && goods.items<Goods>().size >= 4 && banner.realCount == 1 }
        assertEquals(listOf("苹果", "柑橘", "时令鲜果"), subs.items<ClassifyModel>().map { it.classifyName })
        assertEquals("当季水果", (banner.adapter as MyBannerAdapter).getData(0).title)
        assertTrue(goods.items<Goods>().all { it.classifyIdOne == "c1" })

        clickRow(subs, 1)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ClassifyGoodsActivity::class.java.name, next.component!!.className)
        // Row 1 is c12; the whole ClassifyModel travels as a serializable extra under "data".
        assertEquals("c12", (next.getSerializableExtra("data") as ClassifyModel).id)

        // The search box belongs to HomeFragment, not to the tab, so it is looked up in the home
        // view.
        home.requireView().findViewById<View>(R.id.llSearch).performClick()
        assertEquals(MiliSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun manySubCategoriesEndWithMore() {
        // Ten added children of c2, with sort values 10 to 19 stored as strings, placed after the
        // two existing sub-categories.
        repeat(10) { i ->
            server.data.insert("classifies", JsonObject().apply {
                addProperty("id", "x$i"); addProperty("classifyName", "杂粮$i")
                addProperty("parentClassifyId", "c2"); addProperty("parentClassifyName", "粮油米面")
                addProperty("sort", (10 + i).toString())
            })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        homePage<RecommendFragment>(main)
        val subs = openTab(main, 2, "c2").findViewById<RecyclerView>(R.id.rvClassifies)
        // With 2 + 10 = 12 sub-categories the row holds 10 entries: nine real ones and a tenth
        // "more" entry.
        waitFor { subs.items<ClassifyModel>().size == 10 }
        assertEquals(listOf("大米", "食用油", "杂粮0"), subs.items<ClassifyModel>().take(3).map { it.classifyName })
        assertEquals("更多", subs.items<ClassifyModel>()[9].classifyName)

        clickRow(subs, 9)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AllClassifyActivity::class.java.name, next.component!!.className)
        // The "more" entry opens the full category tree with the parent id c2.
        assertEquals("c2", next.getStringExtra("id"))
    }
}
