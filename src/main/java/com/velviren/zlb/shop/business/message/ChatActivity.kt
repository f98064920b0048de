/*
 * Opens a chat for the conversation id in the intent, but only if the chat client reports an
 * earlier login. Otherwise it shows a toast and closes. The chat fragment receives all of the
 * intent extras as its arguments. A denied audio-recording request under code 20 brings up a
 * prompt.
 */
package com.velviren.zlb.shop.business.message

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import app.ext.toast
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.utils.EaseUserUtils
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.message.fragment.ChatFragment
import com.velviren.zlb.shop.common.BaseTitleActivity

class ChatActivity : BaseTitleActivity(R.layout.activity_chat) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //是否登录
        if (EMClient.getInstance().isLoggedInBefore) {
            val conversationId = intent.getStringExtra("conversationId")
            setTitle(conversationId)
            EaseUserUtils.setUserNick(conversationId, tvTitle)

            // All extras pass through unchanged, so the fragment sees the same conversationId
            // along with any other extras.
            val fragment = ChatFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.container, fragment)
                .commitAllowingStateLoss()
        } else {
            toast("无法登录聊天服务器，请稍后重试")
            finish()
        }
    }

    override fun isFullScreen() = true

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and result are checked, and the empty check guards against an
        // interrupted request that returns no results.
        if (requestCode == 20 && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (permissions[0] == Manifest.permission.RECORD_AUDIO) {
                    toast("请先授权录音权限")
                }
            }
        }
    }

}
