/*
 * Shows a paged list of evaluations for one goods id, driven by a pull-to-refresh and load-more
 * layout. Refresh resets pageNo to 1 and load-more advances it, and both call getData. getData
 * fetches 20 items per page and fills evaluateList, which the adapter shares. Any thrown error
 * becomes a local response, so a single branch handles success and failure.
 */
package com.velviren.zlb.shop.business.home

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls

import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.adapter.EvaluateItemAdapter
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.common.BaseTitleActivity

import kotlinx.android.synthetic.main.activity_all_evaluate.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AllEvaluateActivity : BaseTitleActivity(R.layout.activity_all_evaluate) {
    /**
     * May be null, in which case the request sends an empty goodsId.
     */
    private val gid by lazy { intent.getStringExtra("gid") }
    /**
     * Defaults to 0 when the extra is absent and is used only for the count label.
     */
    private val num by lazy { intent.getIntExtra("num", 0) }
    private val evaluateList = ArrayList<EvaluateModel>()
    /**
     * The adapter holds this same list instance, so changing evaluateList and then calling
     * notifyDataSetChanged redraws the rows.
     */
    private val adapter by lazy { EvaluateItemAdapter(evaluateList) }
    /**
     * The 1-based page number, sent as "current".
     */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("全部评价")
        tvAllCount.text = "评论(${num})"
        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = adapter
        mRefreshLayout.setOnRefreshListener {
            pageNo = 1
            getData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // pageNo is raised before the request, and getData lowers it again on failure or an
            // empty page. For example, if page 3 comes back empty, pageNo returns to 2, so the
            // next load-more asks for page 3 again.
            pageNo++
            getData()
        }
        getData()
    }

    fun getData() {
        launch {
            // Both the try and the catch yield a ZMResponse, so the code below runs once either
            // way.
            val response: ZMResponse<List<EvaluateModel>> = try {
                val body = Api.coroutinesGet(MallUrls.evaluationList(), mutableMapOf<String, Any>(
                    "goodsId" to (gid ?: ""), "current" to pageNo, "size" to 20
                ))
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<EvaluateModel>>(body) {}.invoke(body)
                }
                // 700: the server rejected the login
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = if (e is HttpException || e is ConnectException) {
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
                // 110: local failure code for request errors
                ZMResponse(message, 110, null)
            }
            // Clearing happens after the response arrives, so old rows stay visible during a
            // refresh; a failed first page leaves the list empty.
            if (pageNo == 1) evaluateList.clear()
            mRefreshLayout.finishRefresh()
            if (response.success) {
                if (response.data.isNullOrEmpty()) {
                    if (pageNo > 1) pageNo--
                    mRefreshLayout.finishLoadMoreWithNoMoreData()

                } else {
                    // The non-null assertion relies on the isNullOrEmpty check above.
                    evaluateList.addAll(response.data!!)
                    mRefreshLayout.finishLoadMore()
                }
                adapter.notifyDataSetChanged()
            } else {
                if (pageNo > 1) pageNo--
                mRefreshLayout.finishLoadMore()
                adapter.notifyDataSetChanged()
                toast(response.message)
            }
        }
    }

}
