/*
 * Shows a goods SKU being exchanged for 助农券 coupons, lets the user pick a delivery address, then
 * places an order and pays for it with the trade password. onCreate loads the default address
 * through AddressVM and asks the server for the handling fee; bindGoodsInfo then fills in the
 * item, fee and total prices. The action button runs checkAddress → trade-password check →
 * createOrder → showPayPwd, which opens the success screen and finishes. The address field is
 * shared state: the observer, onActivityResult and showAddress write it, and the action button and
 * createOrder read it. Each request parses the body with Gson on the IO dispatcher, calls
 * onTokenExpired on code 700, and turns any thrown error into a code-110 ZMResponse that carries a
 * message.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.business.model.ExchangeBean
import com.velviren.zlb.shop.business.model.HandlingFeeInfo
import com.velviren.zlb.shop.business.model.MallOrder
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.common.dialog.SimpleDialogFragment
import com.velviren.zlb.shop.config.loadUrl
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.config.showNoAddressDialog
import com.velviren.zlb.shop.viewmodel.AddressVM
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import app.base.BaseApplication
import app.ext.buildSpannable as appendSpan
import app.ext.debugLog
import app.ext.formatNumber
import app.ext.gone
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.md5
import app.ext.style
import app.ext.buildSpannable as styleSpan
import app.ext.toast
import app.ext.visible
import app.ui.SpannableBuilder
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExchangeGoodsActivity : BaseTitleActivity(R.layout.activity_exchange_goods) {

    /**
     * Read once, on first use, from the "info" extra that start puts there. It is null if the
     * extra is missing or of another type, so every use below goes through null-safe calls with
     * defaults.
     */
    private val infoLazy = lazy { intent.getSerializableExtra("info") as? ExchangeBean }
    private val exchangeBean
        get() = infoLazy.value
    /**
     * The ViewModel is created on first access, which is the observe call in onCreate.
     */
    private val addressVmLazy = lazy { ViewModelProvider(this)[AddressVM::class.java] }
    private val addressVM
        get() = addressVmLazy.value

    /**
     * The selected delivery address, or null when there is none. The action button refuses to
     * order while it is null, and createOrder builds its request from it.
     */
    private var address: AddressModel? = null

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("立即兑换")
        findViewById<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            // Request code 0 is the only code onActivityResult accepts, so both address entry
            // points must keep using it.
            startActivityForResult(
                Intent(this, AddressManageActivity::class.java),
                0
            )
        }
        findViewById<TextView>(R.id.tvEmpty).setOnClickListener {
            startActivityForResult(
                Intent(this, AddressManageActivity::class.java),
                0
            )
        }
        findViewById<TextView>(R.id.tvFeeIntro).setOnClickListener {
            getFeeInfo()
        }
        // The button is disabled only after the address check passes, so the no-address dialog
        // leaves it enabled.
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            //没有地址提醒填写
            if (address == null) {
                showNoAddressDialog()
                return@setOnClickListener
            }
            // Stops repeat taps from creating duplicate orders. It is re-enabled either when
            // createOrder gets its response or when the user turns out to have no trade password.
            findViewById<TextView>(R.id.tvAction).isEnabled = false
            // Only a cached value that is explicitly false triggers a fresh user-info fetch. A
            // null cache or a null flag goes straight to ordering.
            if (UserCache.userInfoLiveData.value?.hasTradePwd == false) {
                launchCoroutine {
                    showProgressDialog()
                    val userInfo = AppHolder.getApp().userInfo()
                    dismissProgressDialog()
                    // `!= false` counts a null userInfo or a null flag as having a password, so
                    // only an explicit false from the fresh fetch blocks the order.
                    val hasTradePwd = userInfo?.hasTradePwd != false
                    if (hasTradePwd) {
                        showProgressDialog()
                        // createOrder expects the progress dialog to be already showing; it
                        // dismisses the dialog itself when the response arrives.
                        createOrder()
                    } else {
                        findViewById<TextView>(R.id.tvAction).isEnabled = true
                        // The call returns inside the coroutine with the dialog's result; only a
                        // true result opens SecurityVerifyActivity with extra value 2.
                        val result = CommonDialogFragment.show(
                            supportFragmentManager
                        ) { _, content, _, _ ->
                            content.text = "您还未设置交易密码，是否前往设置？"
                        }
                        if (result) {
                            val intent = Intent(this@ExchangeGoodsActivity, SecurityVerifyActivity::class.java)
                            intent.putExtra("SecurityVerifyActivity", 2)
                            startActivity(intent)
                        }

                    }
                }
            } else {
                showProgressDialog()
                createOrder()
            }
        }
        // A null value clears the selection and shows the empty-state label in place of the
        // address row.
        addressVM.addressLiveData.observeWith(this) { data ->
            if (data == null) {
                address = null
                findViewById<TextView>(R.id.tvEmpty).visible()
                findViewById<RelativeLayout>(R.id.rlAddress).gone()
            } else {
                showAddress(data)
            }
        }
        addressVM.getDefaultAddress()
        // Runs alongside the address load; the goods panel is bound only after this fee request
        // succeeds.
        calFee()
    }

    private fun calFee() {
        // If the bean is missing, the fee is requested for 1 item and an empty SKU id.
        val num = exchangeBean?.number ?: 1
        val skuId = exchangeBean?.sku?.id ?: ""
        showProgressDialog()
        launchCoroutine {
            val rst: ZMResponse<JsonElement> = try {
                val body = Api.coroutinesGet(
                    MallUrls.riceFeeCalculation(),
                    mapOf(
                        "goodsNum" to num,
                        "goodsSkuId" to skuId
                    )
                )
                val response = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<JsonElement>>(
                        body.string(),
                        object : TypeToken<ZMResponse<JsonElement>>() {}.type
                    )
                }
                if (response.code == 700) {
                    // The response is still returned after onTokenExpired, so the success check
                    // below decides what the user sees.
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Cancellation maps to an empty message. All failures become a code-110 response,
                // so callers branch on success just as they do for server replies.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (rst.success) {
                bindGoodsInfo(rst.data?.asFloat ?: 0f)
            } else {
                // On failure only a toast appears, and none of the goods views are filled in.
                toast(rst.message)
            }
        }
    }

    /**
     * The goods subtotal is sellCost × number, and the total adds the fee. For example, sellCost
     * 12.5, number 2 and fee 1.5 give a subtotal of 25.0 and a total of 26.5, which is shown in
     * both tvItemPrice and tvAllPrice.
     */
    private fun bindGoodsInfo(fee: Float) {
        findViewById<TextView>(R.id.tvShopName).text =
            exchangeBean?.goods?.goodsMerchantInfo?.merchantName
        findViewById<ImageView>(R.id.ivShopIcon).loadUrl(
            exchangeBean?.goods?.goodsMerchantInfo?.logo,
            80,
            80
        )
        findViewById<ShapeableImageView>(R.id.ivImage).loadUrl(
            exchangeBean?.sku?.imgUrl,
            200,
            200
        )
        findViewById<TextView>(R.id.tvName).text = exchangeBean?.goods?.goodsName
        findViewById<TextView>(R.id.tvSpec).text =
            "${exchangeBean?.sku?.grepName},${exchangeBean?.number}件"
        findViewById<TextView>(R.id.tvCount).text = "x${exchangeBean?.number}"
        val itemPrice = exchangeBean?.sku?.sellCost
        findViewById<TextView>(R.id.tvPrice).text = "${itemPrice.formatNumber()}".styleSpan {
            it.sizeAll(12)
            it
        }.appendSpan("助农券") {
            it.sizeAll(10)
            it
        }
        // A missing price counts as 0.0 and a missing quantity as 1. This Double plus the Float
        // fee gives a Double allPrice.
        val price = (exchangeBean?.sku?.sellCost ?: 0.0) * (exchangeBean?.number ?: 1)
        findViewById<TextView>(R.id.tvGoodsPrice).text = price.formatNumber().styleSpan {
            it.sizeAll(14)
            it
        }.appendSpan("助农券") {
            it.sizeAll(12)
            it
        }
        findViewById<TextView>(R.id.tvFee).text = fee.formatNumber().styleSpan {
            it.sizeAll(14)
            it
        }.appendSpan("助农券") {
            it.sizeAll(12)
            it
        }
        val allPrice = price + fee
        findViewById<TextView>(R.id.tvItemPrice).text = "实付"
            .appendSpan(allPrice.formatNumber()) {
                it.colorAll(this, R.color.color_fe7)
                it.sizeAll(24)
                it.style()
                it
            }
            .appendSpan("助农券") {
                it.colorAll(this, R.color.color_fe7)
                it.sizeAll(14)
                it
            }
        findViewById<TextView>(R.id.tvAllPrice).text = "合计: ".styleSpan {
            it.sizeAll(14)
            it.colorAll(this, R.color.color_999999)
            it
        }
            .appendSpan(allPrice.formatNumber()) {
                it.sizeAll(18)
                it.style()
                it
            }
            .appendSpan("助农券") {
                it.sizeAll(12)
                it
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            // The address picked in AddressManageActivity replaces the displayed one, and through
            // showAddress it also becomes the address used for the order.
            showAddress(data.getSerializableExtra("data") as AddressModel)
        }
    }

    /**
     * Unlike calFee, a failed request or a null data list shows nothing to the user; it only
     * dismisses the progress dialog.
     */
    private fun getFeeInfo() {
        showProgressDialog()
        launchCoroutine {
            val rst: ZMResponse<List<HandlingFeeInfo>> = try {
                val body = Api.coroutinesGet(
                    MallUrls.riceHandlingFeeDes()
                )
                val response = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<List<HandlingFeeInfo>>>(
                        body.string(),
                        object : TypeToken<ZMResponse<List<HandlingFeeInfo>>>() {}.type
                    )
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (rst.success) {
                rst.data?.let { showFeeDialog(it) }
            }
        }
    }

    /**
     * Always shows the address row and hides the empty label, even when passed null.
     */
    private fun showAddress(addressData: AddressModel?) {
        this.address = addressData
        findViewById<TextView>(R.id.tvEmpty).gone()
        findViewById<RelativeLayout>(R.id.rlAddress).visible()
        findViewById<TextView>(R.id.tvContactName).text = "${addressData?.takeName} ${addressData?.phone}"
        findViewById<TextView>(R.id.tvAddress).text =
            "${addressData?.area} ${addressData?.address}"
    }

    private fun createOrder() {
        val remark = findViewById<EditText>(R.id.etRemark).text.toString().trim()
        // Every value is sent as a string. The address joins area and detail with a space, in the
        // same format as tvAddress.
        val params = mapOf(
            "takeName" to "${address?.takeName}",
            "phone" to "${address?.phone}",
            "address" to "${address?.area} ${address?.address}",
            "goodsSkuId" to "${exchangeBean?.sku?.id}",
            "mark" to remark,
            "merchantId" to "${exchangeBean?.goods?.merchantId}",
            "goodsNum" to "${exchangeBean?.number}",
        )
        debugLog(params)
        launchCoroutine {
            val rst: ZMResponse<MallOrder> = try {
                val body = Api.coroutinesPost(
                    MallUrls.createRiceOrder(),
                    params
                )
                val response = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<MallOrder>>(
                        body.string(),
                        object : TypeToken<ZMResponse<MallOrder>>() {}.type
                    )
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            // Re-enabled whatever the outcome, so a failed order can be retried from the same
            // screen.
            findViewById<TextView>(R.id.tvAction).isEnabled = true
            if (rst.success) {
                // A missing order number is passed on as an empty string.
                showPayPwd(rst.data?.orderNo ?: "")
            } else {
                toast(rst.message)
            }
        }
    }

    /**
     * Payment begins only after the order exists. If payment fails, the user sees a toast and
     * stays on this screen.
     */
    private fun showPayPwd(id: String) {
        launchCoroutine {
            // Suspends until the dialog returns a password, so the progress dialog appears only
            // after entry.
            val pwd = MallTradePwdDialog.awaitTradePwd(supportFragmentManager)
            showProgressDialog()
            val result: ZMResponse<JsonElement> = try {
                val body = Api.coroutinesPost(
                    MallUrls.payRiceOrder(),
                    mapOf(
                        "orderNo" to id,
                        "tradePassword" to pwd.md5()
                    )
                )
                val response = withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<JsonElement>>(
                        body.string(),
                        object : TypeToken<ZMResponse<JsonElement>>() {}.type
                    )
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (result.success) {
                val intent = Intent(this@ExchangeGoodsActivity, ExchangeSuccessActivity::class.java)
                intent.putExtra("id", id)
                startActivity(intent)
                // RESULT_OK is set before finish so that a caller waiting for a result sees the
                // exchange completed.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                toast(result.message)
            }
        }
    }

    /**
     * Builds one line per fee tier. A tier with count 0 prints a single no-promotion phrase with
     * its ratio. Any other tier prints the count, the loveValue threshold and the ratio. For
     * example, count 3, loveValue 100 and ratio 5 produce "直推3个人有效复投礼包用户>=100爱心值，手续费5%", with the
     * numbers in the second color.
     */
    private fun showFeeDialog(data: List<HandlingFeeInfo>) {
        val textS = Color.parseColor("#333333")
        val textP = Color.parseColor("#3BBB0D")
        val builder = SpannableBuilder.newBuilder()
        builder.append("提现手续费按照级别来:\n", textS, 15)
        data.forEach {
            if (it.count == 0) {
                builder.append("静态无推广，手续费", textS, 15)
                builder.append("${it.serviceFeeRatio.formatNumber()}%\n", textP, 15)
            } else {
                builder.append("直推", textS, 15)
                builder.append("${it.count}", textP, 15)
                builder.append("个人有效复投礼包用户>=", textS, 15)
                builder.append("${it.loveValue}", textP, 15)
                builder.append("爱心值，手续费", textS, 15)
                builder.append("${it.serviceFeeRatio.formatNumber()}%\n", textP, 15)
            }
        }
        SimpleDialogFragment().apply {
            setViewBinder { tvTitle, tvContent, tvSure ->
                tvTitle.text = AppHolder.getApp().getString(R.string.withdraw_fee_title)
                tvContent.text = builder.getContent()
                tvSure.text = this@ExchangeGoodsActivity.getString(R.string.sure)
                tvContent.setLineSpacing(14f, 1f)
                // dismissAllowingStateLoss lets the tap close the dialog even after the activity's
                // state has been saved.
                tvSure.setOnClickListener { dismissAllowingStateLoss() }
            }
            show(supportFragmentManager, "SimpleDialog")
        }
    }

    companion object {
        /**
         * Does nothing if the fragment is not attached to an activity. The bean travels as a
         * Serializable extra under the "info" key that exchangeBean reads.
         */
        fun start(fragment: Fragment, info: ExchangeBean) {
            fragment.activity?.let {
                val intent = Intent(it, ExchangeGoodsActivity::class.java)
                intent.putExtra("info", info)
                fragment.startActivity(intent)
            }
        }
    }
}
