package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.ext.optString
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.shop.AppHolder
import app.ui.statusbar.ImmersionBarHelper
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.google.gson.JsonObject
import com.velviren.zlb.shop.business.message.ChatActivity
import com.velviren.zlb.shop.business.mine.parseResponse
import kotlinx.coroutines.launch

/**
 * The base of the goods detail page: it sets the screen's layout, its status bar and back key,
 * then runs init, initListener and initData in that order, and offers the loading dialog, a login
 * gate and the chat with a merchant.
 */
abstract class BaseCoroutineActivity : BaseActivity(0) {

    /** Dark status-bar text over a light page. */
    open val isThemeLight: Boolean get() = false

    /** A back key (R.id.tvLeft) in the layout closes the screen. */
    open val isLoadBack: Boolean get() = false

    @get:LayoutRes
    abstract val mainLayoutResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainLayoutResId)
        ImmersionBarHelper.withActivity(this).applyAlpha(isThemeLight).applyBar()
        if (isLoadBack) findViewById<View?>(R.id.tvLeft)?.setOnClickListener { onBackPressed() }
        init(savedInstanceState)
        initListener()
        initData()
    }

    open fun init(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initData() {}

    fun showLoadingDialog() = showProgressDialog()

    fun hideLoadingDialog() = dismissProgressDialog()

    /** The page finished loading: the loading dialog goes. */
    fun hideLoadingProgress() = dismissProgressDialog()

    /** Runs [block] for a signed-in user; a guest is sent to log in first. */
    fun runAfterLogin(block: () -> Unit) = AppHolder.getApp().requireLogin(this, block)

    /** Opens the chat with a merchant: its IM account, looked up first, is the conversation id. */
    fun openChat(merchantId: String) {
        lifecycleScope.launch {
            val response = parseResponse<JsonObject> {
                Api.coroutinesPost(MallUrls.ringLetterInfoByUserId(), mapOf("merchantId" to merchantId))
            }
            val imAccount = response.takeIf { it.success }?.data?.optString("imAccount")
            if (imAccount == null) toast("获取商家信息异常")
            else startActivity(Intent(this@BaseCoroutineActivity, ChatActivity::class.java).putExtra("conversationId", imAccount))
        }
    }
}
