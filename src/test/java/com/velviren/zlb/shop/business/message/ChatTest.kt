package com.velviren.zlb.shop.business.message

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** Chat with a merchant and with customer service: without an IM server both say so. */
class ChatTest : MallTest() {

    @Test
    fun chatWithAMerchantNeedsTheChatServer() {
        login()
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("conversationId", "im20001")).setup().get()
        assertEquals("无法登录聊天服务器，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertTrue(chat.isFinishing)
    }

    @Test
    fun customerServiceNeedsTheChatServer() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        waitFor { texts(main).contains("Customer service") }
        click(main, "Customer service")
        assertEquals("当前账户在其他设备登录，如非本人操作，请及时修改密码", toast())
    }
}
