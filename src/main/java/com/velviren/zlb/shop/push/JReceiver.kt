/*
 * Receives JPush callbacks: it logs alias results and connection state, binds a push alias once
 * connected, and opens MainActivity when a notification is tapped. The alias depends on
 * Api.refreshToken being set before the connection callback arrives. Taps forward the
 * notification's extras to MainActivity under the key JumpData.
 */
package com.velviren.zlb.shop.push

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import app.mall.api.Api
import com.velviren.zlb.shop.business.MainActivity

class JReceiver : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        Log.i("jiguang","On Alias Operator Result = $jPushMessage")
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onConnected(context: Context, connected: Boolean) {
        super.onConnected(context, connected)
        Log.i("jiguang","JiGuang Is Connected = $connected")
        Log.i("jiguang","JiGuang Is Push Stopped = ${JPushInterface.isPushStopped(context)}")
        // No alias is set while the token is empty. The 1 passed to setAlias is the sequence
        // number reported back in onAliasOperatorResult.
        if (connected && Api.refreshToken.isNotEmpty()) {
            val mTag = "ZLB_${Api.refreshToken}"
            JPushInterface.setAlias(context, 1, mTag)
            Log.i("jiguang","JiGuang Register Alias = $mTag")
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Log.i("jiguang","on msg click !!!!!!!!!!!!!!! ctx = $context")
        Log.i("jiguang","on msg click !!!!!!!!!!!!!!! msg = $message")
        context?.let { it ->
            val intent = Intent(it, MainActivity::class.java).apply {
                // NEW_TASK is needed because a receiver context is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                // If message is null, the extra is stored as null.
                putExtra("JumpData", message?.notificationExtras)
            }
            Log.i("jiguang","Save Extra Data = ${intent.getStringExtra("JumpData")}")
            it.startActivity(intent)
        }
    }
}
