/*
 * Asks the user for a new commission rate through SetFeeDialog, posts it with the goods id to the
 * set-commission-rate endpoint, and reports the outcome in a toast. The request runs between
 * showProgressDialog and dismissProgressDialog. Every exception is folded into a ZMResponse, so
 * the progress dialog is always dismissed and exactly one toast is shown.
 */
package app.merchant.goods

import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.dialog.SetFeeDialog
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun MerchantRiceGoodsInfoActivity.setActivityRateSuspend(goodsId: String) {
    val newRate =
        SetFeeDialog.awaitAmount(supportFragmentManager, "SetRate", "%", ZeroInputDialogB)
    // A null result or a negative rate such as -5 stops here with a toast and sends no request,
    // while 0 is accepted.
    if (newRate == null || newRate < 0) {
        toast("请填写正确的返佣")
        return
    }

    val paramsMap = mapOf("commissionRate" to newRate, "goodsId" to goodsId)
    showProgressDialog()
    val result: ZMResponse<Any> = try {
        @Suppress("LocalVariableName")
        val _setCommissionRateApi = MallUrls.setCommissionRate()
        val singleResponse =
            Api.coroutinesPost(_setCommissionRateApi, paramsMap)
        val response: ZMResponse<Any> = withContext(Dispatchers.IO) {
            // Converting the raw post result into a ZMResponse runs on the IO dispatcher, while
            // the post call itself runs in the caller's context.
            object : ResponseConverter<ZMResponse<Any>>(singleResponse) {}.invoke(singleResponse)
        }
        // Code 700 calls onTokenExpired on the application, but the response is still returned and
        // goes through the success check below.
        if (response.code == 700) {
            BaseApplication.CONTEXT.onTokenExpired()
        }
        response
    } catch (e: Throwable) {
        // any failure becomes a local error response with code 110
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
        // 返佣设置成功
        toast("设置成功")
    } else {
        // 返佣设置失败
        toast(result.message)
    }
}
