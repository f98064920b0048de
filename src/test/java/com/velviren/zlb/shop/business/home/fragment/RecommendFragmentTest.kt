package com.velviren.zlb.shop.business.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.model.Goods
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest
import testkit.items

/** The Home tab's recommend page: banners, hot goods and guess-you-like with its filter bar. */
class RecommendFragmentTest : MallTest() {

    private fun names(view: View, id: Int) = view.findViewById<RecyclerView>(id).items<Goods>().map { it.goodsName }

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
        waitFor { names(view, R.id.mRvList).size == 6 && names(view, R.id.recycler_hot).size == 3 }
        assertEquals(listOf("五常大米 5kg", "烟台红富士 3kg", "农家土鸡蛋 30枚"), names(view, R.id.recycler_hot))

        // Price, rising; then price again, falling.
        view.findViewById<View>(R.id.llPrice).performClick()
        waitFor { names(view, R.id.mRvList).first() == "烟台红富士 3kg" }
        view.findViewById<View>(R.id.llPrice).performClick()
        waitFor { names(view, R.id.mRvList).first() == "压榨菜籽油 5L" }
    }
}
