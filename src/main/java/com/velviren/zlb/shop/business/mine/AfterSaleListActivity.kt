/*
 * Shows a paged list of after-sale orders, fetched 20 per page, with pull-to-refresh and
 * load-more. The refresh layout's listeners set `page` and call loadData. loadData requests that
 * page, converts the body on the IO dispatcher, and then either replaces or appends to the shared
 * `orders` list that the adapter renders. Item taps and action buttons open the detail or voucher
 * screens, or call OrderUtil to delete or revoke an order. Every return from a started screen, and
 * every OrderUtil callback shown here, calls refresh, which reloads from page 1.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchTask
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.OrderUtil
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mine.adapter.AfterSaleOrderListAdapter
import com.velviren.zlb.shop.business.model.AfterSaleOrder
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_after_sale_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AfterSaleListActivity : BaseTitleActivity(R.layout.activity_after_sale_list) {

    /**
     * This is the single backing list given to the adapter. loadData changes it in place and then
     * calls notifyDataSetChanged, so the adapter and the click handlers always index the same
     * list.
     */
    private val orders = arrayListOf<AfterSaleOrder>()
    private val adapter by lazy { AfterSaleOrderListAdapter(orders) }
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }
    /**
     * Pages are 1-based. Load-more increments the page before loading, and loadData steps it back
     * when a page is empty or fails, so the counter tracks the last page actually loaded.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("退款/售后")

        mRefreshLayout.setOnRefreshListener { page = 1;loadData() }
        mRefreshLayout.setOnLoadMoreListener { page++;loadData() }

        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter

        emptyView.findViewById<TextView>(R.id.empty_text).run {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_sh, 0, 0)
            text = "暂时还没有退款/售后哦"
        }

        adapter.setOnItemClickListener { _, _, position ->
            val order = orders[position]
            startActivityForResult(
                Intent(this, AfterSaleDetailActivity::class.java)
                .putExtra("id", order.afterOrderNo),0)
        }
        // The action depends on both the button and order.state, and states not listed do nothing.
        // For example, state 1 on tvAction1 opens the detail screen, while state 1 on tvAction
        // opens SubmitVoucherActivity with request code 2.
        adapter.setOnItemChildClickListener { v, item, position ->
            val order = orders[position]
            val orderNo = order.afterOrderNo ?: ""
            if (item.id == R.id.tvAction1) {
                if (order.state == 0 || order.state == 1){
                    startActivityForResult(
                        Intent(this, AfterSaleDetailActivity::class.java)
                            .putExtra("id", orderNo),0)
                }else if (order.state ==4 || order.state == 10 || order.state == 11 || order.state == 12){
                    //删除记录
                    OrderUtil.deleteRecord(this, orderNo){
                        this.refresh()
                    }
                }
            }else if (item.id == R.id.tvAction){
                if (order.state == 0){
                    //撤销申请
                    OrderUtil.revokeAfterSale(this, orderNo){
                        this.refresh()
                    }
                }else if (order.state == 3 || order.state == 4 || order.state == 10 || order.state == 11 || order.state == 12){
                    startActivityForResult(
                        Intent(this, AfterSaleDetailActivity::class.java)
                            .putExtra("id", orderNo),0)
                }else if (order.state == 1){//提交额外凭证
                    startActivityForResult(
                        Intent(this, SubmitVoucherActivity::class.java)
                            .putExtra("id", orderNo),2)
                }
            }
        }

        // The progress dialog is shown only for the first load. loadData dismisses it on both the
        // success and the failure path.
        this.showProgressDialog()
        loadData()
    }

    private fun loadData() {
        launchTask {
            val result: ZMResponse<List<AfterSaleOrder>> = try {
                val body = Api.coroutinesGet(
                    MallUrls.afterSaleList(),
                    mapOf(
                        "current" to page,
                        "size" to 20,
                    )
                )
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<AfterSaleOrder>>(body) {}.invoke(body)
                }
                // A 700 code only notifies the application that the token expired. The response is
                // still returned, so the normal success or failure handling below runs as well.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any failure is turned into a local error response with code 110
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Every caught error becomes a response with no data, which the code below handles
                // like a server reply. A cancellation maps to an empty message.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            // On success, page 1 clears the list first, so a refresh replaces the rows instead of
            // appending to them. Example: load-more moves to page 3, which returns no rows, so
            // page drops back to 2 and the no-more-data state is shown.
            if (result.success) {
                if (page == 1) orders.clear()
                if (result.data.isNullOrEmpty()) {
                    if (page > 1) page--
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    orders.addAll(result.data!!)
                    mRefreshLayout.finishLoadMore()
                }
                if (orders.isEmpty()) {
                    // The empty view is set only when the list ends up empty after the load.
                    adapter.setEmptyView(emptyView)
                }
                adapter.notifyDataSetChanged()
            } else {
                if (page > 1) page--
                mRefreshLayout.finishLoadMore()
                toast(result.message)
            }
        }
    }

    /**
     * This is called from the OrderUtil callbacks and from onActivityResult. It resets to the
     * first page, so the whole list is rebuilt.
     */
    fun refresh(){
        page = 1
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 0 and 2 match those used to start the detail and voucher screens.
        // resultCode is not checked, so any return reloads the list.
        when(requestCode){
            0 -> {
                refresh()
            }
            2 -> {
                refresh()
            }
        }
    }
}
