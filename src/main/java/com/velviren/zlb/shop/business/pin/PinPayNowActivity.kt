/*
 * Runs the group-buy checkout screen, where the user picks the wallet, WeChat or Alipay, and a tap
 * on the action button posts an order-creation request carrying the chosen payType. The wallet
 * path must first pass requirePayPassword and then waits for an MD5-hashed trade password. The
 * WeChat and Alipay paths hand the returned payload to ShareManager, then query a check endpoint
 * by checkId before opening the success screen. The shared payType field is written by the option
 * listeners and by loadPinWallet, which runs on every resume and can reset it to -1. Every request
 * goes through execute, which turns failures into a code-110 response instead of throwing.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.zm.share.model.WxPayInfo
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.CreatePinOrderReq
import com.velviren.zlb.shop.business.model.PinOrderResp
import com.velviren.zlb.shop.business.model.PinWalletResp
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.config.checkPayPwdState as requirePayPassword
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.appendSpannable
import app.ext.buildSpannable
import app.ext.formatDecimal as formatNumber
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.debugLog
import app.ext.md5
import app.ext.optBoolean
import app.ext.toast
import app.login.ShareManager
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import retrofit2.HttpException as ApiException
import okhttp3.ResponseBody
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拼团立即支付页
 *
 * 支持三种支付方式：支付宝 / 微信 / 拼团钱包(需输入支付密码)。
 */
class PinPayNowActivity : BaseTitleActivity(R.layout.activity_pin_pay_now) {

    /**
     * This is null when the "data" extra is missing or is not a CreatePinOrderReq; the amounts
     * then format a null value and submitPayment quietly does nothing.
     */
    private val payOrderReq: CreatePinOrderReq? by lazy {
        intent.getSerializableExtra("data") as? CreatePinOrderReq
    }
    /**
     * The value is sent to the server as "payType". Only loadPinWallet sets -1, and the action
     * button refuses to go on while it holds.
     */
    private var payType = 2 // 默认支付宝：0钱包 1微信 2支付宝 -1未选

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("立即支付")
        // WeChat is set up here so that payWxInfo can be called later in runPayment.
        ShareManager.initWx(this, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
        // Each label has two lines: a styled title, then a 12-size grey subtitle.
        findViewById<TextView>(R.id.tvAliPay).text =
            "支付宝支付\n".buildSpannable { it.apply { styleRange() } }
                .appendSpannable("使用支付宝安全支付") {
                    it.apply { sizeAll(12); colorAll(this@PinPayNowActivity, R.color.color_999999) }
                }
        findViewById<TextView>(R.id.tvWxPay).text =
            "微信支付\n".buildSpannable { it.apply { styleRange() } }
                .appendSpannable("使用微信安全支付") {
                    it.apply {
                        sizeAll(12); colorAll(this@PinPayNowActivity, R.color.color_999999); styleRange(style = 0)
                    }
                }
        // Shows a balance of 0 until loadPinWallet replaces it.
        showWalletBalance(0.0)
        findViewById<TextView>(R.id.tvMoney).text = formatNumber(payOrderReq?.payMoney)
        findViewById<TextView>(R.id.tvAction).text = "立即支付¥${formatNumber(payOrderReq?.payMoney)}"
        // Each of the three option listeners sets payType and makes its own view the only selected
        // one, so the selection always mirrors payType.
        findViewById<TextView>(R.id.tvAliPay).setOnClickListener {
            payType = 2; it.isSelected = true
            findViewById<TextView>(R.id.tvWxPay).isSelected = false
            findViewById<TextView>(R.id.tvPinWallet).isSelected = false
        }
        findViewById<TextView>(R.id.tvWxPay).setOnClickListener {
            payType = 1; it.isSelected = true
            findViewById<TextView>(R.id.tvAliPay).isSelected = false
            findViewById<TextView>(R.id.tvPinWallet).isSelected = false
        }
        val walletView = findViewById<TextView>(R.id.tvPinWallet)
        walletView.setOnClickListener {
            payType = 0; it.isSelected = true
            findViewById<TextView>(R.id.tvAliPay).isSelected = false
            findViewById<TextView>(R.id.tvWxPay).isSelected = false
        }
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            if (payType == -1) {
                toast("请选择支付方式")
                return@setOnClickListener
            }
            if (payType == 0) {
                // For the wallet, submitPayment runs only if requirePayPassword calls its
                // callback.
                requirePayPassword { submitPayment() }
            } else {
                submitPayment()
            }
        }
        // Sets the initial selection to match the default payType of 2.
        findViewById<TextView>(R.id.tvAliPay).isSelected = true
        findViewById<TextView>(R.id.tvWxPay).isSelected = false
        findViewById<TextView>(R.id.tvPinWallet).isSelected = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance on every resume, so it is current after the user returns from
        // another screen or app.
        launchCoroutine { loadPinWallet() }
    }

    private fun submitPayment() {
        val orderReq = payOrderReq ?: return
        // payType is read at tap time and added to the request map.
        val params = orderReq.toMap().apply { put("payType", payType) }
        launchCoroutine { runPayment(params) }
    }

    private suspend fun runPayment(params: MutableMap<String, Any>) {
        if (payType == 0) {
            // Suspends until the dialog returns a password, which is hashed before it is sent.
            // Only wallet payments carry tradePwd.
            params["tradePwd"] = MallTradePwdDialog.awaitTradePwd(supportFragmentManager).md5()
        }
        // 日志中不输出支付密码
        debugLog("--http-->${(params - "tradePwd").toString()}")
        showProgressDialog()
        // Disables the button during the request to block double submits. execute does not throw
        // except on cancellation, so the button is re-enabled below on both success and failure.
        findViewById<TextView>(R.id.tvAction).isEnabled = false
        val resp = execute<PinOrderResp> {
            Api.coroutinesPost(MallUrls.createPinOrder(), params)
        }
        findViewById<TextView>(R.id.tvAction).isEnabled = true
        dismissProgressDialog()
        if (!resp.success) {
            toast(resp.message)
            return
        }
        val bean = resp.data
        // A wallet payment (payType 0) goes straight to the success screen without calling
        // confirmPayment.
        when (payType) {
            2 -> {
                // A missing aliInfo is passed as an empty string, and the boolean result decides
                // whether the check step runs.
                val payResult = ShareManager.payAlipayInfo(this, bean?.aliInfo ?: "")
                if (!payResult) { toast("支付失败"); return }
                confirmPayment(bean?.checkId ?: "", bean)
            }

            1 -> {
                val wxInfo = bean?.wxInfo
                // WeChat needs the wxInfo payload, so a null value stops here before any payment
                // attempt.
                if (wxInfo == null) { toast("支付信息异常"); return }
                val payResult = ShareManager.payWxInfo(WxPayInfo(wxInfo), lifecycleScope)
                if (!payResult) { toast("支付失败"); return }
                confirmPayment(bean?.checkId ?: "", bean)
            }

            else -> navigateToSuccess(bean)
        }
    }

    /**
     * Shows a non-cancelable progress dialog during the query. It navigates only when isSuccess is
     * true; a false result closes the dialog and leaves the user on this screen with no message.
     */
    private suspend fun confirmPayment(checkId: String, bean: PinOrderResp?) {
        showProgressDialog("支付结果查询中...", cancelable = false)
        val resp = execute<JsonObject> {
            Api.coroutinesGet(MallUrls.pinCheckPay(), mapOf("checkId" to checkId))
        }
        dismissProgressDialog()
        if (resp.success) {
            // Null data or a missing key both count as not paid.
            val isSuccess = resp.data?.optBoolean("isSuccess", false) ?: false
            if (isSuccess) navigateToSuccess(bean)
        } else {
            toast("查询失败，请到订单列表查看")
        }
    }

    private suspend fun loadPinWallet() {
        val resp = execute<PinWalletResp> {
            Api.coroutinesGet(MallUrls.pinWalletInfo())
        }
        if (resp.success) resp.data?.let {
            val balance = it.balance ?: 0.0
            showWalletBalance(balance)
            // The wallet is enabled only when the balance is positive and covers payMoney. For
            // example, 50.0 against 59.9 disables it, while 60.0 enables it; if payMoney is null,
            // any positive balance enables it.
            findViewById<TextView>(R.id.tvPinWallet).isEnabled = balance > 0 && balance >= (payOrderReq?.payMoney ?: 0.0)
            // If the wallet was selected and is now disabled, payType becomes -1, so the next tap
            // asks the user to choose a method. The other options are not reselected.
            if (!findViewById<TextView>(R.id.tvPinWallet).isEnabled && payType == 0) {
                payType = -1; findViewById<TextView>(R.id.tvPinWallet).isSelected = false
            }
        }
    }

    /**
     * 执行请求并在 IO 线程解析结果；异常时转换为 code 为 110 的失败响应，code 为 700 时通知登录失效。
     */
    private suspend inline fun <reified T> execute(request: suspend () -> ResponseBody): ZMResponse<T> {
        return try {
            val body = request()
            // The anonymous subclass, built with reified T, lets ResponseConverter capture the
            // concrete type. Parsing runs on the IO dispatcher.
            val resp = withContext(Dispatchers.IO) { object : ResponseConverter<T>() {}.invoke(body) }
            // The response is still returned to the caller after the token-expiry notice.
            if (resp.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            resp
        } catch (e: Throwable) {
            // Rethrowing lets coroutine cancellation propagate instead of turning into a failure
            // response.
            if (e is CancellationException) throw e
            e.printStackTrace()
            val message = when (e) {
                is ApiException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The failure carries the mapped message with code 110 and no data.
            ZMResponse(message, 110, null)
        }
    }

    private fun navigateToSuccess(bean: PinOrderResp?) {
        // Opens the success screen with request code 4, then closes this one with RESULT_OK so the
        // caller learns that the payment went through.
        startActivityForResult(Intent(this, PinPaySuccessActivity::class.java).apply {
            putExtra("data", bean)
        }, 4)
        setResult(RESULT_OK)
        finish()
    }

    private fun showWalletBalance(balance: Double) {
        findViewById<TextView>(R.id.tvPinWallet).text =
            "拼团钱包\n".buildSpannable { it.apply { styleRange() } }
                .appendSpannable("账户余额${formatNumber(balance)}") {
                    it.apply { sizeAll(12); colorAll(this@PinPayNowActivity, R.color.color_999999) }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the success screen reports OK, the result is passed upward and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // super is not called, so back alone never closes the screen. It closes only when the
        // dialog returns false; a true result keeps the user here.
        launchCoroutine {
            val result = PinTipsDialog.showForResult(
                fragmentManager = supportFragmentManager,
                onBind = { icon, content, left, right ->
                    icon.setImageResource(R.mipmap.illustrations_pay2)
                    content.text = "继续支付？\n".buildSpannable {
                        it.apply {
                            sizeAll(18)
                            styleRange()
                        }
                    }.append("支付成功后参与拼团，拼中获得商品，失败金额退回，还有额外红包领取～")
                    left.text = "取消支付"
                    right.text = "继续支付"
                }
            )
            if (!result) finish()
        }
    }
}
