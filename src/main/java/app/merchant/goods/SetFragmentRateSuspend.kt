/*
 * Fragment version of the commission-rate flow. The rate comes from SetFeeDialog shown on the
 * parent fragment manager and is posted with the goods id to the same endpoint. On success the
 * list is reloaded through refreshList instead of showing a toast. Any failure, including a thrown
 * exception mapped to code 110, ends in a toast of the response message after the progress dialog
 * is dismissed.
 */
package app.merchant.goods

import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import app.ui.refresh
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.dialog.SetFeeDialog
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun MerchantGoodsListFragment.setFragmentRateSuspend(goodsId: String) {
    val newRate =
        SetFeeDialog.awaitAmount(parentFragmentManager, "SetRate", "%", ZeroInputDialogA)
    // Null or negative input, such as -1, returns before the progress dialog appears, so no
    // request is made.
    if (newRate == null || newRate < 0) {
        toastFragment("请填写正确的返佣")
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
            object : ResponseConverter<ZMResponse<Any>>(singleResponse) {}.invoke(singleResponse)
        }
        // Code 700 reports the expired token to the application, yet the response is still handled
        // as a normal failure below.
        if (response.code == 700) {
            BaseApplication.CONTEXT.onTokenExpired()
        }
        response
    } catch (e: Throwable) {
        // any failure becomes a local error response with code 110
        e.printStackTrace()
        // Each exception type maps to a fixed message, a cancellation gives an empty string, and
        // anything else uses its own message or a fallback.
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接异常"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(message, 110, null)
    }
    // Runs on both the success and the catch paths, because the catch takes every Throwable.
    dismissProgressDialog()

    // A success reloads refreshList so the new rate appears, and no confirmation toast is shown on
    // this path.
    if (result.success) {
        // 返佣设置成功
        refreshList.refresh()
    } else {
        // 返佣设置失败
        toastFragment(result.message)
    }
}
