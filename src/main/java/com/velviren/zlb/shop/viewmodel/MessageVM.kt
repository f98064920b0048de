/*
 * Holds three LiveData counts for the signed-in user, each loaded by its own request through
 * launchRequest. refreshAll starts the three loads with no order among them. Every load goes
 * through request, which turns either a server body or a thrown error into a ZMResponse. Each
 * LiveData is posted only when that response reports success, so a failed load keeps the last
 * value. Marking a message read answers the caller first and then reloads the unread counts.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchRequest
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseRxViewModel
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.MessageUnRead
import com.velviren.zlb.shop.business.model.OrderTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * The signed-in user's counts: unread notices and system messages, orders by state and goods in
 * the cart; and marking a message read.
 */
class MessageVM : BaseRxViewModel() {

    val unreadMsg: MutableLiveData<MessageUnRead?> = MutableLiveData()

    val orderTips: MutableLiveData<List<OrderTip>?> = MutableLiveData()

    val cartNumber: MutableLiveData<Int> = MutableLiveData()

    fun refreshAll() {
        loadUnread()
        loadOrderTips()
        loadCartNumber()
    }

    fun loadUnread() {
        launchRequest {
            val result = request<MessageUnRead> { Api.coroutinesGet(MallUrls.unreadNewsNumber()) }
            if (result.success) unreadMsg.postValue(result.data)
        }
    }

    fun loadOrderTips() {
        launchRequest {
            // With no cached user the id is sent as an empty string, and the call is still made.
            val userId = UserCache.userInfoLiveData.value?.id ?: ""
            val result = request<List<OrderTip>> {
                Api.coroutinesGet(MallUrls.orderTip(), mapOf("userId" to userId))
            }
            if (result.success) orderTips.postValue(result.data)
        }
    }

    fun loadCartNumber() {
        launchRequest {
            val result = request<Int> { Api.coroutinesGet(MallUrls.goodsCartNum()) }
            // A success with null data posts 0, so observers of cartNumber get a number.
            if (result.success) cartNumber.postValue(result.data ?: 0)
        }
    }

    /** Marks one message read; [done] hears whether the server took it. The counts are then reloaded. */
    fun updateReadMsg(id: String?, done: (Boolean) -> Unit) {
        launchRequest {
            // A null id is sent as empty text, and the caller hears whatever success the server
            // reports for it.
            val result = request<Any> { Api.coroutinesPut(MallUrls.mallNews(), mapOf("id" to (id ?: ""))) }
            done(result.success)
            // Only the unread counts are reloaded; order tips and the cart number are left as they
            // were.
            if (result.success) loadUnread()
        }
    }

    /**
     * A reified T lets an anonymous ResponseConverter subclass be made with the caller's concrete
     * type, such as List<OrderTip>. The network call runs in the caller's context, while parsing
     * runs on Dispatchers.IO.
     */
    private suspend inline fun <reified T> request(crossinline call: suspend () -> ResponseBody): ZMResponse<T> =
        try {
            val body = call()
            withContext(Dispatchers.IO) {
                object : ResponseConverter<T>(body) {}.invoke(body)
            }.apply {
                // A code of 700 ends the session before the result is checked.
                if (code == 700) BaseApplication.CONTEXT.onTokenExpired()
            }
        } catch (e: Throwable) {
            // Any throwable, including cancellation, is caught and returned as a response with
            // code 110 and null data rather than thrown to the caller, and cancellation gets an
            // empty message.
            e.printStackTrace()
            ZMResponse(
                when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }, 110, null
            )
        }
}
