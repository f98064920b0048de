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

        shown<DataProtectionFragment>(activity)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is GuideFragment } }
        val guide = activity.supportFragmentManager.fragments.first { it is GuideFragment }
        (guide.requireView() as ViewPager2).currentItem = 2
        waitFor { guide.childFragmentManager.fragments.any { it.isResumed && it.tag == "f2" } }
        guide.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<View>(R.id.tv_enter).performClick()

        waitFor { activity.isFinishing }
        assertTrue(AppPrefs.isProtocolAgreed())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
