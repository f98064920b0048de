/*
 * Posts params to the mall drop-off goods URL on behalf of a MerchantGoodsListFragment, first
 * asking for confirmation through the "OffLine" dialog unless skipOffLineCheck is set. The request
 * runs while the fragment's progress dialog is shown, and its response is converted on the IO
 * dispatcher into a ZMResponse. Any thrown error is turned into a failed ZMResponse, so both
 * outcomes share one ending: dismiss the dialog, then refresh the list on success or toast the
 * message otherwise.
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
import com.velviren.zlb.shop.business.merchant.fragment.MerchantGoodsListFragment
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class GoodsListLoadAction(private val fragment: MerchantGoodsListFragment, private val skipOffLineCheck: Boolean, private val params: Map<String, Any>) {
        suspend operator fun invoke() {
            // Unless skipped, the "OffLine" dialog has to be confirmed first
            if (skipOffLineCheck || CommonDialogFragment.show(fragment.parentFragmentManager, "OffLine", OffShelfGoodsDialogA)) {
                fragment.showProgressDialog()
                // The try is an expression that catches every Throwable, so result is always a
                // ZMResponse and the dismiss below runs on both paths.
                val result = try {
                    val url = MallUrls.dropOffMallGoods()
                    val response = Api.coroutinesPost(url, params)
                    val r = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any?>(response) {}.invoke(response)
                    }
                    // A 700 code logs the user out
                    if (r.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    r
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Maps the error type to a message; cancellation gives an empty string, which
                    // the failure branch still toasts.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message?:"No Message Error"
                    }
                    ZMResponse<Any?>(message, 110, null)
                }
                fragment.dismissProgressDialog()
                if (result.success) {
                    fragment.refreshList.refresh()
                } else {
                    fragment.toastFragment(result.message)
                }
            }
        }
    }
