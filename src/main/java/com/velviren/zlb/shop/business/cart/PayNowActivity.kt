/*
 * Shows an order's amount and a live payment countdown, lets the user pick Alipay or WeChat Pay,
 * fetches that method's payment parameters for the order from the server, and hands them to
 * ShareManager to launch payment. The order and a "from" flag come from the launching Intent; the
 * flag decides whether a successful payment ends this screen with RESULT_OK or opens
 * PaySuccessActivity, whose RESULT_OK in turn ends this screen. A main-looper Handler ticks every
 * second with message 0, redrawing the countdown and finishing the screen once time runs out, and
 * onDestroy removes pending ticks. Back presses go through a confirmation dialog before leaving.
 */
package com.velviren.zlb.shop.business.cart

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal as formatNumber
import app.ext.runInLifeCycle as launchOn
import app.ext.parseDate as toDateTime
import app.ext.toast
import app.login.ShareManager
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import com.google.gson.JsonParseException
import com.zm.share.model.AliPayRes
import com.zm.share.model.WxPayInfo
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.OrderDetailActivity
import com.velviren.zlb.shop.business.mine.OrderListActivity
import com.velviren.zlb.shop.business.model.CreateOrderResp
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import kotlinx.android.synthetic.main.activity_pay_now.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.ceil

class PayNowActivity : BaseTitleActivity(R.layout.activity_pay_now), Handler.Callback {
    /**
     * Read lazily from the "data" extra; the non-null cast fails on first access if the extra is
     * absent or of another type.
     */
    private val orderLazy = lazy { intent.getSerializableExtra("data") as CreateOrderResp }
    private val order by orderLazy

    /**
     * Defaults to 0 when the extra is missing; 1 makes success return RESULT_OK directly, and only
     * 0 triggers order navigation when the user leaves from the back dialog.
     */
    private val fromTypeLazy = lazy { intent.getIntExtra("from", 0) }
    private val fromType by fromTypeLazy

    /**
     * 1=支付宝 2=微信
     */
    private var payMethod = -1

    /**
     * Bound to the main looper with this activity as callback, so handleMessage always runs on the
     * UI thread and may touch views.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper(), this) }
    private val handler by handlerLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("立即支付")

        // The WeChat app credentials are registered here, before any pay attempt can reach
        // ShareManager.payWxInfo.
        ShareManager.initWx(this, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())

        tvMoney.text = formatNumber(order.payMoney)
        tvAction.text = "立即支付¥${formatNumber(order.payMoney)}"

        // Each option sets payMethod and clears the other view's selected state, so at most one
        // option looks chosen; payMethod stays -1 until one is tapped.
        findViewById<TextView>(R.id.tvAliPay).setOnClickListener {
            payMethod = 1
            it.isSelected = true
            findViewById<TextView>(R.id.tvWxPay).isSelected = false
        }

        findViewById<TextView>(R.id.tvWxPay).setOnClickListener {
            payMethod = 2
            it.isSelected = true
            findViewById<TextView>(R.id.tvAliPay).isSelected = false
        }

        tvAction.setOnClickListener {
            if (payMethod == -1) {
                toast("请选择支付方式")
                return@setOnClickListener
            }
            // Blocks double submission; both request paths re-enable the button once the response
            // or failure arrives.
            tvAction.isEnabled = false
            // 发起支付
            if (payMethod == 1) {
                requestAliPay()
            } else {
                requestWxPay()
            }
        }

        // Starts the countdown; the first tick runs at once and each tick schedules the next.
        handler.sendEmptyMessage(0)
    }

    private fun requestAliPay() {
        // A null order number is sent as an empty string rather than aborting the request.
        val orderNoId = order.orderNo ?: ""
        showProgressDialog()
        launchOn {
            // Any throwable becomes a ZMResponse with code 110 and a user-facing message (empty
            // for cancellation), so the code below handles network errors and server replies the
            // same way.
            val response = try {
                val body = Api.coroutinesPost(
                    MallUrls.aliPayInfo(),
                    mapOf("orderNo" to orderNoId)
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<AliPayRes>(body) {}.invoke(body)
                }
                // Code 700 also triggers onTokenExpired, while the response still goes through the
                // normal success check below.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (ex: Throwable) {
                ex.printStackTrace()
                val msg = when (ex) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> {
                        ex.message ?: "No Message Error"
                    }
                }
                ZMResponse<AliPayRes>(msg, 110, null)
            }

            // Done before any result check so every outcome hides the progress dialog and restores
            // the button.
            dismissProgressDialog()
            tvAction.isEnabled = true
            if (!response.success) {
                toast(response.message)
                return@launchOn
            }
            // Stops with a toast before the non-null assertion below can throw.
            if (response.data == null) {
                toast("支付信息异常，请重试")
                return@launchOn
            }

            // Request code 4 ties the success page to onActivityResult, which closes this screen
            // when that page returns RESULT_OK.
            if (ShareManager.payAliPayRes(this@PayNowActivity, response.data!!)) {
                if (fromType == 1) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // 跳转到支付成功页
                    startActivityForResult(
                        Intent(this@PayNowActivity, PaySuccessActivity::class.java)
                            .putExtra("id", orderNoId), 4
                    )
                }
            } else {
                toast("支付失败")
            }
        }
    }

    /**
     * Example: 3725 s gives 62 total minutes, so hour 1, minute 2, second 5, formatted
     * "01小时02分05秒"; hours are not wrapped at 24, and a negative count shows all zeros.
     */
    private fun formatCountdown(): String {
        val totalSecond = remainingSeconds
        if (totalSecond < 0) {
            return "00小时00分00秒"
        }
        val totalMinute = totalSecond / 60
        val hour = totalMinute / 60
        val minute = totalMinute % 60
        val second: Long = totalSecond % 60
        return String.format("%02d小时%02d分%02d秒", hour, minute, second)
    }

    private fun requestWxPay() {
        val orderNoId = order.orderNo ?: ""
        showProgressDialog()
        launchOn {
            val response = try {
                val body = Api.coroutinesPost(
                    MallUrls.wxPayInfo(),
                    mapOf("orderNo" to orderNoId)
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<WxPayInfo>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (ex: Throwable) {
                ex.printStackTrace()
                val msg = when (ex) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> {
                        ex.message ?: "No Message Error"
                    }
                }
                ZMResponse<WxPayInfo>(msg, 110, null)
            }

            dismissProgressDialog()
            tvAction.isEnabled = true
            if (!response.success) {
                toast(response.message)
                return@launchOn
            }

            // Receives the activity's lifecycleScope; the success branch mirrors the Alipay path.
            if (ShareManager.payWxInfo(response.data, lifecycleScope)) {
                if (fromType == 1) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // 跳转到支付成功页
                    startActivityForResult(
                        Intent(this@PayNowActivity, PaySuccessActivity::class.java)
                            .putExtra("id", orderNoId), 4
                    )
                }
            } else {
                toast("支付失败")
            }
        }
    }

    /**
     * Ignores the request code: any RESULT_OK, such as from the success page, is passed on to this
     * screen's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 订单剩余支付时间（秒）
     */
    private val remainingSeconds: Long
        get() {
            // The parsed createTime is used as the deadline; if parsing yields null, 0 minus the
            // current time is a large negative value, so the order counts as expired.
            val orderTime = order.createTime.toDateTime()
            val remainingMilli = (orderTime?.millis ?: 0L) - System.currentTimeMillis()
            // Integer division truncates toward zero, so 900 ms left gives 0 and is already
            // treated as timed out.
            return remainingMilli / 1000L
        }

    /**
     * When time is up the screen finishes without scheduling another tick, which ends the loop;
     * true is returned for every message.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            if (remainingSeconds <= 0) {
                toast("订单支付超时，已自动取消")
                finish()
                return true
            }
            tvPayTime.text = "剩余支付时间：${formatCountdown()}"
            handler.sendEmptyMessageDelayed(0, 1000)
        }
        return true
    }

    private fun showConfirm() {
        launchOn {
            val remainingSecond = remainingSeconds
            // An already expired order leaves without showing the dialog.
            if (remainingSecond <= 0) {
                finish()
                return@launchOn
            }
            val options = CommonDialogFragment.show(
                manager = supportFragmentManager,
                viewsCallback = { title, content, leftBt, rightBt ->
                    title.text = "是否取消支付？"
                    content.text =
                        "您的订单在${formatNumber(ceil(remainingSecond / 60.0))}分钟内未支付将被取消，请尽快完成支付？"
                    leftBt.text = "确认离开"
                    rightBt.text = "继续支付"
                }
            )
            // A false result from the dialog means the user chose to leave; otherwise the screen
            // stays open.
            if (!options) {
                val orderNo = order.orderNo ?: ""
                // Order numbers starting with "MO" open the order list at index 1; any other
                // number opens that order's detail page.
                if (fromType == 0) {
                    if(orderNo.startsWith("MO")){
                        OrderListActivity.start(this@PayNowActivity, 1)
                    }else{
                        startActivity(
                            Intent(
                                this@PayNowActivity, OrderDetailActivity::class.java
                            ).putExtra("id", orderNo)
                        )
                    }
                }
                // Calls the superclass directly because this class's onBackPressed only shows the
                // dialog, so calling it here would reopen the dialog instead of leaving.
                super.onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        showConfirm()
    }

    override fun onDestroy() {
        // Drops the pending tick so handleMessage cannot run against a destroyed activity.
        handler.removeMessages(0)
        super.onDestroy()
    }

}
