/*
 * Submits the goods form as either an update or a new-goods request, chosen by edit mode. The HTTP
 * body is parsed into a ZMResponse on the IO dispatcher, and any thrown failure is turned into a
 * failed ZMResponse that carries a readable message. That one response then decides the outcome:
 * on success it opens the success screen and closes this form, otherwise it toasts the message.
 */
package com.velviren.zlb.shop.business.merchant.goods

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.mall.api.Api.coroutinesPost
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.common.GoodsEditActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditSuccessActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantGoodsEditActivity : GoodsEditActivity() {

    /**
     * Resolved lazily through ViewModelProvider, so the merchant subclass is scoped to this
     * activity and survives configuration changes, while the base class sees it only as
     * GoodsEditViewModel.
     */
    override val viewModel: GoodsEditViewModel by lazy {
        ViewModelProvider(this)[MerchantGoodsEditViewModel::class.java]
    }

    override fun onConfirm() {
        // A null from buildSubmitParams aborts the submit before any request is sent or any
        // progress dialog is shown.
        val params = buildSubmitParams() ?: return
        val url = when {
            isEditMode -> MallUrls.updateMallGoods()
            else -> MallUrls.addMallGoods()
        }
        // Only updates carry the id, and a missing goods id is sent as an empty string.
        if (isEditMode) {
            params["id"] = getGoodsId().orEmpty()
        }
        launch {
            showProgressDialog()
            // Both branches of this try expression yield a ZMResponse, so the code below always
            // has one response to inspect.
            val rp = try {
                val body: ResponseBody = Api.coroutinesPost(url, params)
                // the response body is parsed off the main thread
                val rp = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // Code 700 calls the token-expiry handler, but the response is still returned and
                // reaches the success or toast check below.
                if (rp.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                rp
            } catch (e: Throwable) {
                e.printStackTrace()
                // Maps the failure to a message, for example SocketTimeoutException gives the
                // timeout text; unlisted exceptions use their own message.
                val msg = when (e) {
                    is HttpException -> {
                        "网络连接异常"
                    }

                    is ConnectException -> {
                        "网络连接异常"
                    }

                    is SocketTimeoutException -> {
                        "网络连接超时"
                    }

                    is JsonParseException -> {
                        "数据解析异常"
                    }

                    is CancellationException -> {
                        ""
                    }

                    else -> {
                        e.message ?: "No Message Error"
                    }
                }
                // The synthesized failure uses code 110 with no data.
                ZMResponse(msg, 110, null)
            }
            dismissProgressDialog()
            // On success the extras tell the success screen whether this was an edit and which
            // goods type was saved, and finish() takes the form off the back stack.
            if (rp.success) {
                startActivity(
                    Intent(
                        this@MerchantGoodsEditActivity,
                        GoodsEditSuccessActivity::class.java
                    )
                        .putExtra("isEdit", isEditMode)
                        .putExtra("goodsType", getGoodsType())
                )
                finish()
            } else {
                toast(rp.message)
            }

        }
    }

}
