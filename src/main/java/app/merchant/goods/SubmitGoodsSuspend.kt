/*
 * Submits goods changes from the rice goods info screen, first asking for confirmation through
 * CommonDialogFragment when needCheck is false. The viewModel's type picks the endpoint:
 * NormalGoods posts to dropOffMallGoods and RiceGoods posts to dropOffRiceGoods, both with the
 * same params map. Each branch shows a progress dialog, converts the reply on the IO dispatcher,
 * turns any exception into a code-110 ZMResponse, and then dismisses the dialog. On success it
 * opens a fresh MerchantRiceGoodsInfoActivity for the same id and goods type and finishes the
 * current one. Otherwise it shows the server or error message in a toast.
 */
package app.merchant.goods

import android.content.Intent
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsInfoActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun MerchantRiceGoodsInfoActivity.submitGoodsSuspend(
    needCheck: Boolean, params: Map<String, Any>,
    id: String
) {
    // The user has to confirm only when needCheck is false, and declining returns before any
    // request is sent.
    if (!needCheck) {
        var isConfirmed = false
        isConfirmed = CommonDialogFragment.show(
            supportFragmentManager,
            "OffLine", OffShelfGoodsDialogC
        )
        if (!isConfirmed) return
    }
    // A null type returns silently, and a value other than the two branch strings matches nothing,
    // so no request is sent.
    when (viewModel.type.value ?: return) {
        "NormalGoods" -> {
            //常规商品
            showProgressDialog()
            val submitGoodsResult: ZMResponse<Any> = try {
                @Suppress("LocalVariableName") val _dropOffMallGoodsApi = MallUrls.dropOffMallGoods()
                val singleResponse =
                    Api.coroutinesPost(_dropOffMallGoodsApi, params)
                val response: ZMResponse<Any> = withContext(Dispatchers.IO) {
                    object : ResponseConverter<ZMResponse<Any>>(singleResponse) {}.invoke(singleResponse)
                }
                // Code 700 signals an expired token to the application, but the response still
                // goes on to the success check.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                // any failure becomes a local error response with code 110
                e.printStackTrace()
                // Each exception class maps to a fixed message, a cancellation gives an empty
                // string, and anything else uses its own message or a fallback.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // Reached on both the success and the catch paths, because the catch takes every
            // Throwable.
            dismissProgressDialog()
            if (submitGoodsResult.success) {
                // The new instance gets the same goodsType and id extras so it reloads this goods
                // item, and finish() then removes the current screen.
                startActivity(
                    Intent(
                        this@submitGoodsSuspend,
                        MerchantRiceGoodsInfoActivity::class.java
                    ).putExtra("goodsType", "NormalGoods")
                        .putExtra("id", id)
                )
                finish()
            } else
                toast(submitGoodsResult.message)
        }
        "RiceGoods" -> {
            //大米
            showProgressDialog()
            // Follows the same flow as the NormalGoods branch but posts to the rice goods
            // endpoint.
            val submitGoodsResult: ZMResponse<Any> = try {
                @Suppress("LocalVariableName") val _riceGoodsDropOffApi = MallUrls.dropOffRiceGoods()
                val singleResponse =
                    Api.coroutinesPost(_riceGoodsDropOffApi, params)
                val response: ZMResponse<Any> = withContext(Dispatchers.IO) {
                    object : ResponseConverter<ZMResponse<Any>>(singleResponse) {}.invoke(singleResponse)
                }
                // As in the other branch, an expired-token code triggers onTokenExpired without
                // stopping the failure toast.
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
            if (submitGoodsResult.success) {
                // A success reopens the screen with goodsType RiceGoods and the same id before
                // this instance finishes.
                startActivity(
                    Intent(
                        this@submitGoodsSuspend,
                        MerchantRiceGoodsInfoActivity::class.java
                    ).putExtra("goodsType", "RiceGoods")
                        .putExtra("id", id)
                )
                finish()
            } else
                toast(submitGoodsResult.message)
        }
    }
}
