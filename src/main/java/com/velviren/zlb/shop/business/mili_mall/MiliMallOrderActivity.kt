/*
 * Shows a paged list of mall orders, optionally filtered by a state string from the launching
 * intent. onCreate sets up the title and list, then loads page one. Pull-to-refresh resets the
 * page counter, and load-more advances it; both then call getData. getData fetches one page of 20
 * and turns any thrown error into a response object, then updates the shared orders list, the page
 * counter and the refresh layout.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter as ResponseParser
import app.ext.runInLifeCycle as launchUI
import app.ext.toast
import app.mall.api.MallUrls
import app.mall.api.Api
import com.google.gson.JsonParseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mili_mall.adapter.MiliOrderListAdapter
import com.velviren.zlb.shop.business.model.MallOrder
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_mili_mall_order.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MiliMallOrderActivity : BaseTitleActivity(R.layout.activity_mili_mall_order), OnRefreshListener {

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val orders = arrayListOf<MallOrder>()
    private val adapter by lazy { MiliOrderListAdapter(orders, state) }
    private val emptyView by lazy { layoutInflater.inflate(R.layout.view_empty, mRvList, false) }

    /**
     * Null when the intent has no state extra, which selects the unfiltered request and the first
     * title.
     */
    private val state by lazy { intent.getStringExtra("state") }

    /**
     * A 1-based page index, sent as current.
     */
    private var page = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    private fun getData() {
        launchUI {
            runCatching {
                // Both branches call the same list URL and differ only in whether the state query
                // parameter is sent.
                val response = if (state == null) {
                    val body = Api.coroutinesGet(
                        MallUrls.riceOrderListAll(),
                        mapOf("current" to page, "size" to 20)
                    )
                    // parse the body off the main thread
                    withContext(Dispatchers.IO) { object : ResponseParser<List<MallOrder>>(body) {}.invoke(body) }
                } else {
                    val body = Api.coroutinesGet(
                        MallUrls.riceOrderListAll(),
                        mapOf("state" to state, "current" to page, "size" to 20)
                    )
                    withContext(Dispatchers.IO) { object : ResponseParser<List<MallOrder>>(body) {}.invoke(body) }
                }
                // After onTokenExpired is called, a code 700 response still goes through the UI
                // handling below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            }.onFailure {
                it.printStackTrace()
            }.getOrElse {
                // Any thrown exception, cancellation included, becomes a response with code 110
                // and a message chosen by exception type, so the apply block below runs in both
                // outcomes.
                ZMResponse(
                    when (it) {
                        is HttpException,
                        is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> it.message ?: "No Message Error"
                    }, 110, null
                )
            }.apply {
                dismissProgressDialog()
                mRefreshLayout.finishRefresh()
                if (success) {
                    // Because rows are cleared only on a successful first page, the old rows stay
                    // visible when a refresh fails.
                    if (page == 1) {
                        orders.clear()
                    }
                    if (data.isNullOrEmpty()) {
                        // For example, a load-more for page 3 that returns an empty list sets page
                        // back to 2, so the next load-more asks for page 3 again.
                        if (page > 1) page--
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        orders.addAll(data!!)
                        mRefreshLayout.finishLoadMore()
                    }
                    if (orders.isEmpty()) adapter.setEmptyView(emptyView)
                    adapter.notifyDataSetChanged()
                } else {
                    if (page > 1) page--
                    mRefreshLayout.finishLoadMore()
                    toast(message)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one used when opening order details, so the list refreshes
        // whatever result the detail screen returns.
        if (requestCode == 1) onRefresh(mRefreshLayout)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        when (state) {
            null -> setTitle("全部")
            "0" -> setTitle("待兑换")
            "1" -> setTitle("待发货")
            "4" -> setTitle("待收货")
            "2" -> setTitle("已完成")
        }
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. An empty or failed result steps it back.
            page++
            getData()
        }

        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter

        emptyView.findViewById<TextView>(R.id.empty_text).run {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.mipmap.kong_dd,
                0,
                0
            )
            setText("还没有购买记录哦")
        }

        // The click position indexes orders directly, since the adapter was built on that same
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            val order = orders[position]
            startActivityForResult(Intent(this, MiliOrderDetailActivity::class.java).apply {
                putExtra("id", order.orderNo)
            }, 1)
        }

        // getData's result handling dismisses this dialog on success and on failure.
        showProgressDialog()
        getData()
    }
}
