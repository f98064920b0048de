/*
 * Follows an account bound to another device from refusal to sign-in. Seeded user 10001 gets the
 * equipmentNumber old-phone, so the password sign-in is refused. The unbind screen, opened from
 * the login screen, needs the slider and the SMS code the server sent. A wrong code leaves the
 * binding in place, the right one clears it to an empty string, and signing in again binds the
 * account to this device's uuid.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import app.shop.AppHolder
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** An account locked to another phone: freed with an SMS code, then signed in on this one. */
class UnbindDeviceTest : MallTest() {

    @Test
    fun unbindTheOldDeviceThenSignIn() {
        val user = server.data.find("users", "id", "10001")!!
        // Any value other than this device's uuid makes the server refuse the sign-in.
        user.addProperty("equipmentNumber", "old-phone")
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        type(login, "请输入手机号", "13800000001")
        type(login, "请输入密码", "123456")
        click(login, "立即登录")
        waitFor { toast() == "该账号已绑定其他设备，请先解绑" }

        click(login, "解绑设备")
        val screen = Robolectric.buildActivity(UnBindPhoneEquipmentActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        type(screen, "请输入手机号", "13800000001")
        click(screen, "获取验证码")
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", "13800000001") != null }
        // Picks a code that is sure to differ from the real one.
        type(screen, "请输入验证码", if (sms() == "0000") "0001" else "0000")
        click(screen, "确认解绑")
        waitFor { toast() == "验证码错误" }
        assertEquals("old-phone", user.str("equipmentNumber"))
        type(screen, "请输入验证码", sms())
        click(screen, "确认解绑")
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("", user.str("equipmentNumber"))

        // The phone and password are still filled in, so tapping again repeats the same sign-in.
        click(login, "立即登录")
        waitFor { login.isFinishing }
        assertTrue(AppHolder.getApp().isLoggedIn())
        assertEquals(login.viewModel.uuid.value.toString(), user.str("equipmentNumber"))
    }

    private fun sms() = server.data.find("sms", "phone", "13800000001")!!.str("code")!!
}
