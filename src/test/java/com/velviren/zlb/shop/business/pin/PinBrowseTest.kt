/*
 * Exercises the group-buy screens with Robolectric and checks both what they show and the intents
 * they start. detail() passes the goods id in the "id" extra, and the home test finds each tab's
 * PinGoodsListFragment by its "id" argument. The share test takes the link recorded in
 * ShareManager.lastShare and opens MainActivity with it, to check that the link leads back to the
 * same goods.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.net.Uri
import android.view.View
import app.login.ShareManager
import app.mall.api.Api
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.model.PinGoods
import com.velviren.zlb.shop.business.pin.fragment.PinGoodsListFragment
import com.velviren.zlb.shop.dialog.SharePinGoodsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** The group-buy home, a goods' detail page and sharing it. */
class PinBrowseTest : MallTest() {

    /**
     * This is a getter, so each use fetches the application to serve as the Context for the test's
     * intents.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun detail(id: String) = Robolectric.buildActivity(PinGoodsDetailActivity::class.java,
        Intent(app, PinGoodsDetailActivity::class.java).putExtra("id", id)).setup().get()

    @Test
    fun homeShowsStatsTypesAndEachTypesGoods() {
        val home = Robolectric.buildActivity(PinMainActivity::class.java).setup().get()
        // Returns an empty list until the fragment for that type and its view exist, so waitFor
        // can poll it before the tab has loaded.
        fun page(type: String) = home.supportFragmentManager.fragments.filterIsInstance<PinGoodsListFragment>()
            .firstOrNull { it.requireArguments().getString("id") == type }?.view?.let { texts(it) } ?: emptyList()
        waitFor { page("t1").contains("3人团高山绿茶 250g") }
        assertTrue(texts(home).containsAll(listOf("好物拼团", "4人正在疯抢中", "9.9元拼", "99元拼")))
        assertTrue(page("t1").contains("3人团农家土鸡蛋 30枚"))
        // The rice cooker is a t2 goods, so its absence shows that the t1 page holds only its own
        // type.
        assertFalse(page("t1").any { it.contains("电饭煲") })
        // A type's goods load when its tab is chosen.
        home.findViewById<TabLayout>(R.id.mTab).getTabAt(1)!!.select()
        waitFor { page("t2").contains("6人团智能电饭煲 4L") }
        val goods = home.supportFragmentManager.fragments.filterIsInstance<PinGoodsListFragment>()
            .first { it.requireArguments().getString("id") == "t2" }.requireView().findViewById<RecyclerView>(R.id.mRvList).adapter
        // The adapter data is read directly to check that the t2 page holds exactly goods p3.
        assertEquals(listOf("p3"), (goods as BaseQuickAdapter<*, *>).data.map { (it as PinGoods).id })

        home.findViewById<TabLayout>(R.id.mTab).getTabAt(0)!!.select()
        // Tab 0 is selected again before the tea's row is looked up, and clicking that row must
        // open goods p2.
        rowOf(viewWithText(home, "3人团高山绿茶 250g")).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PinGoodsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("p2", next.getStringExtra("id"))
    }

    @Test
    fun detailShowsPriceOpenGroupsRulesAndMoreGoods() {
        val page = detail("p1")
        waitFor { texts(page).contains("2人拼团中，快来一起拼") }
        // 直降30元 is the gap between ¥39.90 and 9.90, and 还差1人即可成团 fits a 3-person group that
        // already has 2 members.
        assertTrue(texts(page).containsAll(listOf("农家土鸡蛋 30枚", "9.90", "¥39.90", "3人团", "直降30元",
            "还差1人即可成团", "3人团高山绿茶 250g", "6人团智能电饭煲 4L")))

        page.findViewById<View>(R.id.tvRule).performClick()
        val rules = shadowOf(page).nextStartedActivity
        assertEquals("拼团规则", rules.getStringExtra("WebTitle"))
        // The rule opens a web page through the WebTitle and WebUrl extras.
        assertTrue(rules.getStringExtra("WebUrl")!!.endsWith("/mallrest/h5/queryH5?id=300"))
    }

    @Test
    fun shareSendsTheLinkThatOpensTheGoods() {
        val page = detail("p3")
        waitFor { texts(page).contains("智能电饭煲 4L") }
        page.findViewById<View>(R.id.tvShare).performClick()
        waitFor { shown<SharePinGoodsDialog>(page) != null }
        shown<SharePinGoodsDialog>(page)!!.requireView().findViewById<View>(R.id.tvWx).performClick()
        waitFor { ShareManager.lastShare?.contains("gid=p3") == true }
        // lastShare holds "|"-separated fields, with the channel first and the title second; the
        // link is taken from the last field.
        val link = ShareManager.lastShare!!.substringAfterLast("|")
        // The link is Api.pinUrl with t=2 and the goods id as gid.
        assertTrue(link.startsWith(Api.pinUrl + "?t=2&gid=p3"))
        assertTrue(ShareManager.lastShare!!.startsWith("WX_FRIEND|智能电饭煲 4L|"))

        // When MainActivity is started with the link as its data, it must forward to the detail of
        // p3.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).setData(Uri.parse(link))).setup().get()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PinGoodsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("p3", opened.getStringExtra("id"))
    }
}
