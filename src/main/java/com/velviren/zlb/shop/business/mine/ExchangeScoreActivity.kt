/*
 * Lets the user exchange an entered amount through the contribution exchange endpoint. The
 * activity binds its view model and itself as the layout's callback, and onConfirm checks the
 * input against the view model's available amount. A coroutine then either gets a trade password
 * from a suspending dialog, or, when the user has none, offers to open SecurityVerifyActivity.
 * With a password it posts the amount and the password's MD5 hash. Network and parse failures are
 * turned into a ZMResponse, so a single path shows the message, closes the screen on success and
 * refreshes the view model.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionCallback
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.md5
import app.ext.toast
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import com.velviren.zlb.shop.business.model.UserInfoModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.databinding.ActivityExchangeScoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ExchangeScoreActivity : BaseBindingTitleActivity<ActivityExchangeScoreBinding>(
    R.layout.activity_exchange_score
), ActionCallback {

    /**
     * Keeps the Lazy itself, so the view model (scoped to this activity by ViewModelProvider) is
     * created only when viewModel is first read.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(ExchangeSoreViewModel::class.java)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val viewModel by viewModelLazy

    override fun onBindingReady(binding: ActivityExchangeScoreBinding) {
        setTitle(R.string.my_rice_exchange_score)
        // Registers the view model for this activity's lifecycle events before it is bound to the
        // layout.
        lifecycle.addObserver(viewModel)
        // data-binding variable ids of the layout
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // Starts the input empty, which onConfirm parses as NaN and rejects with a prompt.
        viewModel.amountInput.value = ""
    }

    override fun onConfirm() {
        val value = viewModel.amountInput.value
        // A null or non-numeric input becomes NaN, for example "" or "abc"; "5.5" parses to 5.5.
        val share = value.toString().toFloatOrNull() ?: Float.NaN
        if (share.isNaN()) {
            this.toast("请填写要兑换的贡献值")
            return
        }
        // When no available amount is known, the tap is ignored without any message.
        val amount = viewModel.availableAmount.value ?: return
        // Example: an input of 30 against an available 20.0 is rejected before any network call.
        if (share > amount.toFloat()) {
            this.toast("您的助农券不够")
            return
        }
        launchCoroutine {
            showProgressDialog()

            val userInfo: UserInfoModel? = AppHolder.getApp().userInfo()

            /**
             * 检查交易密码
             */
            val pwd: String = if (userInfo == null || userInfo.hasTradePwd) {
                // The progress dialog is hidden while the password dialog suspends for input, then
                // shown again for the request; a null userInfo is treated as having a password.
                dismissProgressDialog()
                val outputPwd = MallTradePwdDialog.awaitTradePwd(supportFragmentManager, tag = "PwdInput")
                showProgressDialog()
                outputPwd
            } else {
                dismissProgressDialog()
                val needSecurity = CommonDialogFragment.show(
                    supportFragmentManager,
                    "NotTradePwd",
                    { title, content, left, right ->
                        title.text = "提示"
                        content.text = "您还没有设置交易密码"
                        left.text = "取消"
                        right.text = "去设置"
                    }
                )
                if (needSecurity) {
                    startActivityForResult(
                        Intent(this@ExchangeScoreActivity, SecurityVerifyActivity::class.java)
                            .putExtra("SecurityVerifyActivity", 2),
                        999
                    )
                }
                // Ends the coroutine without posting; the progress dialog has already been
                // dismissed.
                return@launchCoroutine
            }

            val response: ZMResponse<Any> = try {
                val body: ResponseBody = Api.coroutinesPost(
                    MallUrls.exchangeContribution(), mapOf(
                        "amount" to share,
                        "tradePassword" to pwd.md5()
                    ),
                )
                // The response body is converted off the main thread.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<ZMResponse<Any>>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation maps to an empty message; any other unlisted error falls back to
                // the exception's own text.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Failures become a response carrying code 110, so the shared toast and updateUI
                // steps below run after either outcome.
                ZMResponse<Any>(message, 110, null)
            }
            dismissProgressDialog()
            this@ExchangeScoreActivity.toast(response.message)
            if (response.success) {
                finish()
            }
            // Runs after a failure too, and also after finish() on success.
            viewModel.updateUI()
        }
    }

    override fun onRetry() {
        // Fills the input with the whole-number part of the available amount, for example 12.7
        // becomes "12".
        viewModel.amountInput.value = viewModel.availableAmount.value?.toInt().toString()
    }
}
