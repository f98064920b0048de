/*
 * Collects a name and ID number for real-name verification, charges a fixed fee, then hands off to
 * face verification. onBindingReady wires the layout to this activity as confirm handler and to a
 * view model whose idNumber and name fields the form fills. onConfirm runs as one coroutine in
 * strict order: validate the ID, reject minors, show the pay dialog, place a paid order through
 * Alipay or WeChat, then query verification status and open RealNameFaceActivity only when that
 * query succeeds. errorResponse turns every request failure into a response object, so each step
 * checks a success flag instead of catching.
 */
package com.velviren.zlb.shop.business.login

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.zm.share.model.WxPayInfo
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.RealNameModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.PayDialog
import com.velviren.zlb.shop.databinding.ActivityRealNameVerifyBinding
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter as ResponseParser
import app.ext.getColor as colorOf
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.ui.SpannableBuilder
import app.dialog.confirm.ConfirmAction
import app.mall.api.Api
import app.mall.api.MallUrls as ApiPaths
import app.idcard.AgeCalculator
import lib.identity.card.util.IdCardValidator
import app.login.ShareManager
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RealNameActivity :
    BaseBindingTitleActivity<ActivityRealNameVerifyBinding>(R.layout.activity_real_name_verify),
    ConfirmAction {

    /**
     * Obtained from a ViewModelProvider scoped to this activity, so the entered values survive
     * configuration changes; lazy defers creation until binding first needs it.
     */
    private val viewModel: RealNameViewModel by lazy {
        ViewModelProvider(this).get(RealNameViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityRealNameVerifyBinding) {
        setTitle(R.string.real_name_verify_title)
        // data binding variable ids: 1 = event handler, 2 = view model
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)

        // Builds the notice at size 12 with the asterisk and price in orange; the price here is
        // only text and must match the amount passed to PayDialog in onConfirm.
        val span = SpannableBuilder.newBuilder()
        span.append("*", colorOf(R.color.orange, this), 12)
        span.append("实名认证需支付 ", colorOf(R.color.color_333333, this), 12)
        span.append("1.5元", colorOf(R.color.orange, this), 12)
        span.append("验证身份信息，请真实输入信息。 ", colorOf(R.color.color_333333, this), 12)
        binding.hintTv.text = span.getContent()
    }

    override fun onConfirm() {
        launch {
            val idNumber = viewModel.idNumber.value
            if (!IdCardValidator.isValid(idNumber)) {
                toast("请输入正确的身份证号码")
                return@launch
            }

            // Runs only after the validator accepts the number; the value is trimmed here, while
            // the validator received it untrimmed.
            if (AgeCalculator.isMinor(idNumber.toString().trim())) {
                toast("未满16周岁无法注册")
                return@launch
            }

            val pickResult = PayDialog.show(
                supportFragmentManager,
                "",
                BigDecimal.valueOf(1.5),
                ""
            )

            // Anything other than an uncancelled result with status 3 ends the flow silently, with
            // no toast.
            if (pickResult.isCancelled || pickResult.status != 3) {
                return@launch
            }

            // Type 1 places an Alipay order, type 2 a WeChat order; any other type stops before
            // the status check.
            when (pickResult.type) {
                1 -> {
                    showProgressDialog()
                    // The request and the parse both sit inside runCatching, so any thrown error
                    // becomes an errorResponse and the progress dialog is dismissed on every path
                    // before the result is inspected.
                    val resp = runCatching {
                        val body = Api.coroutinesPost(
                            ApiPaths.orderRealName(),
                            mapOf(
                                "idNumber" to viewModel.idNumber.value.toString(),
                                "userId" to Api.refreshToken,
                                "name" to viewModel.name.value.toString(),
                                "isApp" to "1",
                                "payType" to "2"
                            )
                        )
                        val response = withContext(Dispatchers.IO) {
                            // The anonymous subclass keeps RealNameModel as its supertype's type
                            // argument at runtime; parsing runs on the IO dispatcher, off the main
                            // thread.
                            object : ResponseParser<RealNameModel>(body) {}.invoke(body)
                        }
                        // Code 700 triggers the application-wide token-expiry handling, but the
                        // response is still returned and checked below.
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    }.getOrElse { errorResponse(it) }
                    dismissProgressDialog()

                    if (!resp.success) {
                        toast(resp.message)
                        return@launch
                    }
                    // A missing payInfo is passed as an empty string, which leaves ShareManager to
                    // report the failure.
                    if (ShareManager.payAlipayInfo(this@RealNameActivity, resp.data?.payInfo ?: "").not()) {
                        toast("支付失败")
                        return@launch
                    }
                }
                2 -> {
                    showProgressDialog()
                    val resp = runCatching {
                        val body = Api.coroutinesPost(
                            ApiPaths.orderRealName(),
                            mapOf(
                                "idNumber" to viewModel.idNumber.value.toString(),
                                "userId" to Api.refreshToken,
                                "name" to viewModel.name.value.toString(),
                                "isApp" to "1",
                                "isWxPublic" to "0",
                                "payType" to "1"
                            )
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseParser<WxPayInfo>(body) {}.invoke(body)
                        }
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    }.getOrElse { errorResponse(it) }
                    dismissProgressDialog()

                    // WeChat needs data, payInfo and its appId all present; this check is what
                    // keeps the non-null assertion on the next call from throwing.
                    if (!resp.success || resp.data == null || resp.data?.payInfo?.appId == null) {
                        toast(resp.message)
                        return@launch
                    }
                    if (ShareManager.payWx(this@RealNameActivity, resp.data!!.payInfo).not()) {
                        toast("支付失败")
                        return@launch
                    }
                }
                else -> return@launch
            }

            // Reached only after a payment app was launched successfully; the status query runs
            // once, right away, and on failure the activity stays open with no message.
            val result = runCatching {
                val body = Api.coroutinesGet(
                    ApiPaths.realNameCheck(),
                    mapOf("userId" to Api.refreshToken)
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseParser<Any>(body) {}.invoke(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            }.getOrElse { errorResponse(it) }

            if (result.success) {
                startActivity(Intent(this@RealNameActivity, RealNameFaceActivity::class.java))
                finish()
            }
        }
    }

    // Turns a failed request into a local error response with code 110.
    private fun <T> errorResponse(e: Throwable): ZMResponse<T> {
        // The stack trace is printed for every failure, cancellation included.
        e.printStackTrace()
        // For example, a SocketTimeoutException yields the timeout message, cancellation yields an
        // empty message, and an unlisted exception without a message falls back to the English
        // placeholder.
        val message = when (e) {
            is ApiException, is ConnectException -> "网络连接异常"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Data is null, so callers read data only after checking success, as onConfirm does.
        return ZMResponse(message, 110, null)
    }
}
