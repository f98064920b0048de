/*
 * Searches goods by keyword and shows the results, with the saved search history shown whenever
 * the input box is empty. The search button, a history tap, the filter bar and load-more each set
 * page (and possibly filterType and sortType) and then call search(). search() builds the query
 * from those fields, fetches it, converts the body on the IO dispatcher, and either replaces or
 * extends goodsList. History is stored in StringListCache under "search_history" and copied into
 * searchRecords by loadSearchHistory() at startup, after the text is cleared and after the history
 * is deleted.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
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
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.home.adapter.SearchRecordAdapter
import com.velviren.zlb.shop.business.mili_mall.adapter.MiliGoodsAdapter
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.business.model.SearchRecord
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.showClearSearchHistoryDialog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MiliSearchActivity :
    AppActivity(R.layout.activity_search) {
    /**
     * Page numbers start at 1 and are set before each search() call; search() steps back one page
     * when a later page comes back empty or fails, so the next load-more asks for the same page
     * again.
     */
    private var page = 1

    private val searchRecords by lazy { ArrayList<SearchRecord>() }
    private val searchAdapter by lazy { SearchRecordAdapter(searchRecords) }
    private val goodsList by lazy { ArrayList<Goods>() }
    private val goodsAdapter by lazy { MiliGoodsAdapter(goodsList) }

    private var filterType = 0 //过滤条件
    private var sortType = 1   //排序条件
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.view_empty, rvResultList, false)
    }

    /**
     * Empty when the activity is started without a "mid" extra, and then no merchantId is sent
     * with the query.
     */
    private val merchantId by lazy { intent.getStringExtra("mid") ?: "" }

    /**
     * Rebuilds the list from the cache on each call, so calling it again never adds duplicate
     * rows; every record is created with 0 as its first argument.
     */
    private fun loadSearchHistory() {
        searchRecords.clear()
        val history = StringListCache.getList("search_history")
        if (history.isNotEmpty()) {
            searchRecords.addAll(history.map { SearchRecord(0, it) })
        }
        searchAdapter.notifyDataSetChanged()
    }

    private fun saveSearchHistory(content: String) {
        StringListCache.pushRecent("search_history", content, max = 10)
    }


    /**
     * The keyword is read from etContent each time this runs, so a load-more uses whatever text is
     * in the box then; the page size is fixed at 20.
     */
    private fun search() {
        val keyword = etContent.text.toString().trim()
        hideKeyboard(etContent)
        val queryMap = hashMapOf<String, Any>(
            "goodsName" to keyword,
            "type" to filterType,
            "sortType" to sortType,
            "current" to page,
            "size" to 20
        )

        if (merchantId.isNotEmpty()) {
            queryMap["merchantId"] = merchantId
        }
        showProgressDialog()
        launch {
            // Any exception is turned into a ZMResponse with code 110 and a message chosen by
            // exception type, so it goes through the same failure branch as a server error; for
            // example, a timeout on page 3 shows "网络连接超时" and moves page back to 2.
            val response: ZMResponse<List<Goods>> = try {
                val body = Api.coroutinesGet(
                    url = MallUrls.riceGoodsList(),
                    map = queryMap
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<Goods>>() {}.invoke(body)
                }
                // Code 700 calls onTokenExpired, but the result is still returned and handled
                // below like any other response.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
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
            // The empty view is attached only on the first response, so it does not appear before
            // any search has run.
            if (!goodsAdapter.hasEmptyView()) {
                goodsAdapter.setEmptyView(emptyView)
            }
            if (response.success) {
                // A first-page result replaces the old list instead of adding to it.
                if (page == 1) {
                    mRefreshLayout.finishRefresh()
                    goodsList.clear()
                    goodsAdapter.notifyDataSetChanged()
                }

                val dataL = response.data
                // An empty later page, for example page 4 returning no items, moves page back to 3
                // and marks the list as having no more data.
                if (dataL.isNullOrEmpty()) {
                    if (page > 1) page -= 1
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    goodsList.addAll(dataL)
                    goodsAdapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore()
                }
            } else {
                // A failed first page leaves the current list as it is and only shows the message.
                if (page > 1) {
                    page -= 1
                    mRefreshLayout.finishLoadMore()
                }
                toast(response.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.apply {
            applyView(flTitle)
            applyReset()
            applyAlpha(true)
            applyBar()
        }

        tvLeft.setOnClickListener { onBackPressed() }
        tvSearch.setOnClickListener {
            val sk = etContent.text.toString().trim()
            if (sk.isNotEmpty()) {
                llHistory.gone()
                llSearchResult.visible()
                saveSearchHistory(sk) //保存记录
                page = 1
                search()
            }
        }

        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An empty box switches back to history mode, drops the old results and reloads the
            // history; any text at all only shows the clear button.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    goodsList.clear()
                    goodsAdapter.notifyDataSetChanged()
                    llHistory.visible()
                    llSearchResult.gone()
                    tvClear.gone()
                    loadSearchHistory()
                } else {
                    tvClear.visible()
                }
            }
        })

        tvClear.setOnClickListener { etContent.text.clear() }
        tvDelete.setOnClickListener {
            showClearSearchHistoryDialog {
                if (it) {
                    StringListCache.remove("search_history")
                    loadSearchHistory()
                }
            }
        }

        mRefreshLayout.apply {
            // Pull-to-refresh is turned off, so new first-page searches come only from the search
            // button, the filter bar or a history tap.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                page += 1
                search()
            }
        }

        rvHistoryList.apply {
            setHasFixedSize(true)
            layoutManager = FlexboxLayoutManager(this@MiliSearchActivity)
            adapter = searchAdapter
        }
        rvResultList.apply {
            setHasFixedSize(true)
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = goodsAdapter
        }
        emptyView.apply {
            findViewById<TextView>(R.id.empty_text).let { textView ->
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.kong_sc,
                    0,
                    0
                )
                textView.setText("没有找到相关商品")
            }
        }


        // Picking a different filter resets sort to 1 and page to 1. Tapping the same filter again
        // searches again only when it is type 3, which takes its sort from getPriceSort();
        // repeated taps on any other filter are ignored.
        filterLayout.onClick = { v, type ->
            if (filterType != type) {
                filterType = type
                sortType = 1
                page = 1
                search()
            } else if (type == 3) {
                filterType = type
                sortType = filterLayout.getPriceSort()
                page = 1
                search()
            }
        }
        //---------------------列表点击
        goodsAdapter.setOnItemClickListener { _, _, position ->
            val m: Goods = goodsList[position]
            Intent(this, MiliGoodsDetailActivity::class.java).apply {
                putExtra("id", m.id)
                startActivity(this)
            }
        }

        // Tapping a history entry puts its text in the box, moves the cursor to the end, saves it
        // to history again and starts a first-page search.
        searchAdapter.setOnItemClickListener { _, _, position ->
            val m: SearchRecord = searchRecords[position]
            etContent.setText(m.content)
            etContent.setSelection(etContent.text.length)
            llHistory.gone()
            llSearchResult.visible()
            saveSearchHistory(m.content) //保存记录
            page = 1
            search()
        }

        loadSearchHistory()
    }

}
