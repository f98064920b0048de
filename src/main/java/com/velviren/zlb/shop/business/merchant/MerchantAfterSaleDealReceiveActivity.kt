/*
 * Lets a merchant confirm that returned goods have arrived. The binding gets the view model and
 * this screen as its handler. onConfirm posts the after-sale number and the remark, and the result
 * either closes the screen or is toasted. onCancel just closes it.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderActionListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantAfterSaleDealReceiveBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The merchant confirms that the goods of a return have come back. The after-sale number comes
 * in the "orderNo" extra.
 */
class MerchantAfterSaleDealReceiveActivity :
    BaseBindingTitleActivity<ActivityMerchantAfterSaleDealReceiveBinding>(R.layout.activity_merchant_after_sale_deal_receive),
    OrderActionListener {

    val viewModel by lazy { ViewModelProvider(this)[MerchantAfterSaleDealReceiveViewModel::class.java] }

    override fun onBindingReady(binding: ActivityMerchantAfterSaleDealReceiveBinding) {
        setTitle("确认收货")
        // data binding variable ids: 2 is the view model, 1 is the click handler
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
    }

    /**
     * A missing extra is sent as an empty after-sale number.
     */
    override fun onConfirm() {
        val afterOrderNo = intent.getStringExtra("orderNo") ?: ""
        // No remark typed sends an empty string.
        val remark = viewModel.remark.value?.toString() ?: ""
        launch {
            showProgressDialog()
            val result: ZMResponse<Any> = try {
                val body = Api.coroutinesPost(
                    MallUrls.afterSaleConfirmReceipt(),
                    mapOf("afterOrderNo" to afterOrderNo, "remark" to remark)
                )
                // The reply body is converted on the IO dispatcher, off the main thread.
                val converted = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // Code 700 reports an expired token to the application; the response is still
                // returned, so its message is toasted too.
                if (converted.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                converted
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each thrown error becomes a response with code 110 and a message by its kind,
                // e.g. a timeout gives 网络连接超时; a cancelled coroutine gives an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // The dialog is dismissed on both paths, before the result is shown.
            dismissProgressDialog()
            // Only success closes the screen; otherwise it stays open for another try.
            if (result.success) {
                toast("提交成功")
                finish()
            } else {
                toast(result.message)
            }
        }
    }

    /**
     * Cancel closes the screen without sending anything.
     */
    override fun onCancel() {
        finish()
    }
}
