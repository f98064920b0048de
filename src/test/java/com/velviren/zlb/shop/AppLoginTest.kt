/*
 * Checks the sign-in lifecycle against the in-test mall server. A sign-in saved through AppPrefs
 * is renewed when LaunchActivity starts. Clearing the server's sessions makes the next user-info
 * call sign the app out, which clears the access token, the saved sign-in and the cached user.
 * Locking an account makes login() fail, and no token is kept.
 */
package com.velviren.zlb.shop

import app.mall.api.Api
import app.merchant.goods.AppPrefs
import app.merchant.goods.UserCache
import app.shop.AppHolder
import com.google.gson.Gson
import com.velviren.zlb.shop.business.LaunchActivity
import com.velviren.zlb.shop.business.model.LoginModel
import kotlinx.coroutines.runBlocking
import mallserver.AccountRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

/** The app's sign-in state: kept across starts, renewed at start, ended when the server ends it. */
class AppLoginTest : MallTest() {

    /**
     * This is a getter read on each use, so every test sees the application AppHolder holds at
     * that moment rather than one captured when the test object was built.
     */
    private val app get() = AppHolder.getApp()

    @Test
    fun savedSignInIsRenewedAtStart() {
        // What a former run of the app kept: a sign-in whose session the server still holds.
        val login = AccountRoutes.login(server.data, server.data.find("users", "phone", "13800000002")!!)
        // AccountRoutes.login builds the server's login reply as JSON. Parsed into LoginModel, it
        // is saved as the auto-login record the started LaunchActivity picks up.
        AppPrefs.setAutoLogin(Gson().fromJson(login, LoginModel::class.java))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor { app.isLoggedIn() }
        assertEquals("新用户", UserCache.userInfoLiveData.value?.nickname)
        // User 13800000002 is not real-name verified. The user login() signs in by default is
        // verified, as code700SignsOut checks.
        assertFalse(app.isRealNameVerified())
    }

    @Test
    fun code700SignsOut() {
        login()
        assertTrue(app.isRealNameVerified())
        server.data.sessions.clear()
        // With no session left, the user-info call returns null. The sign-out then completes
        // asynchronously, hence the wait on isLoggedIn.
        assertNull(runBlocking { app.userInfo() })
        waitFor { !app.isLoggedIn() }
        assertEquals("", Api.accessToken)
        assertNull(AppPrefs.getAutoLogin())
        assertNull(UserCache.userInfoLiveData.value)
    }

    @Test
    fun lockedAccountIsRefused() {
        server.data.find("users", "phone", "13800000001")!!.addProperty("isLock", true)
        val error = runCatching { login() }.exceptionOrNull()
        assertEquals("您帐号已被锁定", error?.message)
        assertFalse(app.isLoggedIn())
        assertEquals("", Api.accessToken)
    }
}
