/*
 * Fetches the user's default address over the network and publishes it through a LiveData. The GET
 * body is converted into a typed ZMResponse on the IO dispatcher. Any thrown error is caught and
 * replaced by a locally built response, so a single success check decides the outcome. Observers
 * see a new value only when the response reports success.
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
import com.velviren.zlb.shop.business.model.AddressModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AddressVM : BaseRxViewModel() {

    val addressLiveData = MutableLiveData<AddressModel?>()

    fun getDefaultAddress() {
        launchRequest {
            var result: ZMResponse<AddressModel>
            try {
                val body = Api.coroutinesGet(MallUrls.defaultUserAddress())
                result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<AddressModel>(body) {}.invoke(body)
                }
                // A code of 700 tells the application context that the token expired, and the
                // response still goes on to the success check below.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Maps the exception type to a user-facing message. Cancellation maps to an empty
                // string, and other errors fall back to their own message.
                val message = when (e) {
                    is HttpException,
                    is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                result = ZMResponse(message, 110, null)
            }
            // postValue lets this run off the main thread, and the posted data may itself be null.
            if (result.success) {
                addressLiveData.postValue(result.data)
            }
        }
    }
}
