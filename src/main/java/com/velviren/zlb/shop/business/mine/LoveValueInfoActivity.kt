/*
 * Shows a list of LoveValueInfoModel records, fetched twenty at a time from
 * MallUrls.farmLoveDetailList, in a RecyclerView inside a pull-to-refresh layout. Refresh resets
 * pageIndex to 1 and load-more increments it, and both then call loadData. loadData replaces
 * dataList on page 1, appends to it on later pages, and then redraws the adapter. Any thrown error
 * becomes a ZMResponse carrying a message, so the code after the request always has a response
 * object to inspect.
 */
package com.velviren.zlb.shop.business.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.adapter.LoveValueInfoAdapter
import com.velviren.zlb.shop.business.mine.adapter.LoveValueInfoViewHolder
import com.velviren.zlb.shop.business.model.LoveValueInfoModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.mall.api.Api
import app.mall.api.MallUrls
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LoveValueInfoActivity: BaseTitleActivity(com.ralbefen.mall.R.layout.activity_love_info) {

    /**
     * The adapter reads from this list. Only loadData changes it, clearing it on page 1 and
     * appending on later pages.
     */
    private val dataList = ArrayList<LoveValueInfoModel>()

    private fun loadData() {
        launch {
            // Both the try and catch branches yield a ZMResponse, so the refresh and load-more
            // indicators below are stopped whatever the outcome.
            val res: ZMResponse<List<LoveValueInfoModel>> = try {
                val body: ResponseBody = Api.coroutinesGet(MallUrls.farmLoveDetailList(), mapOf(
                    "current" to pageIndex,
                    "size" to 20
                ))
                // Parsing of the response body runs on Dispatchers.IO, off the main thread.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<LoveValueInfoModel>>(body) {}.invoke(body)
                }
                // A response with code 700 triggers onTokenExpired but is still returned and
                // handled like any other response.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each listed exception type maps to a fixed message, and an exception with a null
                // message falls back to "No Message Error".
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // Both finish calls run on every load, because loadData does not know whether it was
            // started by refresh or by load-more.
            findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
            // Example: page 1 with 20 items clears the list, hides empty_text and shows those 20
            // items. Page 3 with no data steps pageIndex back to 2 and marks no more data.
            if (res.success) {
                if (pageIndex == 1) {
                    dataList.clear()
                    // The empty text is only set on page 1, so an empty later page leaves it as it
                    // was.
                    if (res.data.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.empty_text).visibility = View.GONE
                    }
                }
                if (res.data.isNullOrEmpty()) {
                    if (pageIndex > 1) pageIndex--
                    findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                } else {
                    // data is non-empty in this branch, so the non-null assertion holds.
                    dataList.addAll(res.data!!)
                }
                adapter.notifyDataSetChanged()
            } else {
                if (pageIndex > 1) pageIndex--
            }
        }
    }


    private val adapter by lazy {
        object : LoveValueInfoAdapter() {
            override fun onBindViewHolder(holder: LoveValueInfoViewHolder, position: Int) {
                val item = dataList[position]
                holder.valueTitle.text = "ID:${item.showId}"
                // Only a state of 1 shows the amount with a plus sign, and any other state shows
                // it with a minus sign. num is cut to a whole number by toInt.
                if (item.state.toInt() == 1) {
                    holder.content.text ="爱心值已生效【助农礼包 已购买】"
                    holder.valueInfo.text = "+${item.num.toInt()}"
                } else {
                    holder.content.text ="爱心值已失效【助农礼包 已过期】"
                    holder.valueInfo.text = "-${item.num.toInt()}"
                }

                holder.time.text = item.createTime

            }

            override fun getItemCount(): Int {
                return dataList.size
            }

        }
    }

    /**
     * One-based page number sent as "current". loadData reads it again after the request returns
     * to decide whether to replace or append.
     */
    private var pageIndex = 1

    private fun resetAndLoad() {
        pageIndex = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("爱心值明细")
        // Loading starts before the RecyclerView gets its adapter. The lazy adapter is created on
        // first use either way.
        loadData()
        findViewById<RecyclerView>(R.id.rvLoveValue).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvLoveValue).adapter = adapter
        findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener { resetAndLoad() }
        findViewById<ZMSmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
            // The page is advanced before loading, and loadData rolls it back when that page comes
            // back empty or fails.
            ++pageIndex
            loadData()
        }
    }
}
