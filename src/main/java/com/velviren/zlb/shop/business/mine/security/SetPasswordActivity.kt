/*
 * Lets the user set a new login password; the layout binds to SetPasswordViewModel and calls back
 * into this activity through SaleConfirmListener. On confirm, the text is checked for emptiness
 * and length, hashed with md5, and posted together with the intent's code and the cached phone.
 * The message of the parsed response is always toasted, and the screen finishes with OK only on
 * success.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.ViewModelProvider

import app.base.BaseApplication
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.md5
import app.ext.zmParse
import app.ext.toast
import app.ui.LetterDigitFilter
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import app.merchant.goods.action.sale.SaleConfirmListener

import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivitySetPasswordBinding

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


import retrofit2.HttpException

class SetPasswordActivity : BaseBindingTitleActivity<ActivitySetPasswordBinding>(R.layout.activity_set_password),
    SaleConfirmListener {

    /**
     * Lazy, so the ViewModel is requested only after the activity exists; ViewModelProvider keeps
     * the same instance across configuration changes.
     */
    val passwordViewModel: SetPasswordViewModel
            by lazy { ViewModelProvider(this).get(SetPasswordViewModel::class.java) }


    override fun onBindingReady(binding: ActivitySetPasswordBinding) {
        setTitle(R.string.settings_password)
        // data binding variable ids
        binding.setVariable(BR.viewModel, passwordViewModel)
        binding.setVariable(BR.callback, this)

        // Assigning the array replaces any filters set in the layout, so LetterDigitFilter becomes
        // the only one.
        binding.pwdEt.filters = arrayOf(LetterDigitFilter())
    }

    override fun onConfirm() {
        val password = passwordViewModel.confirmText.value?.toString() ?: ""
        if (password.isEmpty()) {
            this.toast("请输入新登录密码")
            return
        }
        // The range is inclusive: 6 or 18 characters pass, while 5 or 19 are rejected.
        if (password.length !in 6..18) {
            this.toast("请输入6–18位英文字母或数字")
            return
        }
        // A missing extra or missing user info falls back to an empty string, and the request is
        // still sent.
        val code = intent.getStringExtra("code").orEmpty()
        val phone = UserCache.userInfoLiveData.value?.phone.orEmpty()
        launchCoroutine {
            showProgressDialog()
            val rsp: ZMResponse<*> = try {
                val url = MallUrls.changePwd()
                val map = mapOf(
                    "code" to code,
                    "password" to password.md5(),
                    "phone" to phone,
                    "type" to 1,
                    "userId" to Api.refreshToken
                )
                val responseBody =
                    Api.coroutinesPost(url, map, true, true)
                // Reading the body is blocking I/O, so it runs on the IO dispatcher.
                val respBean = withContext(Dispatchers.IO) { responseBody.string().zmParse(ZMResponse::class.java) }
                // Code 700 triggers the application's token-expired handling, but the response is
                // still returned and its message toasted.
                if (respBean.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                respBean
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Each failure becomes a response with code 110, so the dismiss, toast and success
                // check below run on a single path; a cancellation gives an empty message.
                ZMResponse<Any>(message, 110, null)
            }
            dismissProgressDialog()
            this.toast(rsp.message)
            if (rsp.success) finishWithOk()
        }
    }

    /**
     * Flips password visibility, treating an unset value as false; eyeIcon follows through the
     * ViewModel's mapping.
     */
    override fun onWait() {
        val value = passwordViewModel.passwordVisible.value ?: false
        passwordViewModel.passwordVisible.value = !value
    }
}
