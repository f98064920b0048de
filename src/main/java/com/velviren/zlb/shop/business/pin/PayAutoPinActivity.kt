/*
 * Lets the user pay for an automatic group-buy permission, described by a PinAutoInfo passed in
 * the launching intent, with WeChat, Alipay or a voucher balance. onCreate fills in the price and
 * validity texts, wires three payment rows to the shared payType field, and queries the voucher
 * balance to decide whether the voucher row may be enabled. The action button leads to buy,
 * directly for WeChat and Alipay or after a trade password for vouchers. buy places the order,
 * hands third-party payments to ShareManager and checks them through pinCheckPay, then opens
 * AutoPinPaySuccessActivity on success. Every network call converts on the IO dispatcher, fires
 * onTokenExpired on code 700 and maps thrown errors through errorResponse.
 */
package com.velviren.zlb.shop.business.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.zm.share.model.WxPayInfo
import com.zm.share.model.WxPayRes
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.PinAutoInfo
import com.velviren.zlb.shop.business.model.PinOrderResp
import com.velviren.zlb.shop.business.model.ValueModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.config.checkPayPwdState as requirePayPassword
import app.login.ShareManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.runInLifeCycle as launch
import app.ext.md5
import app.ext.optBoolean
import app.ext.optJsonObj as optJsonObject
import app.ext.optString
import app.ext.buildSpannable as styledText
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class PayAutoPinActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_pay_auto_pin) {

    /**
     * Read once on first access. The safe cast yields null when the "data" extra is absent or not
     * a PinAutoInfo; the price and days texts then stay unset and the required voucher amount is
     * treated as 0.
     */
    private val pinInfoLazy by lazy {
        intent.getSerializableExtra("data") as? PinAutoInfo
    }

    /**
     * Selected payment method: 1 for WeChat, 2 for Alipay, 3 for voucher exchange. It starts at 2
     * to match the Alipay row that onCreate marks selected. buy reads it both for the request's
     * type parameter and to choose which branch handles the response.
     */
    private var payType = 2

    /**
     * Turns a thrown exception into a failed ZMResponse with code 110, so callers handle network
     * failures through the same success check as server errors. Connection and HTTP errors, JSON
     * parse errors and timeouts each get their own user message. A CancellationException gets an
     * empty message, and anything else uses the exception message or a fixed fallback. The stack
     * trace is printed first in every case.
     */
    private fun <T> errorResponse(throwable: Throwable): ZMResponse<T> {
        throwable.printStackTrace()
        return when (throwable) {
            is ConnectException, is HttpException -> {
                ZMResponse("网络连接异常", 110, null)
            }
            is JsonParseException -> {
                ZMResponse("数据解析异常", 110, null)
            }
            is SocketTimeoutException -> {
                ZMResponse("网络连接超时", 110, null)
            }
            is CancellationException -> {
                ZMResponse("", 110, null)
            }
            else -> {
                ZMResponse(throwable.message ?: "No Message Error", 110, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "自动拼团"
        // WeChat is registered with the app id and secret from AppPrefs before any row can be
        // tapped, because the WeChat branch of buy calls ShareManager.payWxInfo.
        ShareManager.initWx(
            this, AppPrefs.getWxAppId(),
            AppPrefs.getWxSecret()
        )
        pinInfoLazy?.let {
            // Builds one styled line in which the voucher amount and the cash price are each
            // coloured and enlarged to size 24, with plain connecting text between them.
            findViewById<TextView>(R.id.tvPrice).text =
                "使用".styledText(it.rice.formatNumber()) { span ->
                    span.colorAll(this@PayAutoPinActivity, com.ralbefen.mall.R.color.color_fe7)
                    span.sizeAll(24)
                    span
                }.append("个助农券或").styledText(it.price.formatNumber()) { span ->
                    span.colorAll(this@PayAutoPinActivity, com.ralbefen.mall.R.color.color_fe7)
                    span.sizeAll(24)
                    span
                }.append("元即可开通自动权限")
            findViewById<TextView>(R.id.tvDays).text = "权限开通后${it.days}天内有效"
        }
        findViewById<TextView>(R.id.tvWxPay).text = "微信支付".styledText(
            "\n使用微信安全支付"
        ) {
            it.sizeAll(12)
            it.colorAll(this@PayAutoPinActivity, com.ralbefen.mall.R.color.color_999999)
            it
        }
        findViewById<TextView>(R.id.tvAliPay).text = "支付宝支付".styledText(
            "\n使用支付宝安全支付"
        ) {
            it.sizeAll(12)
            it.colorAll(this@PayAutoPinActivity, com.ralbefen.mall.R.color.color_999999)
            it
        }
        findViewById<TextView>(R.id.tvPinWallet).text =
            "助农券兑换".styledText("\n使用助农券兑换") {
                it.sizeAll(12)
                it.colorAll(this@PayAutoPinActivity, com.ralbefen.mall.R.color.color_999999)
                it
            }
        // Each row marks itself selected, deselects the other two and stores its code in payType,
        // which buy reads later.
        findViewById<TextView>(R.id.tvWxPay).setOnClickListener {
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvWxPay).isSelected = true
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvPinWallet).isSelected = false
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvAliPay).isSelected = false
            payType = 1
        }
        findViewById<TextView>(R.id.tvAliPay).setOnClickListener {
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvWxPay).isSelected = false
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvPinWallet).isSelected = false
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvAliPay).isSelected = true
            payType = 2
        }
        findViewById<TextView>(R.id.tvPinWallet).setOnClickListener {
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvWxPay).isSelected = false
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvAliPay).isSelected = false
            this@PayAutoPinActivity.findViewById<TextView>(R.id.tvPinWallet).isSelected = true
            payType = 3
        }
        // Voucher payment needs a trade password, so that path passes showPayPwd as the callback
        // to requirePayPassword. WeChat and Alipay go straight to buy without a password.
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            if (payType == -1) {
                toast("请选择支付方式")
            } else {
                if (payType == 3) {
                    requirePayPassword { showPayPwd() }
                } else {
                    buy()
                }
            }
        }
        this@PayAutoPinActivity.findViewById<TextView>(R.id.tvAliPay).isSelected = true
        this@PayAutoPinActivity.findViewById<TextView>(R.id.tvWxPay).isSelected = false
        // The voucher row starts disabled. Only checkRiceBalance can enable it, once the fetched
        // balance covers the required amount.
        findViewById<TextView>(R.id.tvPinWallet).isEnabled = false
        checkRiceBalance()
    }

    /**
     * Places the purchase order and completes the chosen payment. With payType 3 the password is
     * sent MD5-hashed, or as an empty string when none was given. A failed order response shows
     * its message and stops. Voucher payment then goes straight to the success screen. Alipay and
     * WeChat launch the external payment and then query pinCheckPay with the checkId from the
     * order response.
     */
    fun buy(tradePwd: String? = null) {
        val params = mutableMapOf<String, Any>("type" to payType)
        if (payType == 3) {
            params["tradePwd"] = tradePwd?.md5() ?: ""
        }
        // The dialog is non-cancelable so the user cannot start a second order while this one is
        // in flight. It is dismissed once either the response or the mapped error is available.
        showProgressDialog(cancelable = false)
        launch {
            val res: ZMResponse<JsonElement> = try {
                val call = Api.coroutinesGet(MallUrls.pinBuyAuto(), params)
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(call) {}.invoke(call)
                }.apply {
                    // Code 700 triggers onTokenExpired before the caller looks at success, whatever
                    // the outcome.
                    if (code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                errorResponse(e)
            }
            dismissProgressDialog()
            if (!res.success) {
                toast(res.message)
                return@launch
            }
            // For Alipay, aliInfo and checkId are read from the same pinBuyAuto response,
            // parsed as PinOrderResp.
            if (payType == 2) {
                // Parse failures here are also mapped through errorResponse, so a malformed order
                // body shows a message instead of escaping the coroutine.
                val res1: ZMResponse<PinOrderResp> = try {
                    ZMResponse(res.message, res.code, Gson().fromJson(res.data, PinOrderResp::class.java))
                } catch (e: Throwable) {
                    errorResponse(e)
                }
                if (!res1.success) {
                    toast(res1.message)
                    return@launch
                }
                val value = ShareManager.payAlipayInfo(
                    this@PayAutoPinActivity,
                    res1.data?.aliInfo ?: ""
                )
                // A false result from ShareManager.payAlipayInfo ends the flow before any payment
                // check is made.
                if (!value) {
                    toast("支付失败")
                    return@launch
                }
                val checkId = res1.data?.checkId ?: ""
                showProgressDialog("支付结果查询中...", false)
                val res2: ZMResponse<JsonObject> = try {
                    val call = Api.coroutinesGet(
                        MallUrls.pinCheckPay(),
                        mapOf("checkId" to checkId)
                    )
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<JsonObject>(call) {}.invoke(call)
                    }.apply {
                        if (code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    errorResponse(e)
                }
                dismissProgressDialog()
                // Only an isSuccess flag of true opens the success screen. If the flag is false or
                // missing, the page stays open with no message. A failed query tells the user to
                // look in the order list.
                if (res2.success) {
                    res2.data?.let {
                        if (it.optBoolean("isSuccess", false)) {
                            startSuccessActivity("")
                        }
                    }
                } else {
                    toast("查询失败，请到订单列表查看")
                }
            } else if (payType == 3) {
                // The response's expiration field becomes the success screen's time extra, or an
                // empty string when the field is absent.
                startSuccessActivity(
                    res.data?.asJsonObject?.optString("expiration")
                        ?: ""
                )
            } else if (payType == 1) {
                // The wxInfo object is converted to WxPayRes and handed to ShareManager together
                // with this activity's lifecycleScope. Only a true result continues to the payment
                // check.
                val value = ShareManager.payWxInfo(
                    WxPayInfo(
                        Gson().fromJson(
                            res.data?.asJsonObject?.optJsonObject("wxInfo"),
                            WxPayRes::class.java
                        )
                    ), lifecycleScope
                )
                if (!value) {
                    toast("支付失败")
                    return@launch
                }
                // Unlike the Alipay branch, the checkId here is read straight from the raw JSON,
                // and a missing value is sent as an empty string.
                val checkId = res.data?.asJsonObject?.optString("checkId")
                showProgressDialog("支付结果查询中...", false)
                val res1: ZMResponse<JsonObject> = try {
                    val call1 = Api.coroutinesGet(
                        MallUrls.pinCheckPay(),
                        mapOf("checkId" to (checkId ?: ""))
                    )
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<JsonObject>(call1) {}.invoke(call1)
                    }.apply {
                        if (code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    errorResponse(e)
                }
                dismissProgressDialog()
                // Same outcome rules as the Alipay check: only isSuccess true proceeds, but a
                // failed query asks the user to refresh later.
                if (res1.success) {
                    res1.data?.let {
                        if (it.optBoolean("isSuccess", false)) {
                            startSuccessActivity("")
                        }
                    }
                } else {
                    toast("查询失败，请稍后刷新查看开通情况")
                }
            }
        }
    }

    /**
     * Fetches a ValueModel from MallUrls.bankCard and enables the voucher row from its riceGrains,
     * with a missing balance counted as 0. For example, with a required rice of 50, a balance of
     * 30 leaves the row disabled and a balance of 60 enables it. A required amount of 0, or
     * missing info, keeps it disabled. A failed request leaves the state set in onCreate.
     */
    fun checkRiceBalance() {
        launch {
            val res: ZMResponse<ValueModel> = try {
                val call = Api.coroutinesGet(MallUrls.bankCard())
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<ValueModel>(call) {}.invoke(call)
                }.apply {
                    if (code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                errorResponse(e)
            }
            if (res.success) {
                res.data?.let {
                    val balance = it.riceGrains ?: 0.0
                    // Voucher exchange is only possible when the balance covers the required amount
                    findViewById<TextView>(R.id.tvPinWallet).isEnabled =
                        (pinInfoLazy?.rice ?: 0.0) > 0 && balance >= (pinInfoLazy?.rice ?: 0.0)
                }
            }
        }
    }

    /**
     * Opens the success screen with the given time extra, reports RESULT_OK to the caller and
     * finishes, so back navigation does not return to the payment form.
     */
    fun startSuccessActivity(time: String?) {
        startActivity(Intent(this, AutoPinPaySuccessActivity::class.java).putExtra("time", time))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Suspends until MallTradePwdDialog returns a password, then calls buy with it. The prompt
     * shows the voucher amount, followed by a smaller instruction line.
     */
    fun showPayPwd() {
        launch {
            val text = "支付${pinInfoLazy?.rice?.formatNumber()}助农券\n"
                .styledText("请输入交易密码") {
                    it.sizeAll(12)
                    it
                }
            buy(MallTradePwdDialog.awaitTradePwd(supportFragmentManager, text))
        }
    }

    /**
     * Returns the same lazily read PinAutoInfo, which is null when the intent lacked it.
     */
    fun getPinInfo(): PinAutoInfo? {
        return pinInfoLazy
    }
}
