/*
 * Deletes a rice goods item from the merchant's list fragment after the user confirms, then
 * refreshes the list. The request always targets the rice-goods delete endpoint with the id
 * appended. Errors thrown along the way are folded into a response object. The progress dialog is
 * shown only after confirmation and dismissed before the result is examined.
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
import com.velviren.zlb.shop.business.merchant.fragment.MerchantRiceGoodsListFragment
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 确认后删除米类商品，成功则刷新列表。
 */
internal class RiceGoodsListDelete(
    private val fragment: MerchantRiceGoodsListFragment,
    private val id: String
) {
    suspend fun execute() {

            // The dialog is shown through parentFragmentManager under the tag "DeleteDialog", and
            // the call suspends until the user answers.
            val confirm: Boolean =
                CommonDialogFragment.show(fragment.parentFragmentManager, "DeleteDialog") { _, content, _, _ ->
                    content.text = "确认要删除吗？"
                }

            // A declined dialog ends the action before any request is made or any progress dialog
            // is shown.
            if (!confirm) {
                return
            }

            fragment.showProgressDialog()
            val response = try {
                // The id is appended to the rice delete endpoint. For example, id "7" posts to
                // deleteRiceGoods() + "7".
                val json = Api.coroutinesPost(
                    MallUrls.deleteRiceGoods() + id, mapOf()
                )
                val request = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(json) {}.invoke(json)
                }
                // Code 700 starts token-expired handling, and the response still flows through the
                // success check.
                if (request.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                request
            } catch (e: Throwable) {
                e.printStackTrace()
                // This maps the exception to a message in the same way as the other goods actions.
                // Cancellation yields an empty string.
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
                // A thrown error becomes code 110 with null data, so its message is shown by the
                // else branch.
                ZMResponse<Any>(error, 110, null)
            }
            fragment.dismissProgressDialog()
            if (response.success) {
                // On success the list is refreshed and no toast is shown.
                fragment.refreshList.refresh()
            } else {
                // toastFragment is app.ext.toast under an import alias, called here on the
                // fragment.
                fragment.toastFragment(response.message)
            }

    }
}
