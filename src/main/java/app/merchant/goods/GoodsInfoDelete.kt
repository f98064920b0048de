/*
 * Deletes a goods item after the user confirms in a dialog, then finishes the activity on success.
 * The endpoint depends on the goods type held by the info activity's view model: rice goods and
 * normal goods each have their own URL. The item id is appended to that URL. The request, the
 * error mapping and the progress dialog work the same way as in the other goods actions.
 */
package app.merchant.goods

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

/**
 * 确认后按商品类型调用对应的删除接口，成功后关闭页面。
 */
internal class GoodsInfoDelete(
    private val activity: MerchantRiceGoodsInfoActivity,
    private val infoActivity: MerchantRiceGoodsInfoActivity,
    private val id: String
) {
    suspend fun execute() {

            // Suspends until the dialog closes. The dialog is registered under the tag
            // "DeleteDialog" on the activity's fragment manager.
            val confirm: Boolean =
                CommonDialogFragment.show(
                    activity.supportFragmentManager,
                    "DeleteDialog"
                ) { _, content, _, _ ->
                    content.text = "确认要删除吗？"
                }

            // If the user declines, nothing is sent and no progress dialog is shown.
            if (!confirm) return

            // The type is read from infoActivity, not from activity. A null type ends the action
            // without any message.
            val type = infoActivity.viewModel.type.value ?: return

            var url = ""
            // Any type other than "RiceGoods" or "NormalGoods" returns here, before the progress
            // dialog is shown, so there is nothing left to dismiss.
            when (type) {
                "RiceGoods" -> {
                    url = MallUrls.deleteRiceGoods()
                }

                "NormalGoods" -> {
                    url = MallUrls.deleteMallGoods()
                }

                else -> {
                    return
                }
            }

            activity.showProgressDialog()
            val response = try {
                // The id is concatenated directly onto the endpoint. For example, an id of "42"
                // posts to deleteMallGoods() + "42".
                val json = Api.coroutinesPost(
                    url + id, mapOf()
                )
                val request = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(json) {}.invoke(json)
                }
                // Code 700 triggers the token-expired handling, and the response is then still
                // checked for success below.
                if (request.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                request
            } catch (e: Throwable) {
                e.printStackTrace()
                val error = if (e is HttpException || e is ConnectException) {
                    "网络连接异常"
                } else if (e is SocketTimeoutException) {
                    "网络连接超时"
                } else if (e is JsonParseException) {
                    "数据解析异常"
                } else if (e is CancellationException) {
                    ""
                } else {
                    e.message ?: "No Message Error"
                }
                // Failures of any kind end up here as code 110 with null data. Their mapped
                // message is what the else branch below toasts.
                ZMResponse<Any>(error, 110, null)
            }
            activity.dismissProgressDialog()
            if (response.success) {
                activity.toast("删除成功")
                // Only activity is finished on success. infoActivity served only as the source of
                // the goods type.
                activity.finish()
            } else {
                activity.toast(response.message)
            }
    }
}
