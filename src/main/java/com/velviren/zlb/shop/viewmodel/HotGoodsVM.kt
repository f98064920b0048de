/*
 * Pages through hot goods from the mall API and gathers every loaded page into one list that views
 * observe. filterChange and refresh go back to page one, and loadMore moves to the next page; all
 * of them end in loadHotGoods. loadHotGoods sends the filter, sort and paging values, converts the
 * reply off the main thread, and turns any thrown error into a failed response. currentPage,
 * filterType and sortType are read when the request is built, so they must be set before the call.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonParseException
import com.velviren.core.base.BaseRxViewModel
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.Goods

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.mall.api.Api.coroutinesPost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class HotGoodsVM : BaseRxViewModel() {
    private var filterType = 0
    private var currentPage = 1
    private val pageSize = 20
    private var sortType = 1
    private val goodsList = arrayListOf<Goods>()

    val goodsLiveData = MutableLiveData<List<Goods>>()
    val noMoreData = MutableLiveData(false)

    /**
     * A new filter type resets the sort to 1 and reloads. Repeating the same type reloads only for
     * type 3, so calling filterChange(2, 5) twice loads just once.
     */
    fun filterChange(type: Int, sortType: Int) {
        if (filterType != type) {
            filterType = type
            this.sortType = 1
            launch { refresh() }
        } else if (type == 3) {
            // Type 3 keeps the requested sort order
            filterType = type
            this.sortType = sortType
            launch { refresh() }
        }
    }

    suspend fun loadHotGoods(
        pageNum: Int = pageSize,
        showError: Boolean = false
    ) {

        val response = try {
            val body = Api.coroutinesPost(
                MallUrls.hotRiceGoods(),
                mapOf(
                    "type" to filterType,
                    "sortType" to sortType,
                    "current" to currentPage,
                    "size" to pageNum,
                )
            )
            withContext(Dispatchers.Default) {
                object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
            }.apply {
                // Code 700 sends token expiry to the application context, and the response is
                // still handled below.
                if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val errorMsg = when (e) {
                is HttpException -> "网络连接异常"
                is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // A thrown error becomes a response with code 110 and a mapped message, and a
            // cancellation gets an empty message.
            ZMResponse<List<Goods>>(errorMsg, 110, null)
        }

        // A failed page load steps back so the next load asks for the same page again.
        if (!response.success && currentPage > 1) currentPage--
        noMoreData.value = false
        if (response.success) {
            // The list is cleared only after a first-page reply succeeds, so a failed refresh
            // leaves the old items on screen.
            if (currentPage == 1) {
                goodsList.clear()
            }
            val list = response.data
            if (list.isNullOrEmpty()) {
                // Step back to the last page that had data
                if (currentPage > 1) currentPage--
                noMoreData.value = true
            } else {
                goodsList.addAll(response.data!!)
            }
            // The same list instance is posted each time, so observers get every page loaded so
            // far.
            goodsLiveData.postValue(goodsList)
        } else if (showError) {
            AppHolder.getApp().toast(response.message)
        }
    }

    suspend fun loadMore() {
        currentPage++
        loadHotGoods()
    }

    suspend fun refresh() {
        currentPage = 1
        loadHotGoods()
    }
}
