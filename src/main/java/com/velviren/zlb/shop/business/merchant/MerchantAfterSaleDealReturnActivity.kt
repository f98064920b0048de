/*
 * Screen where a merchant accepts or refuses an after-sale return request. Once the binding is
 * ready it hands the view model and this activity to the layout, then loads the merchant's default
 * return address into the view model's LiveData fields. selectAgree and selectRefuse set the agree
 * flag, and onConfirm reads that flag to pick one of two request bodies for the same endpoint.
 * Each network call follows one pattern: fetch the body, convert it on the IO dispatcher, call
 * onTokenExpired on code 700, and map any thrown error to a local ZMResponse with code 110.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderActionHandler
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.MerchantDefaultReturnAddress
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantAfterSaleDealReturnBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Implements OrderActionHandler, and this instance is bound as the layout's callback variable, so
 * its three overrides below are the form's actions.
 */
class MerchantAfterSaleDealReturnActivity :
    BaseBindingTitleActivity<ActivityMerchantAfterSaleDealReturnBinding>(R.layout.activity_merchant_after_sale_deal_return),
    OrderActionHandler {

    /**
     * Created on first access, which is the setVariable call in onBindingReady, and scoped to this
     * activity through ViewModelProvider.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[MerchantAfterSaleDealReturnViewModel::class.java]
    }

    override fun onBindingReady(binding: ActivityMerchantAfterSaleDealReturnBinding) {
        setTitle("处理退货申请")

        // data binding variable ids: 2 is the view model, 1 is the click handler
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        // Prefill the form with the merchant's default return address
        launch {
            // As a try expression this always yields a ZMResponse, either converted from the
            // server or built in the catch, so the assignments below run on every path.
            val response: ZMResponse<MerchantDefaultReturnAddress> = try {
                val responseBody: ResponseBody = Api.coroutinesGet(MallUrls.merchantDefaultAddress())
                val result = withContext(Dispatchers.IO) {
                    // The anonymous subclass records MerchantDefaultReturnAddress as the type
                    // argument in its generic superclass, and the conversion runs off the main
                    // thread.
                    object : ResponseConverter<MerchantDefaultReturnAddress>(responseBody) {}.invoke(responseBody)
                }
                // A 700 code only triggers onTokenExpired; the result is still returned and its
                // data is still copied into the form.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // A cancellation maps to an empty message, and any other unlisted error falls back
                // to its own message or a fixed text.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // On failure data is null, so all four fields are set to null, replacing anything
            // already in them.
            viewModel.receive.value = response.data?.takeName
            viewModel.contact.value = response.data?.phone
            viewModel.area.value = response.data?.area
            viewModel.detail.value = response.data?.address
        }
    }
    
    override fun selectAgree() {
        viewModel.agree.value = true
    }

    override fun selectRefuse() {
        viewModel.agree.value = false
    }

    override fun onConfirm() {
        // A missing extra becomes an empty string, which is still sent as afterOrderNo.
        val afterOrderNo = intent.getStringExtra("afterOrderNo") ?: ""
        val address = viewModel.detail.value ?: ""
        val area = viewModel.area.value ?: ""
        val phone = viewModel.contact.value ?: ""
        val takeName = viewModel.receive.value ?: ""
        val remark = viewModel.mark.value ?: ""
        // Stays null if neither select method was called, and null takes the refuse branch below.
        val agree = viewModel.agree.value

        // The fields are checked in order: address, area, phone, takeName. Only the first empty
        // one is reported; with area and phone both empty, only the area toast appears.
        if (agree == true) {
            if (address.isEmpty()) {
                toast("请填写退货地址")
                return
            }
            
            if (area.isEmpty()) {
                toast("请填写退货区域")
                return
            }
            
            if (phone.isEmpty()) {
                toast("请填写联系电话")
                return
            }
            
            if (takeName.isEmpty()) {
                toast("请填写收货人")
                return
            }
            
            // The mark field is sent as remark here, but as refuseRemark in the refuse body.
            val body = mapOf(
                "afterOrderNo" to afterOrderNo, 
                "address" to address, 
                "area" to area, 
                "phone" to phone, 
                "takeName" to takeName, 
                "remark" to remark, 
                "agree" to true
            )
            
            launch {
                // The progress dialog is shown before the request and dismissed after the try
                // expression, on both the success and the error path.
                showProgressDialog()
                val result: ZMResponse<Any> = try {
                    val responseBody: ResponseBody = Api.coroutinesPost(MallUrls.afterSaleOrderReturn(), body)
                    val converted = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(responseBody) {}.invoke(responseBody)
                    }
                    if (converted.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    converted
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
                // The message is toasted whatever the outcome, and the screen closes only when
                // result.success is true.
                toast(result.message)
                if (result.success) {
                    finish()
                }
            }
        } else {
            // Refusing skips the address checks and sends only the order number, the remark and
            // agree set to false.
            val body = mapOf(
                "afterOrderNo" to afterOrderNo,
                "refuseRemark" to remark,
                "agree" to false
            )
            
            // Same request, conversion and error flow as the accept branch; only the body differs.
            launch {
                showProgressDialog()
                val result: ZMResponse<Any> = try {
                    val responseBody: ResponseBody = Api.coroutinesPost(MallUrls.afterSaleOrderReturn(), body)
                    val converted = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(responseBody) {}.invoke(responseBody)
                    }
                    if (converted.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    converted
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
                toast(result.message)
                if (result.success) {
                    finish()
                }
            }
        }
    }
}
