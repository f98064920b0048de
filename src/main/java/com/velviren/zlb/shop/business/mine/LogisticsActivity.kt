/*
 * Shows shipment tracking for an order. onCreate attaches the RecyclerView to an adapter over
 * infoList, shows a progress dialog and calls loadData. loadData queries express info for the
 * intent's orderNo inside a lifecycle coroutine and converts the body on Dispatchers.Default. Any
 * thrown error becomes a ZMResponse carrying a message, so one result check follows. That check
 * either fills the header views and list, or toasts the message.
 */
package com.velviren.zlb.shop.business.mine

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mine.adapter.LogisticsInfoAdapter
import com.velviren.zlb.shop.business.model.LogisticsInfo
import com.velviren.zlb.shop.business.model.LogisticsResp
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.loadUrl as loadImage
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls

import kotlinx.android.synthetic.main.activity_logistics.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException as ApiException

class LogisticsActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_logistics) {

    private val orderNo by lazy {
        intent.getStringExtra("orderNo")
    }

    /**
     * The adapter keeps this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val infoList = arrayListOf<LogisticsInfo>()

    private val adapter by lazy {
        LogisticsInfoAdapter(infoList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("查看物流")
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter
        // Paired with dismissProgressDialog in loadData, which runs after both the success and the
        // failure path.
        showProgressDialog()
        loadData()
    }

    private fun loadData() {
        launch {
            val resp = try {
                val wrap =
                    Api.coroutinesGet(
                        MallUrls.queryExpress(),
                        mapOf("orderNo" to orderNo)
                    )
                // convert the response body off the main thread
                val parsed = withContext(Dispatchers.Default) {
                    object : ResponseConverter<LogisticsResp>(wrap) {}.invoke(wrap)
                }
                // Code 700 triggers onTokenExpired, but parsed is still returned and goes through
                // the normal result handling below.
                if (parsed.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                parsed
            } catch (t: Throwable) {
                t.printStackTrace()
                // A CancellationException maps to an empty message instead of an error text.
                val msg = when (t) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> t.message ?: "No Message Error"
                }
                // Failures are wrapped with code 110 and null data, so the handling below treats
                // both outcomes the same way.
                ZMResponse<LogisticsResp>(msg, 110, null)
            }

            dismissProgressDialog()
            if (resp.success) {
                val data = resp.data
                // A null data fails this check, and then nothing is updated.
                if (data?.status == 0) {
                    data.result?.let { info ->
                        ivLogo.loadImage(info.logo)
                        tvName.text = info.expName
                        tvNumber.text = "单号:${info.number}"
                        // Clearing first makes a reload replace the rows rather than append to
                        // them, and a null list leaves the rows empty.
                        infoList.clear()
                        info.list?.let { infoList.addAll(it) }
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                toast(resp.message)
            }
        }
    }
}
