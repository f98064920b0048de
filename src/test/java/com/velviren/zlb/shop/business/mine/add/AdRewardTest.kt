/*
 * Covers three ways of earning through AdActivity: a video task from the task list, the daily
 * voucher claim on the Me tab and the reading task on the home tab. Each test signs in first, and
 * OSETSDK.adsFilled decides whether an ad can be had. Rewards are read from the seeded user's
 * wallet on the server through VoucherRoutes.wallet, which starts at 500 grains as the sums below
 * show. Tab tests build MainActivity, switch the bottom navigation and search the whole fragment
 * tree for the resumed fragment.
 */
package com.velviren.zlb.shop.business.mine.add

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.mall.api.Api
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kc.openset.OSETSDK
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.fragment.MineFragment
import com.velviren.zlb.shop.business.home.fragment.RecommendFragment
import com.velviren.zlb.shop.business.mine.TaskActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.ReceiveRiceDialog
import mallserver.VoucherRoutes
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** Rewarded videos and read ads: a daily task, the daily vouchers, the home page's reading task. */
class AdRewardTest : MallTest() {

    @Before
    fun signIn() = login()

    /**
     * Grains in the seeded user's wallet, read again from the server on every call.
     */
    private fun rice() = VoucherRoutes.wallet(server.data, "10001").get("riceGrains").asDouble

    /**
     * The same intent can be run several times; the activity is finished here once done holds, and
     * the outcome is judged by a toast, not by the activity closing.
     */
    private fun watch(intent: Intent, done: () -> Boolean) {
        val ad = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        waitFor(done = done)
        ad.finish()
    }

    @Test
    fun aVideoFinishesADailyTaskOnceForAGenuineCode() {
        val score = VoucherRoutes.wallet(server.data, "10001").get("contributionScore").asDouble
        val task = Robolectric.buildActivity(TaskActivity::class.java).setup()
        val list = task.get().findViewById<RecyclerView>(R.id.recycler)
        // Five tasks are listed; the video task is at position 2, so the list is scrolled there
        // before its view holder can be found.
        waitFor { list.adapter!!.itemCount == 5 }
        list.scrollToPosition(2)
        waitFor { texts(list).contains("观看视频") }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.task_button).performClick()
        val video = shadowOf(task.get()).nextStartedActivity
        // The video is started with AD_TYPE_ID "4" as a string, the same id stored as taskId once
        // the task is done.
        assertEquals("4", video.getStringExtra("AD_TYPE_ID"))

        // No ad to be had: nothing is done.
        watch(video) { ShadowToast.showedToast("加载失败，请重新尝试") }
        // A code not signed with the session's key is refused.
        OSETSDK.adsFilled = true
        // The session key is saved so it can be put back after the forged run.
        val key = Api.signKey
        Api.signKey = "forged"
        watch(video) { ShadowToast.showedToast("校验码错误") }
        // Neither the failed load nor the refused code leaves a taskDone record.
        assertTrue(server.data.records("taskDone").isEmpty())

        Api.signKey = key
        watch(video) { ShadowToast.showedToast("任务完成！") }
        assertEquals("4", server.data.records("taskDone").single().str("taskId"))
        // A finished task adds 1.0 to the contribution score.
        assertEquals(score + 1.0, VoucherRoutes.wallet(server.data, "10001").get("contributionScore").asDouble, 0.001)
        // Pausing and resuming the task screen makes it reload, after which the row shows the task
        // as done.
        task.pause().resume()
        waitFor { list.findViewHolderForAdapterPosition(2)?.itemView?.let { texts(it).contains("已完成") } == true }
        // A further run on the same day is refused by the server.
        watch(video) { ShadowToast.showedToast("今日已完成该任务") }
    }

    private fun mainTab(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item switches tabs as a user's tap on it would.
        main.findViewById<BottomNavigationView>(com.velviren.zlb.shop.R.id.bottomNavigation).selectedItemId = tab
        return main
    }

    /**
     * Depth-first flatten of each fragment followed by its child manager's fragments, so fragments
     * nested below the top level are found too.
     */
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> fragment(main: MainActivity): T {
        // Waits until some T in the tree is resumed, then returns the first T found.
        waitFor { all(main.supportFragmentManager.fragments).any { it is T && it.isResumed } }
        return all(main.supportFragmentManager.fragments).first { it is T } as T
    }

    @Test
    fun claimsTheDailyVouchersOnceADay() {
        OSETSDK.adsFilled = true
        val main = mainTab(R.id.tab_mine)
        val mine = fragment<MineFragment>(main)
        // Two claims on the same day, each through an AD_TYPE 3 ad whose result is handed back to
        // MainActivity.
        for (day in 1..2) {
            mine.requireView().findViewById<View>(R.id.tv_mine_daily_rice).performClick()
            val started = shadowOf(main).nextStartedActivityForResult
            assertEquals(3, started.intent.getIntExtra("AD_TYPE", 0))
            val ad = Robolectric.buildActivity(AdActivity::class.java, started.intent).setup().get()
            waitFor { ad.isFinishing }
            shadowOf(main).receiveResult(started.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        }
        // The first claim shows the amount; the second, the same day, is refused with the rules at hand.
        waitFor { mine.childFragmentManager.fragments.any { it is ReceiveRiceDialog } || main.supportFragmentManager.fragments.any { it is ReceiveRiceDialog } }
        waitFor { texts(main).contains("今日已领取，请明天再来") }
        assertTrue(texts(main).containsAll(listOf("1.5", "奖励规则")))
        // Only the first claim pays: 500 + 1.5 = 501.5.
        assertEquals(501.5, rice(), 0.001)
    }

    @Test
    fun readsAnAdOnTheHomePageForVouchers() {
        OSETSDK.adsFilled = true
        val main = mainTab(R.id.tab_home)
        val recommend = fragment<RecommendFragment>(main)
        for (time in 1..3) {
            recommend.requireView().findViewById<View>(R.id.rl_rw_tv).performClick()
            // Each read pays 0.5, so the wallet goes 500.5, 501.0 and 501.5 over the three taps.
            waitFor { rice() == 500.0 + 0.5 * time }
        }
        assertTrue(ShadowToast.showedToast("您已成功获取0.50助农券"))
        // A fourth tap is turned away and the balance stays at 501.5.
        recommend.requireView().findViewById<View>(R.id.rl_rw_tv).performClick()
        waitFor { ShadowToast.showedToast("今日阅读任务已完成") }
        assertEquals(501.5, rice(), 0.001)
    }
}
