package com.velviren.zlb.shop.business

import app.mall.api.Api
import com.velviren.zlb.shop.common.fragment.DataProtectionFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

class ColdStartTest : MallTest() {

    @Test
    fun splashLoadsSettingsAndProtocol() {
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val activity = controller.get()
        waitFor { shown<DataProtectionFragment>(activity) != null }
        println(texts(activity))
        assertTrue(Api.encryptEnabled)
    }
}
