package com.velviren.zlb.shop.business.message

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** Chat: without an IM server the chat says it can't be reached. */
class ChatTest : MallTest() {

    @Test
    fun chatWithAMerchantNeedsTheChatServer() {
        login()
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("conversationId", "im20001")).setup().get()
        assertEquals("无法登录聊天服务器，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertTrue(chat.isFinishing)
    }
}
