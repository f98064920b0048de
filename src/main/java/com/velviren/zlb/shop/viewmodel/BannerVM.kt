/*
 * Loads advertising banners with a paged POST and posts the list to bannersLiveData. The request
 * map is built on the calling thread. The coroutine then converts the body on the IO dispatcher,
 * reports token expiry on code 700, and turns any thrown error into a code 110 response.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchRequest
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseRxViewModel
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.AdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class BannerVM : BaseRxViewModel() {

    val bannersLiveData: MutableLiveData<List<AdModel>> = MutableLiveData()

    /**
     * 加载广告列表
     * @param firstClassifyId: 一级类目ID
     */
    fun getBanner(firstClassifyId: String? = null) {
        // Always requests page 1 with up to 100 items. For example, getBanner("5") sends
        // current=1, size=100, firstClassifyId="5", while getBanner() or getBanner("") sends only
        // the two paging keys.
        val map = mutableMapOf<String, Any>("current" to 1, "size" to 100)
        if (!firstClassifyId.isNullOrEmpty()) {
            map["firstClassifyId"] = firstClassifyId
        }

        launchRequest {
            val result = try {
                val body = Api.coroutinesPost(MallUrls.indexBanner(), map)
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<AdModel>>(body) {}.invoke(body)
                }.apply {
                    if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // The error type picks the message, and cancellation gives an empty one.
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(msg, 110, null)
            }
            if (result.success) {
                // Only successful responses with non-null data reach observers, and null data is
                // skipped rather than posted.
                result.data?.let { bannersLiveData.postValue(it) }
            }
        }
    }
}
