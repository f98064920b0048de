/*
 * Checks the settings screen's rows: five help and policy rows open WebActivity on an H5 page, two
 * more open native screens, and the update, cache and log-out rows answer through toasts and a
 * confirm dialog. Every launched screen is checked only through the intent SettingsActivity
 * started, read from its Robolectric shadow.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.view.View
import app.shop.AppHolder
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

class SettingsTest : MallTest() {

    private fun Activity.row(label: String) = withText(label).parent as View

    @Test
    fun pagesOpenTheirH5AndOtherScreens() {
        login()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Each label is paired with the H5 page id that must end the WebUrl extra; the help row,
        // for one, must give a URL ending in queryH5?id=203.
        val pages = listOf("使用帮助" to 203, "平台介绍" to 5, "平台客服" to 6, "用户协议" to 2, "隐私协议" to 204)
        pages.forEach { (label, id) ->
            settings.row(label).performClick()
            val page = shadowOf(settings).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertTrue(page.getStringExtra("WebUrl")!!.endsWith("/mallrest/h5/queryH5?id=$id"))
        }
        settings.row("意见反馈").performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.row("我的评价").performClick()
        assertEquals(MyEvaluateActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun clearCacheThenLogOutOnlyWhenConfirmed() {
        login()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The version label starting with "V " shows the screen has loaded before any row is
        // clicked.
        waitFor { texts(settings).any { it.startsWith("V ") } }
        settings.row("检查更新").performClick()
        toast("当前已是最新版")
        settings.row("清除缓存").performClick()
        answerDialog(settings)
        toast("清除完成")

        settings.withText("退出登录").performClick()
        // Cancelling must close the dialog without logging out or finishing the screen.
        answerDialog(settings, sure = false)
        waitFor { shown<CommonDialogFragment>(settings) == null }
        assertTrue(AppHolder.getApp().isLoggedIn())
        assertFalse(settings.isFinishing)

        settings.withText("退出登录").performClick()
        answerDialog(settings)
        waitFor { settings.isFinishing && !AppHolder.getApp().isLoggedIn() }
        // A confirmed log-out also clears the saved auto-login entry.
        assertNull(app.merchant.goods.AppPrefs.getAutoLogin())
    }
}
