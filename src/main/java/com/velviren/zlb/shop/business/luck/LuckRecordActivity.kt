/*
 * Lists the current user's draw records and offers a join button that opens LuckActivity once the
 * real-name check passes. The loader callback sends the user token with current and size as
 * strings, parses on the IO dispatcher and hands the result to the list. Every failure,
 * cancellation included, is caught by runCatching and turned into a ZMResponse with code 110 and
 * null data. As a result updateData runs once per load whether or not the request succeeded. A
 * server code of 700 also triggers token-expiry handling on the application context.
 */
package com.velviren.zlb.shop.business.luck

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchInActivity
import app.mall.api.Api
import app.mall.api.MallUrls
import app.shop.AppHolder
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.luck.adapter.LuckRecordAdapter
import com.velviren.zlb.shop.business.model.LuckRecordModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LuckRecordActivity : BaseTitleActivity(R.layout.activity_luck_record) {

    private val models = ArrayList<LuckRecordModel>()
    private val adapter by lazy { LuckRecordAdapter(models) }
    private val refreshHelper by lazy {
        bindActivityList(this, models, R.string.luck_draw_no_luck, R.mipmap.kong_dd) { current, size, list ->
            launchInActivity {
                val recordResponse = kotlin.runCatching {
                    val body = Api.coroutinesGet(
                        MallUrls.myLuckRecord(),
                        mapOf("userId" to Api.refreshToken, "current" to current.toString(), "size" to size.toString())
                    )
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<LuckRecordModel>>(body) {}.invoke(body)
                    }
                    // The 700 response is still returned after onTokenExpired, so its data is
                    // passed on to the list.
                    if (response.code == 700) BaseApplication.CONTEXT.onTokenExpired()
                    response
                }.onFailure {
                    it.printStackTrace()
                }.getOrElse {
                    // Maps the failure to a message. For example, a SocketTimeoutException gives
                    // ZMResponse with the timeout text, code 110 and null data. Cancellation gives
                    // an empty message. "No Message Error" is used only when the else branch meets
                    // an exception whose message is null.
                    ZMResponse(when (it) {
                        is HttpException -> "网络连接异常"
                        is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> it.message
                    } ?: "No Message Error", 110, null)
                }
                // On failure this is null, because the fallback response carries no data.
                list.updateData(recordResponse.data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.luck_draw_open_record_2)
        refreshHelper.recyclerView.adapter = adapter
        refreshHelper.disableLoadMore()
        refreshHelper.reset()
        findViewById<View>(R.id.join_bt).setOnClickListener {
            // LuckActivity is started only from inside the callback given to requireRealName.
            AppHolder.getApp().requireRealName(this) {
                startActivity(Intent(this, LuckActivity::class.java))
            }
        }
    }
}
