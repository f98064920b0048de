/*
 * Holds the exchange screen's available amount and contribution ratio, and turns them into display
 * text. As a lifecycle observer, it fetches both values again on each resume and writes them back
 * to LiveData. The exchange preview is recomputed only when the input changes, using whichever
 * ratio is loaded at that moment.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafely
import app.base.BaseApplication
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ValueModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ExchangeSoreViewModel : ViewModel(), LifecycleObserver {

    //可用米粒数量
    val availableAmount = MutableLiveData(BigDecimal.valueOf(0))

    /**
     * Starts at zero, so the preview stays "0" until a load succeeds.
     */
    val contributionRatio = MutableLiveData(BigDecimal.valueOf(0))

    //兑换米粒数量输入
    val amountInput = MutableLiveData<CharSequence>()

    val rateText: LiveData<String> = Transformations.map(contributionRatio, RateFormatter)

    val availableText: LiveData<String> = Transformations.map(availableAmount, AvailableAmountFormatter)

    val exchangeAmountText: LiveData<String> = Transformations.map(amountInput) {
        if (it.isNullOrEmpty()) {
            "0"
        } else {
            // For example, ratio 1.5 and input "3.7" give 5.55, which toInt truncates to "5".
            // Input that does not parse counts as 0.0.
            contributionRatio.value
                ?.multiply(BigDecimal.valueOf(it.toString().toDoubleOrNull() ?: 0.0))
                ?.toInt()
                .toString()
        }
    }

    //更新界面
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launchSafely {
            val result = try {
                val body: ResponseBody = Api
                    .coroutinesGet(MallUrls.bankCard())
                // The body is converted on the IO dispatcher, so parsing does not block the
                // caller's thread.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<ValueModel>(body) {}.invoke(body)
                }
                //状态码 700 交给会话管理处理
                if (response.code == 700) {
                    // The response is still returned afterwards and goes through the same success
                    // check below.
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
                // Failures are wrapped as a response with code 110 and no data, so they take the
                // same path as a server reply.
                ZMResponse<ValueModel>(message, 110, null)
            }
            if (result.success) {
                result.data?.run {
                    availableAmount.value = BigDecimal.valueOf(riceGrains?:0.0)
                    // The qualified receiver is needed because inside run, contributionRatio
                    // resolves to the model's field; a missing field sets 0.
                    this@ExchangeSoreViewModel.contributionRatio.value = BigDecimal.valueOf(contributionRatio?:0.0)
                }
            }

        }
    }
}
