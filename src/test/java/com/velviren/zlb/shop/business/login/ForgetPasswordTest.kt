/*
 * Resets user 10002's password through the forgot-password screen, then signs in with the new one.
 * The phone typed on the login screen is carried into the reset screen. Asking for a code starts
 * an activity for result, which the test answers with RESULT_OK, and the server then stores an SMS
 * record. Its code is used first wrongly, then correctly.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import app.ext.md5
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** A forgotten login password set anew with an SMS code; then signing in with it. */
class ForgetPasswordTest : MallTest() {

    @Test
    fun newPasswordBySms() {
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        type(login, "请输入手机号", "13800000002")
        click(login, "忘记密码")
        val screen = Robolectric.buildActivity(ForgetPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals("13800000002", find(screen, "请输入手机号").text.toString())

        click(screen, "获取验证码")
        // The code request waits on that result; answering RESULT_OK lets it go on and ask the
        // server to send the SMS.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", "13800000002") != null }
        val code = server.data.find("sms", "phone", "13800000002")!!.str("code")!!
        // The SMS record for this flow must carry type "3".
        assertEquals("3", server.data.find("sms", "phone", "13800000002")!!.str("type"))
        // Any code other than the real one is wrong: "0001" when the real code is "0000",
        // otherwise "0000".
        type(screen, "请输入验证码", if (code == "0000") "0001" else "0000")
        type(screen, "请输入6-18位新密码", "newpass1")
        type(screen, "请再次输入新密码", "newpass1")
        click(screen, "确定")
        waitFor { toast() == "验证码错误" }
        type(screen, "请输入验证码", code)
        click(screen, "确定")
        waitFor { screen.isFinishing }
        assertEquals("密码修改成功", toast())
        // The server keeps the MD5 of the new password, not the text.
        assertEquals("newpass1".md5(), server.data.find("users", "id", "10002")!!.str("password"))

        // The login screen stayed open under the reset screen, so it is reused to sign in with the
        // new password.
        type(login, "请输入密码", "newpass1")
        click(login, "立即登录")
        waitFor { login.isFinishing }
        assertTrue(app.shop.AppHolder.getApp().isLoggedIn())
    }
}
