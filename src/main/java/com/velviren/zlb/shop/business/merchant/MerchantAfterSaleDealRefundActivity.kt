/*
 * Shows a form where a merchant accepts or refuses an after-sale refund request and submits the
 * decision. The order amount and after-sale order number come from intent extras, and the view
 * model plus this activity (as the layout's callback) are bound to the layout. The agree and
 * refuse callbacks only flip the view model's mode. onConfirm validates the fields for that mode,
 * builds the request map, posts it, parses the reply off the main thread and then either closes
 * the screen or shows the error.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal
import app.ext.runInLifeCycle as launchSafely
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderActionCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantAfterSaleDealRefundBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MerchantAfterSaleDealRefundActivity :
    BaseBindingTitleActivity<ActivityMerchantAfterSaleDealRefundBinding>(R.layout.activity_merchant_after_sale_deal_refund),
    OrderActionCallback {
    /**
     * Uses an activity-scoped ViewModel, so the mode and typed text outlive configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[MerchantAfterSaleDealRefundViewModel::class.java] }

    override fun onAgreeSelected() {
        viewModel.agree.value = true
    }

    override fun onRefuseSelected() {
        viewModel.agree.value = false
    }

    override fun onBindingReady(binding: ActivityMerchantAfterSaleDealRefundBinding) {
        title = "处理退款申请"
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // When no "money" extra is passed, the displayed order amount is the formatted 0.0.
        viewModel.orderMoney.value =
            formatDecimal(intent.getDoubleExtra("money", 0.0))
    }

    override fun onConfirm() {
        // agree starts as true, so this fallback to the refuse path applies only if null is set
        // explicitly.
        val agree = viewModel.agree.value ?: false
        // A missing extra is sent as an empty order number rather than being rejected here.
        val afterOrderNo = intent.getStringExtra("afterOrderNo") ?: ""
        val text = viewModel.remark.value ?: ""
        val parameter = hashMapOf<String, Any>(
            "agree" to agree,
            "afterOrderNo" to afterOrderNo
        )
        if (agree) {
            // A null or non-numeric amount becomes 0.0, so a blank field and an explicit zero are
            // both rejected.
            val money = viewModel.refundAmount.value?.toString()?.toDoubleOrNull() ?: 0.0
            if (money == 0.0) {
                toast("请填写退款金额")
                return
            }
            // When agreeing, the remark is sent as "mark" even if it is empty; only the refuse
            // path requires text.
            parameter["mark"] = text
            parameter["actualRefundMoney"] = money

        } else {
            // text is already non-null, so this rejects only an empty string; a remark of one
            // space passes.
            if (text.isNullOrEmpty()) {
                toast("请填写拒绝原因")
                return
            }
            parameter["refuseRemark"] = text
        }
        launchSafely {
            showProgressDialog()
            val post = try {
                val body = Api.coroutinesPost(MallUrls.afterSaleOrderRefund(), parameter)
                // Only parsing the body into ZMResponse is moved onto the IO dispatcher.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<ZMResponse<Any>>() {}.invoke(body)
                }
                // Code 700 also triggers the token-expiry handler, and the response still reaches
                // the result check below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                // Request failures become a local error response with code 110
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

            // Every failure is caught above, so the dialog is always dismissed before the result
            // is shown.
            dismissProgressDialog()
            if (post.success) {
                toast("提交成功")
                finish()
            } else {
                // The form stays open with its inputs kept, so the merchant can edit and resubmit.
                toast(post.message)
            }
        }
    }
}
