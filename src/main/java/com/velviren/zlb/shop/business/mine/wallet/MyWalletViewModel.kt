/*
 * Loads the user's wallet figures and exposes them as LiveData for a view to observe. updateUI
 * runs on every ON_RESUME once this object observes a lifecycle. It fetches withdrawal info,
 * parses it off the main thread, and maps any thrown error to a response with code 110 and no
 * data. The figures change only on success, while the upload status is recomputed from the cached
 * user info on every run.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal
import app.ext.runInLifeCycle as launch
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.WithdrawInfoModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

class MyWalletViewModel : ViewModel(), LifecycleObserver {
    // 余额
    val balance: MutableLiveData<CharSequence?> = MutableLiveData()

    // 总收入
    val totalMoney: MutableLiveData<CharSequence?> = MutableLiveData()

    // 提现金额
    val totalWithdrawal: MutableLiveData<CharSequence?> = MutableLiveData()

    /**
     * Set together with uploadStatusColor from the same check, so the text and its color always
     * agree.
     */
    val uploadStatus: MutableLiveData<CharSequence?> = MutableLiveData()
    val uploadStatusColor: MutableLiveData<Int> = MutableLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launch {
            val response: ZMResponse<WithdrawInfoModel> = try {
                // 接口
                val body: ResponseBody = Api.coroutinesGet(MallUrls.userWithdrawal())
                // Parsing runs on the IO dispatcher, and the result comes back to the calling
                // context.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<WithdrawInfoModel>(body) {}.invoke(body)
                }
                // 700: the session is no longer valid
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Each caught error becomes a response whose message is chosen by exception type;
                // an exception with no message falls back to a fixed text.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }

            if (response.success) {
                // Unlike the two totals below, a null balance is left null rather than formatted
                // as 0.0, so the view may show nothing for it.
                balance.value = response.data?.balance?.let { formatDecimal(it) }

                totalMoney.value = formatDecimal(response.data?.totalMoney ?: 0.0)

                totalWithdrawal.value = formatDecimal(response.data?.totalWithdrawal ?: 0.0)
            }

            // This runs even when the request failed; with no cached user info, both upload fields
            // keep their previous values.
            AppHolder.getApp().userInfo()?.let {
                val isUpload =
                    (!it.receptionQrCode.isNullOrEmpty() || !it.receptionWxQrCode.isNullOrEmpty())
                uploadStatus.value = if (isUpload) "已上传" else "未上传"
                uploadStatusColor.value =
                    Color.parseColor(if (isUpload) "#999999" else "#FE0001")
            }
        }
    }
}
