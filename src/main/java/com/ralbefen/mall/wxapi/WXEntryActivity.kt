/*
 * Takes the intent that launched it, passes it to ShareManager.handleWxIntent and finishes inside
 * onCreate without setting any layout.
 */
package com.ralbefen.mall.wxapi

import android.app.Activity
import android.os.Bundle
import app.login.ShareManager

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShareManager.handleWxIntent(intent)
        finish()
    }
}
