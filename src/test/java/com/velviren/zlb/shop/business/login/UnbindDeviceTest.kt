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
        user.addProperty("equipmentNumber", "old-phone")
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()
        type(login, "Phone number", "13800000001")
        type(login, "Password", "123456")
        click(login, "Log in")
        waitFor { toast() == "该账号已绑定其他设备，请先解绑" }

        click(login, "Unbind device")
        val screen = Robolectric.buildActivity(UnBindPhoneEquipmentActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        type(screen, "Phone number", "13800000001")
        click(screen, "获取验证码")
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { server.data.find("sms", "phone", "13800000001") != null }
        type(screen, "Verification code", if (sms() == "0000") "0001" else "0000")
        click(screen, "Unbind device")
        waitFor { toast() == "验证码错误" }
        assertEquals("old-phone", user.str("equipmentNumber"))
        type(screen, "Verification code", sms())
        click(screen, "Unbind device")
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("", user.str("equipmentNumber"))

        click(login, "Log in")
        waitFor { login.isFinishing }
        assertTrue(AppHolder.getApp().isLoggedIn())
        assertEquals(login.viewModel.uuid.value.toString(), user.str("equipmentNumber"))
    }

    private fun sms() = server.data.find("sms", "phone", "13800000001")!!.str("code")!!
}
