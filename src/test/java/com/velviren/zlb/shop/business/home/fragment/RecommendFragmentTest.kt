/*
 * Tests the recommend page on Home: its hot-goods and guess-you-like lists with price sorting, and
 * the link to the full hot list. It also checks where each of five banners leads, and that partner
 * links go to a browser chooser. The names and prices helpers read a list's Goods, and start
 * builds a fresh MainActivity. Each test reaches the page through homePage before touching its
 * views.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.home.ShopHomeActivity
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import com.velviren.zlb.shop.business.home.adapter.MyBannerAdapter
import com.velviren.zlb.shop.business.model.AdModel
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.common.WebActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest
import testkit.homePage
import testkit.items

/** The Home tab's recommend page: banners and where they lead, hot goods, guess-you-like, links. */
class RecommendFragmentTest : MallTest() {

    private fun names(view: View, id: Int) = view.findViewById<RecyclerView>(id).items<Goods>().map { it.goodsName }

    /**
     * price!! assumes every guess-you-like goods has a price.
     */
    private fun prices(view: View) = view.findViewById<RecyclerView>(R.id.mRvList).items<Goods>().map { it.price!! }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun browsesHotGoodsAndGuessYouLike() {
        val main = start()
        val view = homePage<RecommendFragment>(main).requireView()
        // At least six guess-you-like goods and three hot goods must be loaded before the checks.
        waitFor { names(view, R.id.mRvList).size >= 6 && names(view, R.id.recycler_hot).size >= 3 }
        assertTrue(names(view, R.id.recycler_hot).containsAll(listOf("五常大米 5kg", "烟台红富士 3kg", "农家土鸡蛋 30枚")))

        // Price, rising; then price again, falling.
        view.findViewById<View>(R.id.llPrice).performClick()
        waitFor { prices(view).let { it == it.sorted() } }
        view.findViewById<View>(R.id.llPrice).performClick()
        waitFor { prices(view).let { it == it.sortedDescending() } }

        view.findViewById<View>(R.id.tvMoreHot).performClick()
        // Only the simple class name is compared, taken from the end of the component's short
        // class name.
        assertEquals("HotRecommendListActivity", shadowOf(main).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun eachBannerOpensItsTarget() {
        val main = start()
        @Suppress("UNCHECKED_CAST")
        val banner = homePage<RecommendFragment>(main).requireView().findViewById<Banner<AdModel, *>>(R.id.mBannerView)
        waitFor { banner.realCount == 5 }
        // The banner loops, so real index r sits at adapter position r + 1. Each page is scrolled
        // to, waited for until its view holder exists, then clicked. Its started intent is stored
        // under the banner's title.
        val opened = (0 until banner.realCount).associate { real ->
            banner.setCurrentItem(real + 1, false)
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            waitFor { pages.findViewHolderForAdapterPosition(real + 1) != null }
            pages.findViewHolderForAdapterPosition(real + 1)!!.itemView.performClick()
            val target: Intent = shadowOf(main).nextStartedActivity
            (banner.adapter as MyBannerAdapter).getData(real).title to target
        }
        // opened[title]!! fails if no banner carries that title.
        fun opens(title: String, screen: Class<*>) = opened[title]!!.also { assertEquals(screen.name, it.component!!.className) }
        assertEquals("g1", opens("助农好物", MiliGoodsDetailActivity::class.java).getStringExtra("id"))
        assertEquals("mg2", opens("猕猴桃上新", GoodsDetailActivity::class.java).getStringExtra("id"))
        assertEquals("m1", opens("农场直供", ShopHomeActivity::class.java).getStringExtra("id"))
        // A web banner hands WebActivity either a URL under "WebUrl" or inline HTML under
        // "HtmlContent", as the next line shows.
        assertEquals("https://news.example/farm", opens("助农资讯", WebActivity::class.java).getStringExtra("WebUrl"))
        assertTrue(opens("助农活动", WebActivity::class.java).getStringExtra("HtmlContent")!!.contains("每周五新品上架"))
    }

    @Test
    fun opensPartnerLinksInTheBrowser() {
        val main = start()
        val view = homePage<RecommendFragment>(main).requireView()
        val links = mapOf(R.id.tv_meituan to "https://promo.example/", R.id.tv_hungary to "https://takeout.example/",
            R.id.tv_tencent_video to "http://vip-partner.example/#/pages/index/detail?goodsid=59&token=YOUR_TOKEN")
        // Each partner link is wrapped in ACTION_CHOOSER, with the VIEW intent for the URL under
        // EXTRA_INTENT.
        links.forEach { (id, url) ->
            view.findViewById<View>(id).performClick()
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // getParcelableExtra without a class argument is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            val browse = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_VIEW, browse.action)
            assertEquals(url, browse.dataString)
        }
        view.findViewById<View>(R.id.rl_xiaoshuo_tv).performClick()
        // This entry only shows a not-yet-open toast.
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast())
        // The game centre and the splash ad are the vendors' own screens, absent here.
        view.findViewById<View>(R.id.tv_games).performClick()
        view.findViewById<View>(R.id.tvTask).performClick()
        // nextStartedActivity is null, so neither of the two clicks above started any activity.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
