/*
 * Checks the face step of real-name verification against the test server and a stubbed face SDK.
 * screen() marks user 10002 as name-verified and signs in before opening the activity, so the
 * screen starts with the server's count of attempts. Each button press runs one face check. Unless
 * ZIMFacade.facesMatch is set to true, every check fails and uses up one attempt.
 */
package com.velviren.zlb.shop.business.login

import android.view.View
import android.widget.TextView
import app.merchant.goods.AppPrefs
import com.aliyun.aliyunface.api.ZIMFacade
import com.ralbefen.mall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

/** Face verification after the real-name step: a few attempts, each judged by the face service. */
class RealNameFaceTest : MallTest() {

    private fun screen(): RealNameFaceActivity {
        // Set before sign-in and before the screen opens, so both see a user who has passed the
        // name step.
        server.data.find("users", "id", "10002")!!.addProperty("isRealName", true)
        login("13800000002")
        return Robolectric.buildActivity(RealNameFaceActivity::class.java).setup().get()
    }

    private fun tips(screen: RealNameFaceActivity) = screen.findViewById<TextView>(R.id.tv_certify_tips).text.toString()

    @Test
    fun facesThatDoNotMatchUseUpTheAttempts() {
        val screen = screen()
        // The tips start at 3 attempts left, and each failed press lowers the count by one, as the
        // server's faceAuthSurplus does.
        waitFor { tips(screen).startsWith("还剩3次") }
        val button = screen.findViewById<View>(R.id.btn_click)
        button.performClick()
        waitFor { tips(screen).startsWith("还剩2次") }
        button.performClick()
        waitFor { tips(screen).startsWith("还剩1次") }
        // With one attempt left, the button switches to the retry label.
        assertEquals(screen.getString(R.string.real_face_again_btn), (button as TextView).text.toString())
        button.performClick()
        waitFor { tips(screen).startsWith("还剩0次") }
        // At zero attempts the button stops taking clicks and the customer-service row appears,
        // but the screen stays open.
        assertFalse(button.isClickable)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_contact_kefu).visibility)
        val user = server.data.find("users", "id", "10002")!!
        assertFalse(user.get("isFaceRecognition").asBoolean)
        assertEquals(0, user.get("faceAuthSurplus").asInt)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aMatchingFaceVerifies() {
        // Set before the screen opens, so the very first press matches.
        ZIMFacade.facesMatch = true
        val screen = screen()
        waitFor { tips(screen).startsWith("还剩3次") }
        screen.findViewById<View>(R.id.btn_click).performClick()
        waitFor { screen.isFinishing }
        assertEquals("实名认证成功", toast())
        assertTrue(server.data.find("users", "id", "10002")!!.get("isFaceRecognition").asBoolean)
        assertTrue(AppPrefs.isCertify())
    }
}
