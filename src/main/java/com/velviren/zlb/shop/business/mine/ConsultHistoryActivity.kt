/*
 * Loads and lists the consult history of one order, whose number comes from the "id" intent extra.
 * onCreate links pull-to-refresh to loadData, attaches an adapter built on the shared
 * consultHistories list, sets up the empty view and starts the first load behind a progress
 * dialog. loadData fetches the records and converts the reply on the IO dispatcher. It turns any
 * thrown error into a local response with a readable message, so every outcome reaches one block.
 * That block stops the refresh and then either refills the shared list and notifies the adapter,
 * or shows a toast.
 */
package com.velviren.zlb.shop.business.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.business.mine.adapter.ConsultHistoryAdapter
import com.velviren.zlb.shop.business.model.ConsultHistory
import com.velviren.zlb.shop.common.BaseTitleActivity
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import com.velviren.zlb.shop.R as ShopR

/**
 * Shows the consult history of the order passed in the "id" extra.
 */
class ConsultHistoryActivity : BaseTitleActivity(R.layout.activity_consult_history) {

    /**
     * The adapter holds this same list, so loadData changes it in place and then calls
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private val consultHistories = ArrayList<ConsultHistory>()
    private val adapter by lazy {
        ConsultHistoryAdapter(consultHistories)
    }

    /**
     * This value is only ever lowered, and only when it is above 1, so in this code it stays 1 and
     * every successful load clears the list first.
     */
    private var pageNumber: Int = 1

    /**
     * A missing extra gives null, which loadData sends as an empty orderNo.
     */
    private val orderNo: String? by lazy {
        intent.getStringExtra("id")
    }

    /**
     * The list is passed as parent only for layout params (attachToRoot is false), so the adapter
     * can attach the view; lazy inflation makes one view that is reused.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.view_empty,
            findViewById<RecyclerView>(ShopR.id.mRvList),
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("协商历史")

        val mSmartRefreshLayout = findViewById<ZMSmartRefreshLayout>(ShopR.id.mRefreshLayout)
        mSmartRefreshLayout.setOnRefreshListener {
            loadData()
        }
        // Pull-to-refresh is the only trigger after the first load, because load-more is switched
        // off.
        mSmartRefreshLayout.setEnableLoadMore(false)

        val mRvList = findViewById<RecyclerView>(ShopR.id.mRvList)
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(this@ConsultHistoryActivity)
        mRvList.adapter = adapter

        val emptyText = emptyView.findViewById<TextView>(R.id.empty_text)
        emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.mipmap.kong_sh,
            0,
            0
        )
        emptyText.text = "还没有协商历史"


        // The dialog is shown only for the first load, but dismissProgressDialog runs after every
        // load, refreshes included.
        showProgressDialog()
        loadData()
    }

    private fun loadData() {
        launch {
            val okResponse = try {

                val body = Api.coroutinesGet(
                    MallUrls.afterSaleRecord(),
                    mapOf(
                        "orderNo" to orderNo.orEmpty()
                    )
                )
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<ConsultHistory>>(body) {}.invoke(body)
                }.apply {
                    // The token-expired hook is called, but the response still goes on to the
                    // handling below like any other.
                    if (code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()

                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // A cancelled load maps to an empty message, so the toast below has no text.
                val msg = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Errors become a response with null data, so they reach the same handling as
                // server replies and do not escape the coroutine.
                ZMResponse<List<ConsultHistory>>(msg, 110, null)
            }
            dismissProgressDialog()
            val mSmartRefreshLayout = findViewById<ZMSmartRefreshLayout>(ShopR.id.mRefreshLayout)
            // This runs on every outcome, so the refresh header stops even after an error.
            mSmartRefreshLayout.finishRefresh()
            if (okResponse.success) {
                if (pageNumber == 1) {
                    consultHistories.clear()
                }
                // For example, a first load that returns [] clears the list, keeps pageNumber at
                // 1, marks no more data and shows the empty view.
                if (okResponse.data.isNullOrEmpty()) {
                    if (pageNumber > 1) {
                        pageNumber--
                    }
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    consultHistories.addAll(okResponse.data!!)
                    mSmartRefreshLayout.finishLoadMore()
                }

                if (consultHistories.isEmpty()) {
                    adapter.setEmptyView(emptyView)
                }

                adapter.notifyDataSetChanged()
            } else {
                // On failure the current items stay on screen unchanged.
                this@ConsultHistoryActivity.toast(okResponse.message)
            }
        }
    }

}
