/*
 * Drives LaunchActivity through a first start under Robolectric. It waits for the privacy dialog,
 * taps agree, pages the guide to its last page, and checks that the activity finishes after
 * starting MainActivity. The second test starts with the protocol already agreed, so the guide
 * appears at once. It then recreates the activity as a configuration change would and walks the
 * guide shown by the new instance.
 */
package com.velviren.zlb.shop.business

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.mall.api.Api
import app.merchant.goods.AppPrefs
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.fragment.DataProtectionFragment
import com.velviren.zlb.shop.common.fragment.GuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** The first start: splash, the server's settings and protocol, the privacy dialog, the guide, Main. */
class ColdStartTest : MallTest() {

    @Test
    fun firstStartAgreesAndWalksTheGuideToMain() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor { shown<DataProtectionFragment>(activity) != null }
        // querySet switched request signing on as the server answered; the protocol code is kept.
        assertTrue(Api.encryptEnabled)
        assertEquals("2024-1", AppPrefs.getPreviousProtocol())
        assertTrue(texts(activity).any { it.contains("《隐私政策》") })

        // Here right_tv is the button that agrees. Only after it does the guide appear, and the
        // agreement is read back from AppPrefs at the end.
        shown<DataProtectionFragment>(activity)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        walkTheGuide(activity)
        assertTrue(AppPrefs.isProtocolAgreed())
    }

    /** Pages through the guide [activity] shows to its last page's enter button, which opens Main. */
    private fun walkTheGuide(activity: LaunchActivity) {
        // Matches only a GuideFragment whose ViewPager2 already has its three-page adapter, so a
        // guide whose pager is not yet bound is passed over.
        fun guide() = activity.supportFragmentManager.fragments.firstOrNull { it is GuideFragment && (it.view as? ViewPager2)?.adapter?.itemCount == 3 }
        waitFor { guide() != null }
        val guide = guide()!!
        (guide.requireView() as ViewPager2).currentItem = 2
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f2" is the third
        // page. Waiting until it is resumed makes sure its view exists before tv_enter is looked
        // up.
        waitFor { guide.childFragmentManager.fragments.any { it.isResumed && it.tag == "f2" } }
        guide.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<View>(R.id.tv_enter).performClick()

        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theGuideComesBackWhenTheScreenTurns() {
        AppPrefs.setProtocolAgreed(true)
        AppPrefs.setPreviousProtocol("2024-1")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor { launch.get().supportFragmentManager.fragments.any { it is GuideFragment } }
        launch.recreate()
        walkTheGuide(launch.get())
    }
}
