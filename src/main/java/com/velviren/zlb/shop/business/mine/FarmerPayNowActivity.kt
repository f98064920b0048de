/*
 * Lets the user pay for one order by balance, WeChat or Alipay, then forwards the outcome to the
 * caller. onCreate reads the amounts and order number from the intent, shows the price and picks a
 * default method in payType, which the three option listeners also change. The action button asks
 * for the trade password, hashes it and sends it to one of three request methods based on payType.
 * All three go through requestPay, which never throws and returns a failed response instead.
 * Success opens a success screen or finishes with RESULT_OK, and onActivityResult passes a
 * RESULT_OK from that screen back to the caller.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.buildSpannable
import app.ext.formatFixed
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.buildSpannable as styled
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import app.login.ShareManager
import com.google.gson.JsonParseException
import com.zm.share.model.AliPayRes
import com.zm.share.model.WxPayInfo
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.FarmerOrderPayReq
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.config.checkPayPwdState as requirePayPassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class FarmerPayNowActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_farmer_pay_now) {
    // 余额 微信支付 支付宝支付
    //0余额支付 1微信支付 2支付宝
    private val money by lazy { intent.getDoubleExtra("money",0.0) }
    private val orderNo by lazy { intent.getStringExtra("orderNo") }
    private val rice by lazy { intent.getDoubleExtra("rice",0.0) }
    private val riceGrains by lazy { intent.getDoubleExtra("riceGrains",0.0) }
    private val from by lazy { intent.getIntExtra("from",0) }
    /**
     * Payment method: 0 for balance, 1 for WeChat, 2 for Alipay. onCreate and the option listeners
     * set it, and showPayPwdDialog only reads it after the password is entered, so a change made
     * while the dialog is open is the one used.
     */
    private var payType:Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("确认订单")
        ShareManager.initWx(this, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
        findViewById<TextView>(R.id.tvAliPay).text = "支付宝支付"
        findViewById<TextView>(R.id.tvWxPay).text = "微信支付"
        findViewById<TextView>(R.id.tvBalance).text = AppHolder.getApp().getString(com.ralbefen.mall.R.string.coupon_balance, riceGrains.formatFixed())
        findViewById<TextView>(R.id.tvAction).text = "立即支付"
        // Each of the three listeners sets payType and selects only its own view, so the
        // highlighted option always matches payType.
        findViewById<TextView>(R.id.tvAliPay).setOnClickListener {
            payType = 2
            it.isSelected = true
            findViewById<TextView>(R.id.tvWxPay).isSelected = false
            findViewById<TextView>(R.id.tvBalance).isSelected = false
        }
        findViewById<TextView>(R.id.tvWxPay).setOnClickListener {
            payType = 1
            it.isSelected = true
            findViewById<TextView>(R.id.tvAliPay).isSelected = false
            findViewById<TextView>(R.id.tvBalance).isSelected = false
        }
        findViewById<TextView>(R.id.tvBalance).setOnClickListener {
            payType = 0
            it.isSelected = true
            findViewById<TextView>(R.id.tvAliPay).isSelected = false
            findViewById<TextView>(R.id.tvWxPay).isSelected = false
        }
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            // The password dialog opens only through the lambda given to requirePayPassword.
            requirePayPassword {
                showPayPwdDialog()
            }
        }
        // Exact zero check. For example, money 0.0 and rice 50 shows only the rice price, hides
        // both third-party options and forces balance payment, because the hidden options can no
        // longer be tapped.
        if(money == 0.0){
            payType = 0
            findViewById<TextView>(R.id.tvMoney).text = AppHolder.getApp().getString(com.ralbefen.mall.R.string.farmer_package_price_rice, rice.formatFixed())
            findViewById<TextView>(R.id.tvAliPay).visibility = View.GONE
            findViewById<TextView>(R.id.tvWxPay).visibility = View.GONE
        }else{
            payType = 2
            findViewById<TextView>(R.id.tvAliPay).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvWxPay).visibility = View.VISIBLE
            // Nonzero money defaults to Alipay. The price text shows money alone when rice is 0.0,
            // and rice plus money otherwise.
            if(rice == 0.0){
                findViewById<TextView>(R.id.tvMoney).text = AppHolder.getApp().getString(com.ralbefen.mall.R.string.farmer_package_price_money, money.formatFixed())
            }else{
                findViewById<TextView>(R.id.tvMoney).text = AppHolder.getApp().getString(com.ralbefen.mall.R.string.farmer_package_price_rice_and_money, rice.formatFixed(), money.formatFixed())
            }
        }
        // Sets the starting highlight from payType. WeChat can't be preselected because payType is
        // only 0 or 2 at this point.
        findViewById<TextView>(R.id.tvAliPay).isSelected = payType == 2
        findViewById<TextView>(R.id.tvWxPay).isSelected = false
        findViewById<TextView>(R.id.tvBalance).isSelected = payType == 0
    }

    private fun showPayPwdDialog() {
        launchSafely {
            // Suspends until the password dialog returns the entered text.
            val pwd = MallTradePwdDialog.awaitTradePwd(supportFragmentManager, "".buildSpannable("请输入交易密码"){ it.sizeAll(16); it })
            // Only the MD5 hash of the password goes into the request, together with orderNo,
            // which may be null if the intent lacks it.
            val req = FarmerOrderPayReq(orderNo, pwd.md5())
            if(payType == 0){ //余额支付
                requestBalancePay(req)
            }else if(payType == 1){ //微信
                requestWxPay(req)
            }else if(payType == 2){ //支付宝
                requestAliPay(req)
            }
        }

    }

    /**
     * 提交支付请求，请求或解析失败时转换为失败结果
     */
    private suspend inline fun <reified T> requestPay(url: String, req: FarmerOrderPayReq): ZMResponse<T> {
        // Posts the request fields as a map, then converts the body into ZMResponse<T> on the IO
        // dispatcher.
        return try {
            val body = Api.coroutinesPost(url, req.toMap())
            val response = withContext(Dispatchers.IO) { object : ResponseConverter<T>(body) {}.invoke(body) }
            // Code 700 also triggers onTokenExpired, but the response is still returned so the
            // caller shows its message.
            if (response.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            // For example, a timeout becomes "网络连接超时" and a cancellation becomes an empty message,
            // all with code 110.
            val message = when (e) {
                is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(message, 110, null)
        }
    }

    /**
     * 请求微信支付信息
     */
    private fun requestWxPay(req: FarmerOrderPayReq) {
        launchSafely {
            // requestPay never throws, so the progress dialog is always dismissed before the
            // result is handled.
            showProgressDialog()
            val info = requestPay<WxPayInfo>(MallUrls.wxFarmPayInfo(), req)
            dismissProgressDialog()
            if (info.success) {
                // Waits for the WeChat payment result, using lifecycleScope.
                val wxResult = ShareManager.payWxInfo(info.data, lifecycleScope)
                if (wxResult) {
                    // When from is 1, the screen returns RESULT_OK directly. Otherwise it opens
                    // the success screen with request code 4, and onActivityResult passes on its
                    // RESULT_OK.
                    if(from == 1){
                        setResult(RESULT_OK)
                        finish()
                    }else{
                        val successIntent = Intent(this, FarmerPackagePaySuccessActivity::class.java)
                        orderNo?.let { successIntent.putExtra("id", it) }
                        startActivityForResult(successIntent, 4)
                    }
                } else {
                    toast("支付失败")
                }
            } else {
                toast(info.message)
            }
        }
    }

    /**
     * 请求支付宝支付
     */
    private fun requestAliPay(req: FarmerOrderPayReq) {
        launchSafely {
            showProgressDialog()
            val info = requestPay<AliPayRes>(MallUrls.aliFarmPayInfo(), req)
            dismissProgressDialog()
            if (info.success) {
                // The null check must run before the !! below. Without it, a success response with
                // no data would crash.
                if(info.data == null){
                    toast("支付信息异常，请重试")
                    return@launchSafely
                }
                // Unlike WeChat, Alipay ignores from and always opens the success screen.
                val result = ShareManager.payAliPayRes(this,info.data!!)
                if (result) {
                    val successIntent = Intent(this, FarmerPackagePaySuccessActivity::class.java)
                    orderNo?.let { successIntent.putExtra("id", it) }
                    startActivityForResult(successIntent, 4)
                } else {
                    toast("支付失败")
                }
            } else {
                toast(info.message)
            }
        }
    }

    /**
     * 请求余额支付
     */
    private fun requestBalancePay(req: FarmerOrderPayReq) {
        launchSafely {
            // Balance payment shows no progress dialog and gets no data back. Only success and
            // message are used.
            val info = requestPay<Any>(MallUrls.riceFarmPayInfo(), req)
            if (info.success) {
                // Opens the success screen and closes this one at once with RESULT_OK, without
                // waiting for a result.
                startActivity(Intent(this, FarmerPaySuccessActivity::class.java))
                setResult(RESULT_OK)
                finish()
            } else {
                toast(info.message)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks only resultCode, not requestCode, so any child returning RESULT_OK closes this
        // screen with RESULT_OK.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so Back leaves only after the user confirms in the
        // dialog.
        launchSafely {
            val confirm = PinTipsDialog.awaitChoice(supportFragmentManager){icon,content,leftMsg,rightMsg ->
                icon.setImageResource(com.ralbefen.mall.R.mipmap.illustrations_prompt)
                content.text = "确认要离开支付？\n".styled{
                    it.sizeAll(18)
                    it.styleRange()
                    it
                }.append("离开后您的订单将会被取消")
                leftMsg.text = "继续支付"
                rightMsg.text = "确认离开"
            }
            // Leaving returns RESULT_OK, the same code a successful payment returns, so the caller
            // can't tell the two apart.
            if(confirm){
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
