package com.velviren.zlb.shop.business.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest
import testkit.items

/** The Home tab's recommend page: banners, hot goods and guess-you-like with its filter bar. */
class RecommendFragmentTest : MallTest() {

    private fun names(view: View, id: Int) = view.findViewById<RecyclerView>(id).items<Goods>().map { it.goodsName }

    private fun prices(view: View) = view.findViewById<RecyclerView>(R.id.mRvList).items<Goods>().map { it.price!! }

    @Test
    fun browsesBannersHotGoodsAndGuessYouLike() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var page: RecommendFragment
        waitFor {
            val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            home?.childFragmentManager?.fragments?.filterIsInstance<RecommendFragment>()?.firstOrNull()
                ?.also { page = it } != null
        }
        val view = page.requireView()
        waitFor { names(view, R.id.mRvList).size >= 6 && names(view, R.id.recycler_hot).size >= 3 }
        assertTrue(names(view, R.id.recycler_hot).containsAll(listOf("五常大米 5kg", "烟台红富士 3kg", "农家土鸡蛋 30枚")))

        // Price, rising; then price again, falling.
        view.findViewById<View>(R.id.llPrice).performClick()
        waitFor { prices(view).let { it == it.sorted() } }
        view.findViewById<View>(R.id.llPrice).performClick()
        waitFor { prices(view).let { it == it.sortedDescending() } }
    }
}
