/*
 * Lets the user set the two payment-code pictures that are then saved to their account. The view
 * model's two URLs are first filled from the stored user info. Two of the callbacks each pick a
 * photo, upload it and put the returned URL into one of those URLs. The third callback posts both
 * URLs to the edit-user endpoint and closes the page with OK on success. Both requests follow the
 * same path: show progress, convert the body on the IO dispatcher, report code 700 as an expired
 * token, turn any throw into a failing response through errorResponse, then dismiss progress and
 * show the outcome.
 */
package com.velviren.zlb.shop.business.mine.wallet

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launch
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.stock.StockCallback
import app.shop.AppHolder
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.databinding.ActivityUploadQrcodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 上传收款码: the WeChat and Alipay codes that withdrawals are paid to. Tapping a code picks a
 * picture and uploads it; the button saves both codes to the user.
 */
class UploadQrCodeActivity : BaseBindingTitleActivity<ActivityUploadQrcodeBinding>(R.layout.activity_upload_qrcode),
    StockCallback {

    /**
     * Obtained through ViewModelProvider, so uploaded URLs live in the activity's view model
     * rather than in local fields.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UploadQrCodeViewModel::class.java) }

    override fun onBindingReady(binding: ActivityUploadQrcodeBinding) {
        setTitle(R.string.upload_qr_code_title)
        // data binding variable ids: 1 is the click handler, 2 the view model
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        launch {
            // Without user info the coroutine returns early and both URLs keep whatever the view
            // model already holds.
            val userInfo = AppHolder.getApp().userInfo() ?: return@launch
            viewModel.wxUrl.value = userInfo.receptionWxQrCode
            viewModel.aliUrl.value = userInfo.receptionQrCode
        }
    }

    // 微信收款码
    override fun onStockSync() {
        // The callback methods serve as click handlers; this one replaces only the WeChat URL, and
        // only after an upload returns a non-empty URL.
        pickAndUpload { viewModel.wxUrl.value = it }
    }

    // 支付宝收款码
    override fun onStockReset() {
        pickAndUpload { viewModel.aliUrl.value = it }
    }

    // 保存
    override fun onStockPrint() {
        val wxUrl = viewModel.wxUrl.value.orEmpty()
        val aliUrl = viewModel.aliUrl.value.orEmpty()
        // At least one code is required; if only one was uploaded, the other is sent as an empty
        // string.
        if (wxUrl.isEmpty() && aliUrl.isEmpty()) {
            toast("请上传收款码")
            return
        }
        launch {
            showProgressDialog()
            val response = try {
                val body = Api.coroutinesPost(
                    MallUrls.editUser(),
                    mapOf("userId" to Api.refreshToken, "receptionWxQrCode" to wxUrl, "receptionQrCode" to aliUrl)
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // Code 700 triggers the expired-token handling, but the result is still returned,
                // so its message is shown below.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                // Catching Throwable means the progress dialog is dismissed and a message shown
                // whether or not the request throws.
                errorResponse<Any>(e)
            }
            dismissProgressDialog()
            toast(response.message)
            if (response.success) finishWithOk()
        }
    }

    private fun pickAndUpload(onUploaded: (String) -> Unit) {
        launch {
            val image = ImagePickDialog.pickPhoto(supportFragmentManager)
            showProgressDialog()
            val response = try {
                // The picked file goes up as a single multipart part named "picture".
                val body = Api.uploadParts(MallUrls.uploadImages(), listOf(image.getFilePath().toMultipartPart("picture")))
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<String>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                errorResponse<String>(e)
            }
            dismissProgressDialog()
            val url = response.data
            // A success that carries no URL counts as a failure and only shows the message.
            if (response.success && !url.isNullOrEmpty()) {
                onUploaded(url)
            } else {
                toast(response.message)
            }
        }
    }

    private fun <T> errorResponse(e: Throwable): ZMResponse<T> {
        e.printStackTrace()
        // Maps the exception type to a user message; for example, a SocketTimeoutException gives
        // "网络连接超时", and a CancellationException gives an empty message.
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接异常"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Code 110 with null data, so callers read the message and find no data.
        return ZMResponse(message, 110, null)
    }
}
