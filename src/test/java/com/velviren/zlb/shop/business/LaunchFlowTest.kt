/*
 * Tests what LaunchActivity does after the splash: when the privacy dialog shows, what its buttons
 * and links do, and how long a later start waits for the splash ad before opening MainActivity.
 * startedBefore writes the AppPrefs and MMKV values a finished first start leaves behind, so
 * launch() takes the later-start path. Without it, the dialog shows as on a fresh install.
 * Completion of each step is detected through toasts and the shadow's queue of started intents.
 */
package com.velviren.zlb.shop.business

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.merchant.goods.AppPrefs
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.fragment.DataProtectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** The privacy dialog and the splash ad of LaunchActivity. */
class LaunchFlowTest : MallTest() {

    /**
     * Each call builds a new activity and takes it through create, start and resume.
     */
    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /** As after a first start that was agreed to and walked through the guide. */
    private fun startedBefore(protocol: String) {
        AppPrefs.setProtocolAgreed(true)
        AppPrefs.setPreviousProtocol(protocol)
        // Written straight to MMKV under "currentVersion". Together with the cleared guide flag,
        // this keeps a repeat start from showing the guide again.
        AppPrefs.getMmkv().encode("currentVersion", "1.0")
        AppPrefs.setNeedGuide(false)
    }

    @Test
    fun privacyDialogComesBackWhenTheProtocolChanges() {
        startedBefore("2024-1")
        val quiet = launch()
        // The permission toast only appears once the start is past the protocol check. At that
        // point, no dialog having been shown proves the saved protocol was accepted.
        waitFor { ShadowToast.getTextOfLatestToast() == "获取权限失败" }
        assertNull(shown<DataProtectionFragment>(quiet))

        // A protocol code that differs from the saved one makes the next start ask again, and the
        // new code replaces the saved one.
        server.data.settings.addProperty("protocolCode", "2025-2")
        val asked = launch()
        waitFor { shown<DataProtectionFragment>(asked) != null }
        assertEquals("2025-2", AppPrefs.getPreviousProtocol())
    }

    @Test
    fun disagreeingClosesTheApp() {
        val activity = launch()
        waitFor { shown<DataProtectionFragment>(activity) != null }
        shown<DataProtectionFragment>(activity)!!.dialog!!.findViewById<View>(R.id.left_tv).performClick()
        waitFor { activity.isFinishing }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.protocol_disagree), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = launch()
        waitFor { shown<DataProtectionFragment>(activity) != null }
        val content = shown<DataProtectionFragment>(activity)!!.dialog!!.findViewById<TextView>(R.id.content_tv)
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        links.forEach { it.onClick(content) }
        // Each read pops one intent. The two starts come back in the reverse of the click order,
        // so reversing them lines the pages up with the links: id=2 for the user agreement and
        // id=204 for the privacy policy.
        val pages = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity).reversed()
        assertEquals(WebActivity::class.java.name, pages[0].component!!.className)
        assertTrue(pages[0].getStringExtra("WebUrl")!!.endsWith("/mallrest/h5/queryH5?id=2"))
        assertTrue(pages[1].getStringExtra("WebUrl")!!.endsWith("/mallrest/h5/queryH5?id=204"))
    }

    @Test
    fun laterStartsRetryTheSplashAdThenOpenMain() {
        startedBefore("2024-1")
        val activity = launch()
        // Past the settings and protocol requests: the permission request (none granted here) comes
        // right before the ad.
        waitFor { ShadowToast.getTextOfLatestToast() == "获取权限失败" }
        // The ad stand-in has no ad: seven tries 500 ms apart (3 s), then Main; the 10 s timeout adds
        // nothing.
        val start = android.os.SystemClock.uptimeMillis()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The window around 3000 ms allows for the scheduler's steps between tries. A Main start
        // far earlier, or one only at the 10 s timeout, falls outside it.
        assertTrue(android.os.SystemClock.uptimeMillis() - start in 2900..3500)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Running the clock past the 10 s timeout shows that the timeout does not start Main a
        // second time.
        advance(10_000)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
