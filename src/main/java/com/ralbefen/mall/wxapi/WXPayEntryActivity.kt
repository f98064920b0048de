/*
 * Handles its launch intent exactly like WXEntryActivity, through ShareManager.handleWxIntent, and
 * then finishes straight away.
 */
package com.ralbefen.mall.wxapi

import android.app.Activity
import android.os.Bundle
import app.login.ShareManager

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShareManager.handleWxIntent(intent)
        finish()
    }
}
