/*
 * Asks the server whether the merchant may create a new goods item, and opens the goods edit
 * screen for normal goods only when creation is allowed. execute shows a progress dialog, posts an
 * empty form, parses the reply off the main thread and dismisses the dialog before branching on
 * the result. Any thrown error becomes a response object, so the branch below handles failed calls
 * and server replies the same way.
 */
package app.merchant.goods

import android.content.Intent
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsEditActivity
import com.velviren.zlb.shop.business.model.MerchantCreateGoodsCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * MerchantGoodsUtils.goAddNewGoods 的协程体：检查是否允许新建商品，允许则打开商品编辑页。
 */
internal class GoAddNewGoods(
    private val activity: BaseActivity
) {
    suspend fun execute() {

            activity.showProgressDialog()
            val response = try {
                val json = Api.coroutinesPost(
                    MallUrls.isCreateMallGoods(), mapOf()
                )
                // Only the parsing of the returned JSON is moved to Dispatchers.IO; the post
                // itself runs in the caller's context.
                val request = withContext(Dispatchers.IO) {
                    object : ResponseConverter<MerchantCreateGoodsCheck>(json) {}.invoke(json)
                }
                // Code 700 starts the application's token-expired handling, but the response is
                // still returned and goes through the same checks below.
                if (request.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                request
            } catch (e: Throwable) {
                e.printStackTrace()
                // HTTP and connect errors, timeouts and JSON parse errors each get a fixed text.
                // Cancellation gets an empty string. Anything else uses its own message, or a
                // fallback when that is null.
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
                // The error response has code 110 and null data, and null data alone is enough to
                // reach the toast branch below.
                ZMResponse<MerchantCreateGoodsCheck>(error, 110, null)
            }
            activity.dismissProgressDialog()
            val state = response.data
            // The screen opens only if all three hold: the call succeeded, data is present and
            // createGoods is true.
            if (!response.success || state == null || !state.createGoods) {
                // The toast text comes from the check's own message, falling back to
                // response.message.
                activity.toast(state?.message ?: response.message)
                return
            }
            // The extra goodsType "NormalGoods" is always sent, so this path never opens the
            // editor for rice goods.
            activity.startActivity(Intent(activity, MerchantGoodsEditActivity::class.java)//编辑商品
                .putExtra("goodsType", "NormalGoods")
            )
    }
}
