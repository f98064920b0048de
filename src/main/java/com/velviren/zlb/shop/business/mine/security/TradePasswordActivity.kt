/*
 * Runs a trade-password flow as a small step machine kept in the view model: step 3 checks the
 * current password, step 1 takes a new one and step 2 takes it again to confirm. Input from the
 * password widget goes into viewModel.password; checkNext moves between steps, onBackPressed moves
 * back, and onConfirm sends the final request. Passwords are MD5-hashed before they are sent. Each
 * request turns a status of 700 into a session-expiry call and turns any thrown error into a
 * failed response with code 110.
 */
package com.velviren.zlb.shop.business.mine.security

import android.content.Intent
import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.toast
import com.velviren.core.network.ZMResponse
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityTradePasswordBinding
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.sale.SaleEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class TradePasswordActivity : BaseBindingTitleActivity<ActivityTradePasswordBinding>(R.layout.activity_trade_password),
    SaleEventListener {

    /**
     * Created on first use; this activity owns the view model, so it holds step, password,
     * firstPassword and oldPassword for the whole flow.
     */
    private val viewModel: TradePasswordVM by lazy {
        ViewModelProvider(this).get(TradePasswordVM::class.java)
    }

    override fun onBindingReady(binding: ActivityTradePasswordBinding) {
        setTitle(R.string.trade_password)
        binding.setVariable(BR.viewModel, viewModel)
        // The activity is the layout's callback object, and it implements onEventFire and
        // onConfirm.
        binding.setVariable(BR.callback, this)

        // 下划线
        binding.forget.paint.apply {
            // Assigning flags replaces every paint flag, including anti-aliasing, so anti-aliasing
            // has to be set again on the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            // 抗锯齿
            isAntiAlias = true
        }
        // 输入监听
        binding.passwordInput.setOnInputOverListener(object : PasswordInputEdt.OnInputOverListener {
            override fun onInputChange(text: String) {
                // Keeps viewModel.password equal to the widget text after each change, so
                // onConfirm can read the second entry from it.
                viewModel.password.value = text
            }

            override fun onInputOver(input: String) {
                viewModel.password.value = input
                // Only a finished entry advances the flow; in step 2 checkNext has no branch, so
                // the confirm action is left to onConfirm.
                checkNext()
            }
        })
        // The caller picks the first step, normally 3 to check the old password or 1 to set a new
        // one; with the default 0, neither checkNext nor onBackPressed does anything.
        viewModel.step.value = intent.getIntExtra("TradePasswordActivity", 0)
    }

    fun checkNext() {
        // A null password becomes an empty string, so the MD5 step never gets null.
        val input: CharSequence = viewModel.password.value ?: ""
        when (viewModel.step.value) {
            1 -> {
                // Saves the first entry before the widget is cleared; onConfirm later compares it
                // with the second entry.
                viewModel.firstPassword = input
                binding.passwordInput.clear()
                viewModel.step.value = 2
            }
            3 -> launchSafely {
                showProgressDialog()
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesPost(
                        MallUrls.verifyTransactionPassword(),
                        mapOf("tradePassword" to input.toString().md5()),
                        asJson = true,
                        checkToken = true
                    )
                    val result = withContext(Dispatchers.IO) {
                        // Parses the body into a ZMResponse off the main thread; parse failures
                        // land in the catch block below.
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    // 状态码 700 交给会话管理处理
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A cancelled coroutine gives an empty message. Every failure gets code 110,
                    // so the caller only has to check response.success.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                dismissProgressDialog()
                if (response.success) {
                    binding.passwordInput.clear()
                    // The checked plaintext is kept, and onConfirm sends its hash as the current
                    // password. For example, step 3 succeeds, then step 1 and then step 2 follow.
                    viewModel.oldPassword = input
                    viewModel.step.value = 1
                } else {
                    this@TradePasswordActivity.toast(response.message)
                }
            }
        }
    }

    /**
     * Starts SecurityVerifyActivity with mode 2 and request code 999; the result is handled in
     * onActivityResult.
     */
    override fun onEventFire() {
        startActivityForResult(
            Intent(this, SecurityVerifyActivity::class.java).putExtra(
                "SecurityVerifyActivity",
                2
            ),
            999
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes on RESULT_OK whatever the request code is; any other result keeps the screen
        // open.
        when (resultCode) {
            RESULT_OK -> finish()
        }
    }

    override fun onBackPressed() {
        when (viewModel.step.value) {
            1 -> {
                // In the forgot-password flow there is no old-password step to go back to, so Back
                // closes the screen.
                if (intent.getBooleanExtra("IsForget", false)) {
                    finish()
                } else {
                    binding.passwordInput.clear()
                    viewModel.step.value = 3
                }
            }
            2 -> {
                binding.passwordInput.clear()
                viewModel.step.value = 1
            }
            3 -> finish()
        }
    }

    /**
     * Runs only after both entries match. The forgot-password flow sends phone, code and the new
     * hash; otherwise it sends the old and new hashes.
     */
    override fun onConfirm() {
        val inputFirst = viewModel.firstPassword.toString()
        val inputAgain = viewModel.password.value?.toString() ?: ""
        val password = viewModel.oldPassword ?: ""
        if (inputFirst != inputAgain) {
            this.toast("两次输入密码不一致")
            return
        }
        // 忘记密码（设置）
        if (intent.getBooleanExtra("IsForget", false)) {
            // If the phone or code extra is missing, the method returns without a request or a
            // message.
            val phone = intent.getStringExtra("Phone") ?: return
            val code = intent.getStringExtra("Code") ?: return
            launchSafely {
                showProgressDialog()
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesPost(
                        MallUrls.tradeEditPwd(),
                        mapOf(
                            "phone" to phone,
                            "code" to code,
                            "password" to inputFirst.md5()
                        )
                    )
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    // 状态码 700 交给会话管理处理
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                dismissProgressDialog()
                toast(response.message)
                // The server message is shown on success or failure; only success closes the
                // screen with a result.
                if (response.success) finishWithOk()
            }
        } else {
            launchSafely {
                showProgressDialog()
                val response: ZMResponse<Any> = try {
                    // Uses the old password saved by the step-3 check. If that check never ran,
                    // the hash of an empty string is sent.
                    val body = Api.coroutinesPut(
                        MallUrls.updateTransactionPassword(),
                        mapOf(
                            "tradePassword" to password.toString().md5(),
                            "newTradePassword" to inputFirst.md5()
                        )
                    )
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    // 状态码 700 交给会话管理处理
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                dismissProgressDialog()
                toast(response.message)
                if (response.success) finishWithOk()
            }
        }
    }
}
