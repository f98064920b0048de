/*
 * Shows a paged list of orders filtered by the tab position, with pull-to-refresh and load-more
 * both going through one fetch routine. The position argument picks a state filter. fetchOrders
 * asks for the current page at 20 rows, converts the body on the IO dispatcher, and then either
 * replaces or appends to the shared orders list behind the adapter. Row buttons act on the order's
 * state: cancel, delete, pay, withdraw, confirm receipt, logistics or detail. The state-changing
 * actions reload from page 1 when they finish. On the unfiltered and "0" tabs, a main-looper
 * handler re-binds every row each second with an "updateTime" payload.
 */
package com.velviren.zlb.shop.business.mine.fragment

import android.content.Intent
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launchRequest
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.OrderUtil
import com.google.gson.JsonParseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mine.LogisticsActivity
import com.velviren.zlb.shop.business.mine.OrderDetailActivity
import com.velviren.zlb.shop.business.mine.adapter.OrderListAdapter
import com.velviren.zlb.shop.business.model.Order
import kotlinx.android.synthetic.main.fragment_order_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 订单列表
 */
class OrderListFragment : BaseFragment(R.layout.fragment_order_list),
    OnRefreshListener, android.os.Handler.Callback {

    companion object {
        /**
         * The position is stored in the arguments and only read later by the lazy status.
         */
        fun newInstance(position: Int): Fragment = OrderListFragment().apply {
            arguments = bundleOf("position" to position)
        }
    }

    /**
     * The array is indexed by tab position. The empty string means no state filter, and "1,2"
     * sends two states as one value; for example, position 2 sends state "1,2".
     */
    private val tabStates = arrayOf("", "0", "1,2", "3", "4")
    /**
     * Missing arguments fall back to index 0, the unfiltered tab. A position outside 0..4 throws
     * when status is first read.
     */
    private val status: String by lazy { tabStates[arguments?.getInt("position", 0) ?: 0] }
    /**
     * The page number is 1-based. Load-more raises it before fetching, and it is rolled back when
     * a later page comes back empty or fails.
     */
    private var page = 1
    /**
     * The adapter holds this same list, so it is changed in place and then notified.
     */
    private val orders = ArrayList<Order>()
    private val orderAdapter: OrderListAdapter by lazy { OrderListAdapter(orders) }
    private val emptyView: View by lazy {
        // The view is inflated against mRvList for layout params but not attached; the adapter
        // attaches it only when the list is empty.
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }
    /**
     * The fragment itself is the callback, so messages with what 0 arrive in handleMessage on the
     * main thread.
     */
    private val refreshHandler: android.os.Handler by lazy {
        android.os.Handler(Looper.getMainLooper(), this)
    }

    override fun initViews(view: View) {
    }

    override fun initData() {
        mRefreshLayout.setOnRefreshListener(this)
        // The page is raised first so that fetchOrders asks for the next page.
        mRefreshLayout.setOnLoadMoreListener {
            page++
            fetchOrders()
        }
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = orderAdapter
        emptyView.apply {
            findViewById<TextView>(R.id.empty_text).run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_dd, 0, 0)
                text = "还没有购买记录哦"
            }
        }
        // Request code 2 makes onActivityResult reload the list on return. The id extra is added
        // only when orderNo is not null.
        orderAdapter.setOnItemClickListener { _, _, position ->
            val order = orders[position]
            activity?.let {
                startActivityForResult(Intent(it, OrderDetailActivity::class.java).apply {
                    order.orderNo?.let { orderNo -> putExtra("id", orderNo) }
                }, 2)
            }
        }
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            val order = orders[position]
            when (view.id) {
                // The secondary button depends on state: 0 cancels, 10 or 11 deletes, 3 opens
                // logistics, and 4 opens detail. Any other state does nothing.
                R.id.tvAction1 -> when (order.state) {
                    // A null orderNo is passed as an empty string. The callback reloads from page
                    // 1 after the action.
                    0 -> OrderUtil.cancelOrder(activity as BaseActivity, order.orderNo ?: "") {
                        onRefresh(mRefreshLayout)
                    }
                    10, 11 -> OrderUtil.deleteOrder(activity as BaseActivity, order.orderNo
                        ?: "") {
                        onRefresh(mRefreshLayout)
                    }
                    3 -> {
                        activity?.let {
                            startActivity(Intent(it, LogisticsActivity::class.java).putExtra("orderNo", order.orderNo ?: ""))
                        }
                    }
                    4 -> activity?.let {
                        startActivityForResult(Intent(it, OrderDetailActivity::class.java).apply {
                            order.orderNo?.let { orderNo -> putExtra("id", orderNo) }
                        }, 2)
                    }
                }
                // The primary button depends on state: 0 pays, 1 withdraws, 3 confirms receipt,
                // and 4 opens detail.
                R.id.tvAction -> when (order.state) {
                    0 -> OrderUtil.startPayNowFromFragment(this, order)
                    1 -> OrderUtil.withdrawWithoutDialog(activity as BaseActivity, order.orderNo
                        ?: "") {
                        onRefresh(mRefreshLayout)
                    }
                    3 -> OrderUtil.confirmReceipt(activity as BaseActivity, order.orderNo
                        ?: "") {
                        onRefresh(mRefreshLayout)
                    }
                    4 -> activity?.let {
                        startActivityForResult(Intent(it, OrderDetailActivity::class.java).apply {
                            order.orderNo?.let { orderNo -> putExtra("id", orderNo) }
                        }, 2)
                    }
                }
            }
        }
        showProgressDialog()
        fetchOrders()
    }

    private fun fetchOrders() {
        // The state key is left out for the empty status, so the first tab lists every order.
        val parameters = hashMapOf<String, Any>("current" to page, "size" to 20)
        if (status.isNotEmptyString()) {
            parameters["state"] = status
        }
        launchRequest {
            val response: ZMResponse<List<Order>> = try {
                val body = Api.coroutinesGet(MallUrls.orderList(), parameters)
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Order>>(body) {}.invoke(body)
                }.also {
                    // Code 700 triggers the token-expiry handling, but the response is still
                    // processed below like any unsuccessful one.
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                // 请求失败时转换为失败的响应
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Network and parse failures get fixed messages; any other failure shows its own
                // message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Every other thrown failure becomes an unsuccessful response with code 110, so the
                // dialog and refresh state are still finished below.
                ZMResponse(message, 110, null)
            }
            // These run for success and failure alike, so the spinner and the refresh header never
            // stay open.
            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            if (response.success) {
                // Page 1 replaces the list, while later pages append to it.
                if (page == 1) {
                    orders.clear()
                }
                response.data.run {
                    if (isNullOrEmpty()) {
                        // An empty later page is rolled back so the next load-more asks for it
                        // again; for example, an empty page 3 sets page to 2, and the next swipe
                        // requests 3.
                        if (page > 1) {
                            page--
                        }
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        orders.addAll(this!!)
                        mRefreshLayout.finishLoadMore()
                    }
                }
                // The empty view is set only when no orders are loaded at all.
                if (orders.isEmpty()) {
                    orderAdapter.setEmptyView(emptyView)
                }
                orderAdapter.notifyDataSetChanged()
            } else {
                // A failed load-more is rolled back so it can be retried on the same page.
                if (page > 1) {
                    page--
                }
                mRefreshLayout.finishLoadMore()
                toastFragment(response.message)
            }
            // 倒计时
            if (status.isEmpty() || status == "0") {
                // Pending ticks are removed first so repeated fetches never run two loops. The
                // loop restarts only when rows exist.
                refreshHandler.removeMessages(0)
                if (orders.size > 0) {
                    refreshHandler.sendEmptyMessage(0)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        fetchOrders()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            // Every row is re-bound with the payload, and the tick reschedules itself, so it runs
            // until removeMessages is called.
            orderAdapter.notifyItemRangeChanged(0, orders.size, "updateTime")
            refreshHandler.sendEmptyMessageDelayed(0, 1000)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screens use request code 2, so returning from them reloads page 1.
        if (requestCode == 2) {
            onRefresh(mRefreshLayout)
        }
    }

    override fun onDetach() {
        // This stops the tick loop so the handler stops posting adapter updates once the fragment
        // leaves its activity.
        refreshHandler.removeMessages(0)
        super.onDetach()
    }
}
