/*
 * Shows a paged list of evaluations with pull-to-refresh and load-more. The first open and both
 * gestures call getData, which fetches one page of 20 at the current page number, parses it off
 * the main thread and merges it into evaluateList, a list the adapter shares by reference. The
 * page field is the only state kept between calls, and it is stepped back after an empty or failed
 * later page.
 */
package com.velviren.zlb.shop.business.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.adapter.MyEvaluateItemAdapter
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.activity_my_evaluate.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter as ResponseParser
import app.ext.runInLifeCycle as launchRequest
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import retrofit2.HttpException

/**
 *  我的评价
 */
class MyEvaluateActivity : BaseTitleActivity(R.layout.activity_my_evaluate) {

    /**
     * The adapter gets this list once, and it is only cleared or appended in place, so
     * notifyDataSetChanged is enough to show each change.
     */
    private val evaluateList = arrayListOf<EvaluateModel>()
    private val itemAdapter: MyEvaluateItemAdapter by lazy { MyEvaluateItemAdapter(evaluateList) }

    /**
     * A one-based page number sent as "current"; a refresh resets it to 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我的评价")

        // Old rows are cleared only once the refresh succeeds, so a failed refresh leaves the list
        // as it was.
        mRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request and lowered again if that page comes back
            // empty or fails.
            page++
            getData()
        }

        mRvList.setHasFixedSize(true)
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = itemAdapter

        emptyView.findViewById<TextView>(R.id.empty_text).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_pj, 0, 0)
            text = "暂无评价哦"
        }
        // getData dismisses this dialog whatever the outcome.
        showProgressDialog()
        getData()
    }

    /**
     * Inflated against mRvList without attaching, so the adapter can host it as its empty view.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.view_empty, mRvList, false)
    }

    private fun getData() {
        launchRequest {
            val response: ZMResponse<List<EvaluateModel>> = try {
                val body = Api.coroutinesGet(
                    MallUrls.userEvaluationList(),
                    mapOf(
                        "userId" to Api.refreshToken,
                        "current" to page,
                        "size" to 20
                    )
                )
                // Parsing runs on the IO dispatcher, and the UI work below resumes in the caller's
                // context.
                val parsed: ZMResponse<List<EvaluateModel>> = withContext(Dispatchers.IO) {
                    object : ResponseParser<List<EvaluateModel>>(body) {}.invoke(body)
                }
                // 700: the login session is no longer valid
                if (parsed.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                parsed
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

            dismissProgressDialog()
            mRefreshLayout.finishRefresh()
            if (response.success) {
                if (page == 1) {
                    evaluateList.clear()
                }
                if (response.data.isNullOrEmpty()) {
                    // Example: after page 2, a load-more asks for page 3; if it comes back empty,
                    // page returns to 2 and no-more-data is signalled.
                    if (page > 1) {
                        page--
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    evaluateList.addAll(response.data!!)
                    mRefreshLayout.finishLoadMore()
                }

                // The empty view is only set here, never removed.
                if (evaluateList.isNullOrEmpty()) {
                    itemAdapter.setEmptyView(emptyView)
                }
                itemAdapter.notifyDataSetChanged()
            } else {
                // A failed later page steps page back the same way, and its message is toasted
                // even when empty.
                if (page > 1) {
                    page--
                }
                mRefreshLayout.finishLoadMore()
                toast(response.message)
            }
        }
    }
}
