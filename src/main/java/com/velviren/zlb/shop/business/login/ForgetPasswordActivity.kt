/*
 * Runs the forgot-password screen: it pre-fills the phone, binds itself as callback and the view
 * model to the layout, and drives two network calls. Sending an SMS code is gated by a slider
 * check, and only an OK result for request code 6 starts the request. onConfirm checks the inputs
 * locally, then posts the new password as an md5 hash and finishes on success. Both calls convert
 * the body on IO, treat code 700 as token expiry, and turn any thrown error into a code-110
 * response, so the UI step after them runs on every path.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.dialog.confirm.ConfirmListener
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityForgetPasswordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 忘记密码
 */
class ForgetPasswordActivity : BaseBindingTitleActivity<ActivityForgetPasswordBinding>(R.layout.activity_forget_password),
    ConfirmListener {

    /**
     * Resolved lazily, so the provider is first asked after the activity exists; the same instance
     * is handed to the layout and used by both network flows.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ForgetPasswordViewModel::class.java] }

    override fun onBindingReady(binding: ActivityForgetPasswordBinding) {
        setTitle(R.string.login_password_edit)
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        // A missing "phone" extra leaves the field null.
        viewModel.phoneInput.value = intent.getStringExtra("phone")
    }

    override fun openSliderVerify() {
        // Request code 6 must match the branch in onActivityResult, or the returned result is
        // ignored.
        startActivityForResult(Intent(this, SliderVerifActivity::class.java), 6)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled slider, sends no SMS.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                6 -> {
                    // startSending is paired with stopSending after the request, on both success
                    // and failure, before the countdown or toast.
                    viewModel.startSending()
                    launchSafely {
                        val r: ZMResponse<Any> = try {
                            val body = Api.coroutinesGet(
                                MallUrls.sendSms(),
                                mapOf(
                                    "phone" to viewModel.phoneInput.value!!,
                                    "type" to "3",
                                )
                            )
                            val response = withContext(Dispatchers.IO) {
                                // Only the conversion runs on Dispatchers.IO.
                                object : ResponseConverter<Any>(body) {}.invoke(body)
                            }
                            when (response.code) {
                                // Code 700 also triggers onTokenExpired, but the response still
                                // flows on and is handled like any other.
                                700 -> BaseApplication.CONTEXT.onTokenExpired()
                            }
                            response
                        } catch (e: Throwable) {
                            // Any failure becomes a response with code 110 and a readable message
                            e.printStackTrace()
                            val message = when (e) {
                                is ApiException, is ConnectException -> "网络连接异常"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            // The 110 response carries null data, and its message is what the
                            // failure toast shows.
                            ZMResponse(message, 110, null)
                        }
                        viewModel.stopSending()
                        // The countdown starts only on success; otherwise the server or error
                        // message is toasted.
                        if (r.success) viewModel.startCountdown()
                        else toast(message = r.message)
                    }
                }
            }
        }
    }

    override fun onConfirm() {
        // Each missing value ends the method silently, with no toast.
        val p = viewModel.phoneInput.value ?: return
        val c = viewModel.codeInput.value ?: return
        val p1 = viewModel.password.value ?: return
        val p2 = viewModel.confirmPassword.value?.toString() ?: return
        // Accepts lengths 6 to 18 inclusive; for example, 5 or 19 characters show the hint and
        // nothing is sent.
        if (p1.length < 6 || p1.length > 18) {
            toast(R.string.bind_or_register_password_hint)
            return
        }
        if (p1 != p2) {
            toast(message = "两次输入密码不一致")
            return
        }
        launchSafely {
            showProgressDialog()
            val r: ZMResponse<Any> = try {
                // The password goes out only as p1.md5(); "type" is the Int 2 here, whereas the
                // SMS call sends the String "3".
                val body = Api.coroutinesPost(
                    MallUrls.changePwd(),
                    mapOf("phone" to p, "code" to c, "password" to p1.md5(), "type" to 2)
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                when (response.code) {
                    700 -> BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                // Any failure becomes a response with code 110 and a readable message
                e.printStackTrace()
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            // The message is toasted whether or not the call succeeded; the screen closes only on
            // success.
            toast(message = r.message)
            if (r.success) this@ForgetPasswordActivity.finish()
        }
    }
}
