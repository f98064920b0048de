/*
 * Shows a two-column, paged grid of goods fetched from a remote list endpoint, filtered by a type
 * and sort chosen in a filter layout. onCreate sets up the list, the empty view, search, item
 * clicks, filter changes and load-more, and every fetch goes through loadData. loadData requests
 * the page given by pageIndex, filterType and sortType. Each filter change bumps filterVersion,
 * and loadData drops any response whose captured version no longer matches, so a late reply for an
 * older filter cannot overwrite the new list.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.mili_mall.adapter.MiliGoodsAdapter
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.common.BaseTitleActivity
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as loader
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.android.synthetic.main.activity_mi_li_mall.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MiLiMallActivity : BaseTitleActivity(R.layout.activity_mi_li_mall) {
    private var filterType = 0
    private var pageIndex = 1
    private var sortType = 1
    private var filterVersion = 0
    private val goodsList = arrayListOf<Goods>()
    private val goodsAdapter by lazy { MiliGoodsAdapter(goodsList) }
    private val emptyView by lazy { layoutInflater.inflate(R.layout.view_empty, mRvList, false) }
    private fun loadData() {
        // Captured before the request so the check after it can tell whether the filter changed
        // while the call was in flight.
        val version = filterVersion
        loader request@{
            val response: ZMResponse<List<Goods>> = try {
                val body = Api.coroutinesGet(MallUrls.riceGoodsList(), mapOf(
                    "type" to filterType,
                    "sortType" to sortType,
                    "current" to pageIndex,
                    "size" to 20
                ))
                // The body is converted on the IO dispatcher, keeping parsing off the calling
                // thread.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
                }
                if(result.code == 700)
                    BaseApplication.CONTEXT.onTokenExpired()
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Request failures are turned into a local error response with code 110
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<List<Goods>>(message, 110, null)
            }
            // A response for a superseded filter returns here without touching the dialog, the
            // list or the refresh layout.
            if (version != filterVersion) return@request
            dismissProgressDialog()
            // The empty view is attached only after the first finished load, so it does not show
            // while the first page is still pending.
            if(!goodsAdapter.hasEmptyView())
                goodsAdapter.setEmptyView(emptyView)
            if(response.success) {
                // A first page replaces the list and re-enables load-more, which an earlier empty
                // page may have switched off.
                if(pageIndex == 1) {
                    mRefreshLayout.resetNoMoreData()
                    goodsList.clear()
                }
                if(response.data.isNullOrEmpty()) {
                    // An empty page ends loading; the index steps back to the last page that held
                    // items, e.g. an empty page 3 leaves pageIndex at 2.
                    if(pageIndex > 1)
                        pageIndex--
                    goodsAdapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    goodsList.addAll(response.data!!)
                    goodsAdapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore()
                }
            } else {
                // On failure the index is rolled back so the next load-more retries the same page.
                if(pageIndex > 1)
                    pageIndex--
                mRefreshLayout.finishLoadMore()
                this@MiLiMallActivity.toast(response.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("助农券商城")
        mRvList.layoutManager = GridLayoutManager(this, 2)
        mRvList.adapter = goodsAdapter
        emptyView.findViewById<TextView>(R.id.empty_text)
            .apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.kong_sc, 0, 0)
                this.text = "还没有商品"
            }
        llSearch.setOnClickListener {
            startActivity(Intent(this, MiliSearchActivity::class.java))
        }
        goodsAdapter.setOnItemClickListener { _, _, position ->
            MiliGoodsDetailActivity.launch(this, goodsList[position].id.orEmpty())
        }
        filterLayout.onClick = { _, type ->
            if(filterType != type) {
                filterType = type
                // A new filter type restarts at page 1 with sort type 1.
                sortType = 1
                pageIndex = 1
                filterVersion++
                loadData()
            } else if(type == 3) {
                filterType = type
                sortType = filterLayout.getPriceSort()
                pageIndex = 1
                filterVersion++
                loadData()
            }
        }
        // Pull-to-refresh is off, so load-more is the only paging path, and it increments
        // pageIndex before fetching.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setOnLoadMoreListener { pageIndex++;loadData() }
        // Only the initial load shows a progress dialog; loadData dismisses it on every non-stale
        // response.
        showProgressDialog()
        loadData()
    }

}
