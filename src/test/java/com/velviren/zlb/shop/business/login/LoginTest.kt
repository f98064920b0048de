package com.velviren.zlb.shop.business.login

import android.app.Activity
import app.merchant.goods.AppPrefs
import app.merchant.goods.UserCache
import app.shop.AppHolder
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** Signing in with a password (the screen that opens on top of the SMS one) and with an SMS code. */
class LoginTest : MallTest() {

    private fun smsLogin() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** The SMS screen and the password screen it opens at once, on top. */
    private fun passwordLogin(): Pair<LoginActivity, PasswordLoginActivity> {
        val sms = smsLogin()
        val opened = shadowOf(sms).peekNextStartedActivityForResult()
        assertEquals(99, opened.requestCode)
        return sms to Robolectric.buildActivity(PasswordLoginActivity::class.java, opened.intent).setup().get()
    }

    private fun signIn(screen: Activity, phone: String, password: String) {
        type(screen, "请输入手机号", phone)
        type(screen, "请输入密码", password)
        click(screen, "立即登录")
    }

    @Test
    fun passwordSignInClosesBothScreens() {
        val (sms, screen) = passwordLogin()
        signIn(screen, "13800000001", "123456")
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(AppHolder.getApp().isLoggedIn())
        assertEquals("小农", UserCache.userInfoLiveData.value?.nickname)
        // The account is now bound to this device.
        assertEquals(screen.viewModel.uuid.value.toString(), server.data.find("users", "id", "10001")!!.str("equipmentNumber"))
        shadowOf(sms).receiveResult(shadowOf(sms).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(sms.isFinishing)
    }

    @Test
    fun passwordSignInRefusals() {
        val (_, screen) = passwordLogin()
        signIn(screen, "13800000001", "654321")
        waitFor { toast() == "密码错误" }
        // An account bound to another device, and a locked one.
        server.data.find("users", "id", "10001")!!.addProperty("equipmentNumber", "another-phone")
        signIn(screen, "13800000001", "123456")
        waitFor { toast() == "该账号已绑定其他设备，请先解绑" }
        server.data.find("users", "id", "10002")!!.addProperty("isLock", true)
        signIn(screen, "13800000002", "123456")
        waitFor { toast() == "您帐号已被锁定" }
        assertFalse(screen.isFinishing)
        assertFalse(AppHolder.getApp().isLoggedIn())
    }

    @Test
    fun smsSignInWithTheCodeTheServerSent() {
        AppPrefs.setCityCode("0755")
        val screen = smsLogin()
        shadowOf(screen).nextStartedActivityForResult // the password screen on top
        type(screen, "请输入手机号", "13800000002")
        // A code is sent only after the slider captcha is passed.
        click(screen, "获取验证码")
        val slider = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SliderVerifActivity::class.java.name, slider.intent.component!!.className)
        assertEquals(null, server.data.find("sms", "phone", "13800000002"))
        shadowOf(screen).receiveResult(slider.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", "13800000002") != null }
        waitFor { screen.vm.sendEnabled.value == false } // counting down to a resend

        type(screen, "请输入验证码", if (sms("13800000002") == "0000") "0001" else "0000")
        click(screen, "立即登录")
        waitFor { toast() == "验证码错误" }
        type(screen, "请输入验证码", sms("13800000002"))
        click(screen, "立即登录")
        waitFor { screen.isFinishing }
        assertTrue(AppHolder.getApp().isLoggedIn())
        val user = server.data.find("users", "id", "10002")!!
        assertEquals("0755", user.str("cityCode"))
        assertEquals(screen.vm.mUuid.value.toString(), user.str("equipmentNumber"))
        // A code serves once.
        assertEquals(null, server.data.find("sms", "phone", "13800000002"))
    }

    @Test
    fun smsCodesServeTheirOwnPurposeForAWhile() {
        // A code to reset the password, asked for on that screen.
        val reset = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        type(reset, "请输入手机号", "13800000002")
        click(reset, "获取验证码")
        shadowOf(reset).receiveResult(shadowOf(reset).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", "13800000002") != null }
        val code = sms("13800000002")

        // Within a minute no other code goes to that phone, and this one does not sign in.
        val screen = smsLogin()
        shadowOf(screen).nextStartedActivityForResult // the password screen on top
        type(screen, "请输入手机号", "13800000002")
        click(screen, "获取验证码")
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { toast() == "验证码发送太频繁，请稍后再试" }
        type(screen, "请输入验证码", code)
        click(screen, "立即登录")
        waitFor { toast() == "验证码错误" }

        // Five minutes on, it has expired.
        server.data.find("sms", "phone", "13800000002")!!.addProperty("sentAt", System.currentTimeMillis() - 301_000)
        type(reset, "请输入验证码", code)
        type(reset, "请输入6-18位新密码", "newpass1")
        type(reset, "请再次输入新密码", "newpass1")
        click(reset, "确定")
        waitFor { toast() == "验证码已过期" }
        assertFalse(AppHolder.getApp().isLoggedIn())
    }

    @Test
    fun wechatSignInIsNotOpenWithoutWechat() {
        val screen = smsLogin()
        click(screen, "微信登录")
        waitFor { toast() == "暂未开放，敬请期待" }
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    private fun sms(phone: String) = server.data.find("sms", "phone", phone)!!.str("code")!!
}
