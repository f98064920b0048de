/*
 * Exercises MainActivity under Robolectric: the bottom tabs gated on sign-in, real-name and face
 * checks; deep links that open goods pages; and the version check with its update screen, newcomer
 * dialog and notice dialog. Each test builds the activity through main() and reads what it started
 * through started(), which consumes the shadow's started-intent queue. quietVersion must run
 * before the activity is built, because the check reads those prefs when the activity starts.
 */
package com.velviren.zlb.shop.business

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.merchant.goods.AppPrefs
import app.update.UpdateActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.login.LoginActivity
import com.velviren.zlb.shop.business.login.RealNameActivity
import com.velviren.zlb.shop.business.login.RealNameFaceActivity
import com.velviren.zlb.shop.business.pin.PinGoodsDetailActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.dialog.NewerDialogFragment
import com.velviren.zlb.shop.common.dialog.NoticeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testkit.MallTest

/** MainActivity: the tabs' gates, deep links, and the version check with its dialogs. */
class MainShellTest : MallTest() {

    /**
     * With no intent, the default launch intent is used. setup takes the activity to resumed
     * either way.
     */
    private fun main(intent: Intent? = null): ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()

    /**
     * Pops the next started intent, so two calls read two different starts. It returns null when
     * nothing was started.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** Settles the version check as a person who has seen the notice and has no update to take. */
    private fun quietVersion() {
        AppPrefs.setShowNews("1")
        // Saving the newest notice's updateTime as the click time marks that notice as already
        // seen.
        AppPrefs.setClickTime(server.data.records("notices").last().get("updateTime").asString)
    }

    @Test
    fun tabsOtherThanHomeAskForLoginThenRealNameThenFace() {
        quietVersion()
        fun tapMessages(): Pair<String?, Int> {
            val activity = main().get()
            waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
            // Selecting the messages tab passes through its gate. A refused gate starts a sign-in
            // or verification screen and leaves the pager on page 0.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_msg
            return started(activity) to activity.findViewById<ViewPager2>(R.id.mViewPager).currentItem
        }
        assertEquals(LoginActivity::class.java.name to 0, tapMessages())
        // This user is signed in but not real-name verified, so the gate moves on to asking for
        // the real name.
        login("13800000002")
        assertEquals(RealNameActivity::class.java.name to 0, tapMessages())
        server.data.find("users", "phone", "13800000001")!!.addProperty("isFaceRecognition", false)
        login()
        assertEquals(RealNameFaceActivity::class.java.name to 0, tapMessages())
        server.data.find("users", "phone", "13800000001")!!.addProperty("isFaceRecognition", true)
        login()
        // Once every check passes, nothing is started and the pager moves to page 1.
        assertEquals(null to 1, tapMessages())
    }

    @Test
    fun deepLinksOpenGoodsOrGroupBuyGoods() {
        quietVersion()
        fun open(link: String) = started(main(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get())
        // The t parameter chooses the screen: t=1 opens regular goods and t=2 group-buy goods. A
        // t=3 link on the same host opens nothing.
        assertEquals(GoodsDetailActivity::class.java.name, open("http://p.shop.example/app_share_page?t=1&gid=g1&uid=7"))
        assertEquals(PinGoodsDetailActivity::class.java.name, open("http://pin.shop.example/?t=2&gid=p1"))
        assertNull(open("http://p.shop.example/app_share_page?t=3&gid=g1"))
    }

    @Test
    fun anOptionalUpdateIsOfferedOnceAndAForcedOneCannotBeLeft() {
        quietVersion()
        val version = server.data.settings.getAsJsonObject("version")
        // Raising the server's versionId and versionNo makes the check offer an update. Because
        // isForceUpdate is not set yet, the offer can be put off.
        version.addProperty("versionId", 2)
        version.addProperty("versionNo", "2.0")
        var activity = main().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val offer = Robolectric.buildActivity(UpdateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(texts(offer).contains("发现新版本 2.0"))
        offer.findViewById<View>(R.id.tvLater).performClick()
        assertTrue(offer.isFinishing)
        activity = main().get()
        // After Later is tapped, the next start offers the same version no more. Three seconds
        // pass with nothing started.
        advance(3000)
        assertNull(started(activity))

        version.addProperty("isForceUpdate", 1)
        activity = main().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val forced = Robolectric.buildActivity(UpdateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tvLater).visibility)
        // A forced update hides Later, and back does not finish the screen, so the update cannot
        // be left.
        forced.onBackPressed()
        assertTrue(!forced.isFinishing)
    }

    @Test
    fun newcomersAreInvitedThenTheNoticeIsShownOnce() {
        val activity = main().get()
        waitFor { shown<NewerDialogFragment>(activity) != null }
        // Without quietVersion, a fresh user gets the newcomer dialog first, and its button leads
        // to LoginActivity.
        shown<NewerDialogFragment>(activity)!!.dialog!!.findViewById<View>(R.id.tv_get_pocket).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started(activity))

        val next = main().get()
        // On the next start, the notice comes after the delay that advance(3000) runs through.
        advance(3000)
        waitFor { shown<NoticeDialog>(next) != null }
        assertTrue(texts(next).contains("平台公告"))
        shown<NoticeDialog>(next)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        waitFor { shadowOf(next).peekNextStartedActivity() != null }
        val page = shadowOf(next).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("WebUrl")!!.endsWith("/mallrest/mall/news/noticeDetail/1"))
        val third = main().get()
        advance(3000)
        // Tapping the notice's button marked it seen, so a third start shows no notice.
        assertNull(shown<NoticeDialog>(third))
    }
}
