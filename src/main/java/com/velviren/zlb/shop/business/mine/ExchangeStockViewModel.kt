/*
 * Holds the state of a form that exchanges contribution score for stock shares, as LiveData: the
 * typed amount, the available score and the exchange rate, plus display strings derived from them.
 * When the lifecycle it observes reaches ON_RESUME, it fetches a ValueModel over the network and
 * parses it off the main thread. On success it replaces available and rate, which re-emits every
 * text mapped from them. Any thrown error becomes a ZMResponse with code 110 and no data, so the
 * current values stay in place.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal
import app.ext.runInLifeCycle as launch
import app.mall.api.MallUrls
import app.mall.api.Api
import app.shop.AppHolder
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ValueModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException as ApiException

class ExchangeStockViewModel : ViewModel(), LifecycleObserver {
    // 兑换数量
    val amountInput = MutableLiveData<CharSequence>()

    // 可用积分
    val available = MutableLiveData(BigDecimal.valueOf(0L))
    val availableText: LiveData<String> = Transformations.map(available) {
        AppHolder.getApp().getString(R.string.my_rice_exchange_score_available_amount, it.toDouble().formatDecimal())
    }
    /**
     * Recomputed only when amountInput changes, not when rate changes; it reads rate.value at that
     * moment. Input "250" with rate 100 floors 2.5 to scale 0 and gives "2". An empty input, or a
     * null or zero rate, gives "0".
     */
    val amountHint: LiveData<String> = Transformations.map(amountInput) {
        if (it.isNullOrEmpty()) "0"
        else {
            val dividend = rate.value
            val num = BigDecimal.valueOf(it.toString().toDouble())
            if (dividend == null || dividend.signum() == 0) "0"
            else num.divide(dividend, 0, RoundingMode.FLOOR).toDouble().formatDecimal()
        }
    }

    // 股份兑率
    val rate = MutableLiveData(BigDecimal.valueOf(1L))
    /**
     * Reads rate.value rather than the lambda argument, and toInt truncates, so a rate of 100.0
     * shows "100".
     */
    val rateText: LiveData<String> = Transformations.map(rate) { "${rate.value?.toInt()}个贡献值=1份红股" }

    // 股份倍数
    val multipleHint: LiveData<String> = Transformations.map(rate) { "兑换数量需输入${it.toInt()}的倍数" }

    /**
     * Runs only if this ViewModel has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launch {
            val response: ZMResponse<ValueModel> = try {
                val str = Api.coroutinesGet((MallUrls.bankCard()))
                val result = withContext(Dispatchers.Default) {
                    object : ResponseConverter<ValueModel>(str) {}.invoke(str)
                }
                // An expired token (code 700) notifies the application, but the result is still
                // returned and checked below.
                if (result.code == 700)
                    BaseApplication.CONTEXT.onTokenExpired()
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation maps to an empty message; unknown errors fall back to their own
                // message.
                val errMessage = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(errMessage, 110, null)
            }
            val data = response.data
            if (response.success && data != null) {
                // Missing fields default to 0.0, and a zero rate makes amountHint show "0".
                available.value = BigDecimal.valueOf(data.convertibleContributionScore ?: 0.0)
                rate.value = BigDecimal.valueOf(data.dividendStockRatio ?: 0.0)
            }
        }
    }
}
