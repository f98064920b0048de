/*
 * Runs a goods search screen that shows recent queries as wrapping chips and, once a query is
 * submitted, swaps them for paged results in a two-column staggered grid. The search button, the
 * Enter key and a history tap each save the query, reset page to 1 and call search(); load-more
 * bumps page and calls search() again. search() sends the trimmed query with the shared
 * filterType, sortType and page fields, turns any thrown error into a failed response, then
 * replaces or appends goods. Clearing the text box empties the results and brings history back.
 */
package com.velviren.zlb.shop.business.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.home.adapter.RecommendGoodsAdapter
import com.velviren.zlb.shop.business.home.adapter.SearchRecordAdapter
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.business.model.SearchRecord
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.showClearSearchHistoryDialog
import com.velviren.zlb.shop.view.GoodsFilterLayout

import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.gone
import app.ext.hideKeyboard
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.StringListCache
import retrofit2.HttpException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SearchActivity : AppActivity(com.ralbefen.mall.R.layout.activity_search) {
    /**
     * Sent as "type"; it is changed only by the filter handler, which also resets sortType and
     * page.
     */
    var filterType = 0
    /**
     * Page number starting at 1; it is stepped back after an empty or failed later page, so the
     * next load-more asks for the same number again.
     */
    var page = 1
    /**
     * Sent as "sortType"; set back to 1 when the filter type changes and read from the price sort
     * only when type 3 is tapped again.
     */
    var sortType = 1

    val searchRecords = arrayListOf<SearchRecord>()
    private val searchAdapter by lazy { SearchRecordAdapter(searchRecords) }

    /**
     * Inflated against rvResultList for its layout params but not attached (false); search() hands
     * it to recommendAdapter after the first response.
     */
    private val emptyView by lazy {
        this@SearchActivity.layoutInflater.inflate(
            com.ralbefen.mall.R.layout.view_empty,
            findViewById<RecyclerView>(R.id.rvResultList), false
        )
    }

    /**
     * Backs recommendAdapter, and the item click indexes into it by position, so every change is
     * followed by a notify.
     */
    val goods = arrayListOf<Goods>()
    private val recommendAdapter by lazy { RecommendGoodsAdapter(goods) }
    /**
     * An empty string when the extra is absent, which leaves merchantId out of the request.
     */
    private val mid by lazy { intent.getStringExtra("mid") ?: "" }

    /**
     * Rebuilds the list from the cached strings with id 0 and notifies even when the cache is
     * empty, so a cleared history disappears from the screen.
     */
    private fun loadHistory() {
        this.searchRecords.clear()
        val historySearchLabel = StringListCache.getList("search_history")
        if (historySearchLabel.isNotEmpty()) {
            this.searchRecords.addAll(historySearchLabel.map {
                SearchRecord(0, it)
            })
        }
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps at most 10 recent queries under the same key that loadHistory reads.
     */
    private fun saveHistory(content: String) {
        StringListCache.pushRecent("search_history", content, max = 10)
    }

    fun search() {
        val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
        hideKeyboard(findViewById<EditText>(R.id.etContent))
        // Fixed page size of 20; "current" carries the page field.
        val params = hashMapOf<String, Any>(
            "goodsName" to content,
            "type" to filterType,
            "sortType" to sortType,
            "current" to page,
            "size" to 20
        )
        if (mid.isNotEmpty()) {
            params["merchantId"] = mid
        }
        showProgressDialog()
        this.launch {
            // The try/catch always yields a response, so the code after it runs on both success
            // and failure.
            val baseResponse: ZMResponse<List<Goods>> = try {
                val body = Api.coroutinesGet(MallUrls.searchGoods(), map = params)
                // the anonymous subclass keeps the generic type for parsing
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
                }
                // A 700 code triggers onTokenExpired, but the response is still returned and
                // handled below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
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

            // Dismissed in both outcomes, matching the showProgressDialog call before launch.
            dismissProgressDialog()

            // The empty view is attached only once, on the first finished search.
            if (!recommendAdapter.hasEmptyView()) {
                recommendAdapter.setEmptyView(emptyView)
            }
            if (baseResponse.success) {
                // A first page replaces the results and clears the no-more-data state left by an
                // earlier query, so load-more works again.
                if (page == 1) {
                    findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).resetNoMoreData()
                    this@SearchActivity.goods.clear()
                    recommendAdapter.notifyDataSetChanged()
                }

                val data = baseResponse.data
                // Example: page 3 comes back empty, page drops to 2 and load-more stays off until
                // a new page-1 search.
                if (data.isNullOrEmpty()) {
                    if (page > 1) {
                        page--
                    }
                    findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                } else {
                    this@SearchActivity.goods.addAll(data)
                    recommendAdapter.notifyDataSetChanged()
                    findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                }

            } else {
                // Example: page 2 fails, page returns to 1 and the goods already shown stay; the
                // next load-more asks for 2 again. A failing page 1 stays at 1.
                if (page > 1) {
                    page--
                }
                findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                toast(baseResponse.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.apply {
            applyView(findViewById(R.id.flTitle))
            applyReset()
            applyAlpha(true)
            applyBar()
        }

        findViewById<View>(R.id.tvLeft).setOnClickListener {
            onBackPressed()
        }

        // Blank or whitespace-only input does nothing, so neither history nor search() sees an
        // empty query.
        findViewById<View>(R.id.tvSearch).setOnClickListener {
            val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
            if (content.isNotEmpty()) {
                findViewById<View>(R.id.llHistory).gone()
                findViewById<View>(R.id.llSearchResult).visible()
                saveHistory(content)
                page = 1
                search()
            }
        }

        findViewById<EditText>(R.id.etContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Typing alone never searches; only emptying the box changes the screen, by clearing
            // results and reloading history.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    goods.clear()
                    recommendAdapter.notifyDataSetChanged()

                    findViewById<View>(R.id.llHistory).visible()
                    findViewById<View>(R.id.llSearchResult).gone()
                    findViewById<View>(R.id.tvClear).gone()

                    loadHistory()
                } else {
                    findViewById<View>(R.id.tvClear).visible()
                }
            }
        })

        // Enter on ACTION_DOWN hides the keyboard and reuses the search button path; returning
        // false lets the event continue.
        findViewById<EditText>(R.id.etContent).setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                findViewById<View>(R.id.tvSearch).performClick()
            }
            false
        }

        findViewById<View>(R.id.tvClear).setOnClickListener {
            findViewById<EditText>(R.id.etContent).text.clear()
        }
        // Only a confirmed dialog removes the cache key and refreshes the empty list.
        findViewById<View>(R.id.tvDelete).setOnClickListener {
            showClearSearchHistoryDialog { it ->
                if (it) {
                    StringListCache.remove("search_history")
                    loadHistory()
                }
            }
        }

        // Pull-to-refresh is off; the layout is used only for load-more paging.
        findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
        findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(it: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                page++
                search()
            }
        })

        findViewById<RecyclerView>(R.id.rvHistoryList).run list@{
            this@list.setHasFixedSize(true)
            this@list.layoutManager = FlexboxLayoutManager(this@SearchActivity)
            this@list.adapter = searchAdapter
        }

        findViewById<RecyclerView>(R.id.rvResultList).run list@{
            this@list.setHasFixedSize(true)
            this@list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this@list.adapter = recommendAdapter
        }

        emptyView.findViewById<TextView>(com.ralbefen.mall.R.id.empty_text).run {
            this@run.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, com.ralbefen.mall.R.mipmap.kong_sc, 0, 0
            )
            this.text = "没有找到相关商品"
        }

        // A different type switches filter and restarts at page 1; tapping the same type
        // re-queries only for 3, taking its sort from getPriceSort. Other repeat taps are ignored.
        findViewById<GoodsFilterLayout>(R.id.filterLayout).onClick = { view, type ->
            if (filterType != type) {
                filterType = type
                sortType = 1
                page = 1
                search()
            } else if(type == 3) {
                filterType = type
                sortType = findViewById<GoodsFilterLayout>(R.id.filterLayout).getPriceSort()
                page = 1
                search()
            }
        }

        recommendAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes goods directly, which holds because the adapter was built on
                // this same list.
                val data = goods[position]
                startActivity(Intent(this@SearchActivity, GoodsDetailActivity::class.java).apply {
                    this.putExtra("id", data.id)
                })
            }
        })

        searchAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = searchRecords[position]
                // setText fires afterTextChanged with text, which shows the clear button; the
                // cursor is then moved to the end.
                findViewById<EditText>(R.id.etContent).setText(data.content)
                findViewById<EditText>(R.id.etContent).setSelection(findViewById<EditText>(R.id.etContent).text.length)
                //搜索
                findViewById<View>(R.id.llHistory).gone()
                findViewById<View>(R.id.llSearchResult).visible()

                // Same steps as the search button, using the tapped record instead of reading the
                // box.
                saveHistory(data.content)
                page = 1
                search()
            }
        })

        // The screen opens on the history view, filled from the cache.
        loadHistory()
    }
}
