/*
 * A screen for setting a withdrawal account. It reads the type, account and name from the
 * launching intent into AliAccountViewModel, then binds that model and this activity (as the
 * confirm callback) to the layout. On confirm, only type 0 sends a request. The raw body is parsed
 * on the IO dispatcher, any thrown error is turned into a failed response, and the response
 * message is toasted. The screen closes only when the response reports success.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter as ResponseBodyParser
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionConfirmListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityAliAccountBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AliAccountActivity : BaseBindingTitleActivity<ActivityAliAccountBinding>(R.layout.activity_ali_account), ActionConfirmListener {
    /**
     * Built lazily, so the provider is first asked after the activity exists; the provider hands
     * back the same model across configuration changes.
     */
    val viewModel: AliAccountViewModel by lazy {
        ViewModelProvider(this).get(AliAccountViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityAliAccountBinding) {
        // A missing "Type" extra counts as 0, so the title and the confirm branch fall to the ali
        // case.
        val type = intent.getIntExtra("Type", 0)
        viewModel.type.value = type
        viewModel.account.value = intent.getStringExtra("Account")
        viewModel.realName.value = intent.getStringExtra("Name")
        setTitle(if (type == 0) R.string.alipay_set else R.string.alipay_wx_set)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
    }

    override fun onConfirm() {
        // For any other type, confirm does nothing: no request, no toast.
        if (viewModel.type.value == 0) {
            // Null fields become empty strings, so the request always carries both keys.
            val aliAccount = viewModel.account.value?:""
            val aliName = viewModel.realName.value?:""
            launchCoroutine {
                showProgressDialog()
                val response: ZMResponse<Any> = try {
                    val body: ResponseBody = Api.coroutinesPost(MallUrls.setWithdrawalAccount(),
                        mapOf("aliAccount" to aliAccount,
                            "aliName" to aliName)
                    )
                    // Parse the raw body into a response off the main thread
                    withContext(Dispatchers.IO) {
                        object : ResponseBodyParser<ZMResponse<Any>>(body) {}.invoke(body)
                    }
                        .apply {
                            // Code 700 triggers token-expiry handling, but the response still goes
                            // on to the toast and success check.
                            if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                        }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Every throwable, cancellation included, becomes a response with code 110 and
                    // a readable message; cancellation gets an empty message.
                    ZMResponse(when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null)
                }
                // Reached on both the success and the error path, so the progress dialog is always
                // dismissed before the toast.
                dismissProgressDialog()
                toast(response.message)
                if (response.success) {
                    finish()
                }
            }
        }
    }
}
