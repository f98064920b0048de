/*
 * Provides the screen where the user edits their profile signature. Setup binds EditSignVM and the
 * activity itself, as the confirm callback, into the layout. It also registers the ViewModel as a
 * lifecycle observer so that it fills the input. On confirm, the entered text is posted to the
 * edit-user endpoint and the reply is parsed on the IO dispatcher. The screen closes on success
 * and shows the response message otherwise.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ConfirmCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityEditSignBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class EditSignActivity :
    BaseBindingTitleActivity<ActivityEditSignBinding>(R.layout.activity_edit_sign),
    ConfirmCallback {

    private val viewModel by lazy {
        ViewModelProvider(this).get(EditSignVM::class.java)
    }

    override fun onBindingReady(binding: ActivityEditSignBinding) {
        setTitle(R.string.profile_sign)

        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        // Registering here makes updateUI run on every ON_RESUME, so the input is refilled each
        // time the screen returns to the foreground.
        lifecycle.addObserver(viewModel)
    }

    override fun onConfirm() {
        launch {
            // If the input was never set, nothing is sent and no progress dialog appears.
            val sign = viewModel.signatureInput.value?.toString() ?: return@launch

            showProgressDialog()
            val response = try {
                val body = Api.coroutinesPost(
                    url = MallUrls.editUser(),
                    map = mapOf(
                        "userId" to Api.refreshToken,
                        "signature" to sign
                    )
                )
                // Parse the raw body off the main thread
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<ZMResponse<Any>>(body) {}.invoke(body)
                }.apply {
                    // Code 700 triggers token-expired handling, but the response is still returned
                    // and handled below like any other.
                    if (code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Every failure, cancellation included, becomes a response with code 110. Because
                // of this, execution always reaches dismissProgressDialog.
                ZMResponse<Any>(e.errorMessage, 110, null)
            }

            dismissProgressDialog()

            if (response.success) {
                finish()
            } else {
                toast(message = response.message)
            }
        }
    }

    /**
     * Network failures map to a connection-error message, timeouts to a timeout message and parse
     * failures to a parse-error message. Cancellation maps to an empty string.
     */
    private val Throwable.errorMessage: String
        get() = when (this) {
            is ApiException, is ConnectException -> "网络连接异常"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> message ?: "No Message Error"
        }
}
