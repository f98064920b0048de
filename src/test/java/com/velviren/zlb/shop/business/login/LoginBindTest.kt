/*
 * Drives sign-up through WeChat in Robolectric. A WeChat identity is placed in ShareManager, the
 * SMS login screen's WeChat row opens the bind screen, and the test fills in the phone, SMS code,
 * invite code and password there. The in-memory test server (server.data) supplies the SMS code
 * and holds the created user the test checks. The steps must run in order, because each waitFor
 * lets an asynchronous request finish before the next field is typed or a result is read.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import app.login.ShareManager
import app.shop.AppHolder
import com.velviren.zlb.shop.databinding.ActivityLoginBindingImpl
import com.zm.share.model.WxInfo
import com.velviren.zlb.shop.business.MainActivity
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** After LoginActivity's WeChat sign-in with no account: a phone bound, making the account. */
class LoginBindTest : MallTest() {

    /** LoginActivity's WeChat login, signed in to WeChat as 微信用户, opens the bind screen. */
    private fun bindScreen(): LoginBindActivity {
        ShareManager.wxAccount = WxInfo("", "wx-open-1", "", "微信用户")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(login).nextStartedActivityForResult // the password screen it opens on top at once
        (login.binding as ActivityLoginBindingImpl).forgetPasswordText.performClick() // the WeChat login row
        // The bind screen is started asynchronously, so the test polls until it is queued before
        // taking its intent.
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        return launch(shadowOf(login).nextStartedActivityForResult.intent)
    }

    @Test
    fun bindAPhoneToTheWechatAccount() {
        val screen = bindScreen()
        type(screen, "请输入手机号", "13800000001")
        click(screen, "获取验证码")
        // 13800000001 is already a user on the test server, so the request is refused and no code
        // is sent.
        waitFor { toast() == "该手机号已被注册" }

        type(screen, "请输入手机号", "13900000021")
        click(screen, "获取验证码")
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        // The queued activity is the slider captcha, and handing back RESULT_OK counts as passing
        // it, which lets the code go out.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", "13900000021") != null }
        type(screen, "请输入验证码", server.data.find("sms", "phone", "13900000021")!!.str("code")!!)
        type(screen, "请输入邀请码", "800002")
        type(screen, "请设置登录密码", "abc123")
        click(screen, "确定")
        waitFor { screen.isFinishing }

        val user = server.data.find("users", "phone", "13900000021")!!
        assertEquals("wx-open-1", user.str("wxOpenId"))
        assertEquals("微信用户", user.str("nickname"))
        // Invite code 800002 belongs to user 10002, so that user is recorded as the inviter.
        assertEquals("10002", user.str("inviterId"))
        assertTrue(AppHolder.getApp().isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
