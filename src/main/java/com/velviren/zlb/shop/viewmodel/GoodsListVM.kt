/*
 * Loads a paged, filterable goods list from the mall API and exposes it through LiveData. Callers
 * set filter ids with setFilterParams, then call changeFilter, reloadData or loadNextPage, which
 * all end in loadData. loadData builds the query from the shared page, sort and filter fields,
 * parses the reply off the main thread, and merges each page into goodsList. Failed or empty pages
 * move currentPage back so the page number stays on the last page that held data.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseRxViewModel
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.Goods
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.shop.AppHolder.getApp as getAppContext
import app.mall.api.Api
import app.mall.api.MallUrls as Urls
import okhttp3.ResponseBody

class GoodsListVM : BaseRxViewModel() {

    /**
     * 筛选类型
     */
    var filterType = 0

    /**
     * 当前页
     */
    private var currentPage = 1

    /**
     * 每页条数
     */
    private val pageSize = 20

    /**
     * 排序方式
     */
    private var sortType = 1

    /**
     * 商品列表
     */
    val goodsList = ArrayList<Goods>()
    val goodsLiveData = MutableLiveData<List<Goods>>()
    val loadingLiveData = MutableLiveData<Boolean>(false)

    private var firstClassifyId = ""
    private var secondClassifyId = ""
    private var merchantId = ""

    /**
     * 筛选条件 变化
     */
    fun changeFilter(type: Int, desc: Int) {
        if (filterType != type) {
            filterType = type
            sortType = 1
            launch {
                reloadData()
            }
        } else if (type == 3) {
            filterType = type
            sortType = desc
            launch {
                reloadData()
            }
        }
    }

    /**
     * A null argument is stored as an empty string, and loadData leaves empty ids out of the
     * request. This method does not reload the list.
     */
    fun setFilterParams(classify: String? = null, dealers: String? = null, category: String? = null) {
        firstClassifyId = classify.orEmpty()
        merchantId = dealers.orEmpty()
        secondClassifyId = category.orEmpty()
    }

    suspend fun loadData(showError: Boolean = true) {
        val params = mutableMapOf<String, Any>(
            "type" to filterType,
            "sortType" to sortType,
            "current" to currentPage,
            "size" to pageSize
        )
        if (merchantId.isNotEmpty()) params["merchantId"] = merchantId
        if (firstClassifyId.isNotEmpty()) params["firstClassifyId"] = firstClassifyId
        if (secondClassifyId.isNotEmpty()) params["secondClassifyId"] = secondClassifyId
        // Every throwable becomes a response with code 110, so the lines after the try always have
        // a resp to read.
        val resp = try {
            val body: ResponseBody = Api.coroutinesGet(Urls.riceGoodsList(), params)
            // 在 IO 线程解析响应体
            val result = withContext(Dispatchers.IO) {
                object : ResponseConverter<List<Goods>>(body) {}.invoke(body)
            }
            // A parsed result with code 700 calls onTokenExpired, and that result still goes
            // through the normal success or failure path.
            if (result.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            result
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            val errMsg = when (throwable) {
                is ApiException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> "" // 此类异常无需提示
                else -> throwable.message ?: "No Message Error"
            }
            ZMResponse<List<Goods>>(errMsg, 110, null)
        }
        // Setting value directly assumes loadData runs on the main thread, which withContext
        // returns to after parsing.
        loadingLiveData.value = false
        if (resp.success) {
            // Page one replaces the list, and later pages append to it.
            if (currentPage == 1) goodsList.clear()
            val datas = resp.data
            // For example, at page 4 an empty reply sets currentPage back to 3, so the next
            // loadNextPage asks for 4 again. loadingLiveData turns true only in this empty case.
            if (datas.isNullOrEmpty()) {
                if (currentPage > 1) {
                    currentPage--
                }
                loadingLiveData.value = true
            } else {
                goodsList.addAll(datas)
            }
            // This posts the goodsList object itself.
            goodsLiveData.postValue(goodsList)
        } else {
            // A failed page steps currentPage back so the next loadNextPage asks for it again.
            if (currentPage > 1) {
                currentPage--
            }
            if (showError) {
                getAppContext().toast(resp.message)
            }
        }
    }

    suspend fun loadNextPage() {
        // The increment comes before the request, and loadData undoes it if that page fails or is
        // empty.
        currentPage++
        loadData()
    }

    suspend fun reloadData() {
        currentPage = 1
        loadData()
    }
}
