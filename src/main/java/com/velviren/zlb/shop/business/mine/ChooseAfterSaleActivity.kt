/*
 * Shows an order's after-sale options, taking the order from the launching intent's "data" extra.
 * The refund and return rows both start ApplyAfterSaleActivity for a result, passing type 0 or 1
 * and the order, and an OK result from there is passed back to this screen's caller before it
 * closes. On creation it shows a progress dialog, queries the order's logistics and loads the
 * first goods image. The logistics coroutine dismisses that dialog. The contact link fetches the
 * merchant's IM account and opens ChatActivity with it.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.optString
import app.ext.ossResizeUrl
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.message.ChatActivity
import com.velviren.zlb.shop.business.model.LogisticsResp
import com.velviren.zlb.shop.business.model.Order
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.loadUrl as loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ChooseAfterSaleActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_choose_after_sale) {
    /**
     * Null when the extra is missing or is not an Order; then the three click handlers do nothing
     * and the logistics query sends an empty order number.
     */
    private val order by lazy { intent.getSerializableExtra("data") as? Order }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code; both rows use request code 1.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("选择售后类型")
        findViewById<RelativeLayout>(R.id.llRefund).setOnClickListener {
            order?.let {
                startActivityForResult(
                    Intent(
                        this@ChooseAfterSaleActivity,
                        ApplyAfterSaleActivity::class.java
                    ).putExtra("type", 0).putExtra("data", it), 1
                )

            }
        }
        findViewById<RelativeLayout>(R.id.llReturn).setOnClickListener {
            order?.let {
                startActivityForResult(
                    Intent(
                        this@ChooseAfterSaleActivity,
                        ApplyAfterSaleActivity::class.java
                    ).putExtra(
                        "type",
                        1
                    ).putExtra("data", it), 1
                )
            }
        }
        findViewById<TextView>(R.id.tvContact).setOnClickListener {
            order?.let {
                openMerchantChat(it.merchantId.orEmpty())
            }
        }
        // The dialog must be shown before loadLogistics, which dismisses it after the request
        // ends, whether it succeeded or failed.
        showProgressDialog()
        loadLogistics()
        showGoodsImage()
    }

    private fun loadLogistics() {
        val orderNo = order?.orderNo.orEmpty()
        launch {
            val response: ZMResponse<LogisticsResp> = try {
                val body = Api.coroutinesGet(
                    MallUrls.queryExpress(), mapOf(
                        "orderNo" to orderNo
                    )
                )
                // Parse the response body off the main thread
                val result = withContext(Dispatchers.IO) {
                    // An anonymous ResponseConverter subclass typed with LogisticsResp turns the
                    // raw body into a ZMResponse on the IO dispatcher.
                    object : ResponseConverter<LogisticsResp>(body) {}.invoke(body)
                }
                // Code 700 triggers token-expiry handling, but the response is still returned and
                // then judged by its success flag like any other.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Maps each failure kind to a user-facing message; a cancellation gets an empty
                // one.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Code 110 marks a failure raised on the client, so the UI code below sees a
                // ZMResponse either way.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                response.data?.let {
                    // Elvis binds tighter than !=, so a null status becomes -1 and is skipped;
                    // only status exactly 0 updates the views.
                    if (it.status ?: -1 != 0) {
                        return@let
                    }
                    // tvInfo shows only the first tracking entry's status; an empty or null list
                    // sets the text to null.
                    it.result?.let { delivery ->
                        findViewById<TextView>(R.id.tvState).text = delivery.stateStr
                        findViewById<TextView>(R.id.tvInfo).text =
                            delivery.list?.firstOrNull()?.status
                    }

                }
            } else {
                // Shows the server's message or the message mapped in the catch block.
                toast(response.message)
            }
        }

    }

    /**
     * Callers pass an empty string when the order has no merchantId. Unlike loadLogistics, no
     * progress dialog is shown here.
     */
    private fun openMerchantChat(merchantId: String) {
        launch {
            val response: ZMResponse<JsonObject> = try {
                val body = Api.coroutinesGet(
                    MallUrls.ringLetterInfoByUserId(),
                    mapOf(
                        "merchantId" to merchantId
                    )
                )
                // Parse the response body off the main thread
                val result = withContext(Dispatchers.IO) {
                    // Parsed into a generic JsonObject because only the imAccount field is read.
                    object : ResponseConverter<JsonObject>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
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
            if (response.success) {
                response.data?.let { data ->
                    val imAccount = data.optString("imAccount")
                    startActivity(Intent(this@ChooseAfterSaleActivity, ChatActivity::class.java).apply {
                        // When imAccount is null, the chat screen still opens, just without a
                        // conversationId extra.
                        imAccount?.let {
                            putExtra("conversationId", imAccount)
                        }
                    })
                }
            } else {
                // A fixed message is shown for every failure, including code 700 and client-side
                // errors, instead of response.message.
                toast("获取商家信息异常")
            }
        }
    }

    private fun showGoodsImage() {
        // Only the first detail item's image is shown, requested at 200 by 200; nothing loads when
        // the order or its detail list is null or empty.
        order?.detailList?.firstOrNull()?.let {
            findViewById<ShapeableImageView>(R.id.ivGoods).loadImage(
                it.goodsImage.ossResizeUrl(200, 200)
            )
        }
    }

}
