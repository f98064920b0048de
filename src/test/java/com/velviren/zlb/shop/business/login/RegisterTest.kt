/*
 * Tests sign-up reached from PasswordLoginActivity. register() opens RegisterActivity with the
 * intent the login screen started for result under request code 999, and keeps both in fields so a
 * test can hand RESULT_OK back to the login screen. code() fills in the phone, asks for a code,
 * passes the slider by returning RESULT_OK, and reads the code the test server stored for that
 * phone. The cases cover a full sign-up with invite-code checks, a cancelled slider and an already
 * registered phone.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.content.Intent
import app.ext.md5
import app.mall.api.Api
import app.shop.AppHolder
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** Signing up from the password screen: phone, SMS code (after the slider), password, inviter's code. */
class RegisterTest : MallTest() {

    /**
     * Set by register(). The login screen and its intent are kept so the sign-up result can be
     * handed back to that screen afterwards.
     */
    private lateinit var login: PasswordLoginActivity
    private lateinit var opened: Intent

    private fun register(): RegisterActivity {
        login = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        click(login, "还没有账号？立即注册")
        val started = shadowOf(login).nextStartedActivityForResult
        // 999 is the request code the login screen uses for registration, and the final result is
        // delivered back under it.
        assertEquals(999, started.requestCode)
        opened = started.intent
        return Robolectric.buildActivity(RegisterActivity::class.java, opened).setup().get()
    }

    /** Asks for a code; the slider is passed; the code the server sent to [phone]. */
    private fun code(screen: Activity, phone: String): String {
        type(screen, "请输入手机号", phone)
        click(screen, "获取验证码")
        // The slider starts asynchronously, so the poll makes sure it is queued before its intent
        // is taken.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", phone) != null }
        return server.data.find("sms", "phone", phone)!!.str("code")!!
    }

    @Test
    fun signUpWithAnInviteCode() {
        val screen = register()
        // The code and password are filled in but the invite code is left empty, so the first
        // attempt is refused.
        type(screen, "请输入验证码", code(screen, "13900000009"))
        type(screen, "请输入密码", "abc123")
        click(screen, "立即注册")
        waitFor { toast() == "请输入邀请码" }
        type(screen, "请输入邀请码", "899999")
        click(screen, "立即注册")
        // 899999 matches no user's invite code.
        waitFor { toast() == "邀请码不存在" }
        // 800001 belongs to user 10001, which is checked as inviterId below.
        type(screen, "请输入邀请码", "800001")
        click(screen, "立即注册")
        waitFor { screen.isFinishing }

        val user = server.data.find("users", "phone", "13900000009")!!
        assertEquals("10001", user.str("inviterId"))
        // The server stores the MD5 of the password, not the plain text.
        assertEquals("abc123".md5(), user.str("password"))
        assertTrue(AppHolder.getApp().isLoggedIn())
        // On the test server, the refresh token issued at sign-up equals the new user's id.
        assertEquals(user.str("id"), Api.refreshToken)
        // Handing RESULT_OK back closes the login screen as well.
        shadowOf(login).receiveResult(opened, Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aCancelledSliderLeavesTheScreenOpenToAskAgain() {
        val screen = register()
        type(screen, "请输入手机号", "13900000009")
        click(screen, "获取验证码")
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        // RESULT_CANCELED stands for giving up on the slider.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertFalse(screen.isFinishing)
        // After a cancel the code button stays enabled and no code is stored.
        assertTrue(find(screen, "获取验证码").isEnabled)
        assertEquals(null, server.data.find("sms", "phone", "13900000009"))
    }

    @Test
    fun aRegisteredPhoneGetsNoCode() {
        val screen = register()
        type(screen, "请输入手机号", "13800000001")
        click(screen, "获取验证码")
        waitFor { toast() == "该手机号已被注册" }
        // The refusal comes before the slider, so nothing is started.
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult())
        assertEquals(null, server.data.find("sms", "phone", "13800000001"))
        assertFalse(screen.isFinishing)
    }
}
