/*
 * Tests the Mine tab of MainActivity for a logged-in user. It covers profile texts and counters,
 * order badges, counters for a user with no wallet record, and where each row and counter leads.
 * mine() logs in, builds MainActivity and switches the bottom navigation to the Mine tab. It then
 * waits for the fragment to resume and for the user's name and first counter to appear, and
 * returns both activity and fragment for later clicks and checks.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.mine.InviteActivity
import com.velviren.zlb.shop.business.mine.MyCollectionsActivity
import com.velviren.zlb.shop.business.mine.MyRiceActivity
import com.velviren.zlb.shop.business.mine.MyScoreActivity
import com.velviren.zlb.shop.business.mine.MyTeamActivity
import com.velviren.zlb.shop.business.mine.ProfileActivity
import com.velviren.zlb.shop.business.mine.SettingsActivity
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.mine.toast
import com.velviren.zlb.shop.business.mine.wallet.MyWalletActivity
import com.velviren.zlb.shop.business.mine.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import com.velviren.zlb.shop.R as ShopR

class MineFragmentTest : MallTest() {

    private fun mine(): Pair<MainActivity, MineFragment> {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ShopR.id.bottomNavigation).selectedItemId = R.id.tab_mine
        // Waiting for a resumed MineFragment rather than any instance means the tab is actually
        // showing.
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        // "500" is the first counter's value, so waiting on it means the wallet answer has been
        // applied.
        waitFor { texts(mine.requireView()).containsAll(listOf("小农", "500")) }
        return main to mine
    }

    @Test
    fun showsTheUserTheirAssetsAndShopState() {
        val (_, mine) = mine()
        // The shop-centre text can arrive after the name and counters, hence its own wait.
        waitFor { texts(mine.requireView()).contains("商家中心") }
        val shown = texts(mine.requireView())
        assertTrue(shown.containsAll(listOf("小农", "ID：800001", "信用分：0", "爱心等级:LV1", "商家中心")))
        // 助农券, contribution value and activity, each under its own counter.
        assertEquals("500", mine.binding.riceGrainsView.text.toString())
        assertEquals("300", mine.binding.contributionView.text.toString())
        assertEquals("15", mine.binding.activeView.text.toString())
        // The order badges count 10001's orders: none to pay, one to ship, two to receive, one in after-sale.
        fun badge(view: View) = (view.getTag(R.id.view_badge_id) as BadgeDrawable?)?.number
        // Each badge is a BadgeDrawable stored as a view tag. A view without one yields null,
        // which makes the list comparison fail.
        waitFor { listOf(mine.binding.tvWaitPay, mine.binding.tvWaitSend, mine.binding.tvWaitReceive,
            mine.binding.tvAfterSale).map(::badge) == listOf(0, 1, 2, 1) }
    }

    @Test
    fun aUserTheWalletHasNoRecordOfCountsFromZero() {
        // This phone belongs to a user the wallet has no record for.
        login("13800000004")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the view is awaited here, not resume, because the Mine tab has not been selected
        // yet.
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        // Cleared first, so the 0s seen are the wallet's answer, not the counters' defaults.
        val counters = listOf(mine.binding.riceGrainsView, mine.binding.contributionView, mine.binding.activeView)
        counters.forEach { it.text = "" }
        main.findViewById<BottomNavigationView>(ShopR.id.bottomNavigation).selectedItemId = R.id.tab_mine
        // All three counters must go from blank to "0" once the tab is selected.
        waitFor { counters.all { it.text.toString() == "0" } }
    }

    @Test
    fun rowsAndCountersOpenTheirScreens() {
        val (main, mine) = mine()
        fun opens(expected: Class<*>) =
            assertEquals(expected.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Each row is clicked by its text. opens() reads the next started activity, so each click
        // has to start exactly one screen before the next row is tried.
        listOf("我的收藏" to MyCollectionsActivity::class.java, "邀请好友" to InviteActivity::class.java,
            "设置" to SettingsActivity::class.java, "我的钱包" to MyWalletActivity::class.java,
            "收货地址" to AddressManageActivity::class.java).forEach { (row, screen) ->
            main.withText(row).performClick()
            opens(screen)
        }
        (mine.binding.riceGrainsView.parent as android.view.View).performClick()
        // The counters' parents take the clicks: rice grains opens MyRiceActivity, contribution
        // MyScoreActivity, and activity MyTeamActivity.
        opens(MyRiceActivity::class.java)
        (mine.binding.contributionView.parent as android.view.View).performClick()
        opens(MyScoreActivity::class.java)
        (mine.binding.activeView.parent as android.view.View).performClick()
        opens(MyTeamActivity::class.java)
        mine.binding.avatarImage.performClick()
        opens(ProfileActivity::class.java)
        // Only agents have agent info.
        mine.binding.agentLevelView.performClick()
        // A non-agent only gets a toast from the agent level view.
        toast("您还不是代理")
        // The agent click must leave the main activity running.
        assertFalse(main.isFinishing)
    }
}
