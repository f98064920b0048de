/*
 * Holds the state of the withdrawal form. On each resume it fetches withdrawal info and publishes
 * the balance, the minimum, the fee ratio and which payout channels have accounts. The entered
 * amount and the Alipay/WeChat toggle are the LiveData sources, and mapped LiveData derive
 * validity, net amount, fee hint, payout description, icon and enabled state. The description and
 * enabled state read withdrawInfo and the channel flags only when isAlipay emits, so updateUI
 * re-posts isAlipay after loading. updateUI runs only while this object is registered as a
 * lifecycle observer.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.graphics.Color
import androidx.arch.core.util.Function
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.WithdrawFeeModel
import com.velviren.zlb.shop.business.model.WithdrawInfoModel
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal
import app.ext.formatFixed
import app.ext.hidePhone
import app.ext.runInLifeCycle as launch
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import retrofit2.HttpException

class WithdrawViewModel : ViewModel(), LifecycleObserver {

    /**
     * Null until the first successful fetch in updateUI.
     */
    var withdrawInfo: WithdrawInfoModel? = null
    var withdrawFees: List<WithdrawFeeModel>? = null
    val amount = MutableLiveData<CharSequence>()
    val availableAmountText = MutableLiveData<CharSequence>()
    val minAmountHint = MutableLiveData<CharSequence>()
    /**
     * Starts as true, so Alipay is the selected channel before anything loads.
     */
    val isAlipay = MutableLiveData(true)
    val wxEnabled = MutableLiveData<Boolean>()
    val aliEnabled = MutableLiveData<Boolean>()
    /**
     * True only when the amount text holds at least one non-whitespace character.
     */
    val amountValid = Transformations.map(amount, NonBlankCheck)
    /**
     * Recomputes only when amount changes. feeRatio is read here but not observed, so a ratio that
     * arrives later shows up only at the next amount change.
     */
    val realAmountText: LiveData<CharSequence> = Transformations.map(amount) {
        val input = it.toString()
        if (input.isEmpty()) {
            return@map ""
        }
        // Yields empty text until a fee ratio has loaded, and also for input that is not a finite
        // number.
        val ratio = feeRatio.value ?: return@map ""
        val number = input.toDoubleOrNull()?.takeIf { it.isFinite() } ?: return@map ""
        // feeRatio is a percentage. With ratio 0.6 and input 100: (100 − 0.6) / 100 = 0.994, and
        // times 100 gives 99.4, shown as "99.40元". Dividing a finite decimal by 100 always
        // terminates, so no rounding mode is needed.
        val fee = BigDecimal.valueOf(100L).subtract(ratio)
            .divide(BigDecimal(100))
            .multiply(BigDecimal.valueOf(number))
        SpannableBuilder.newBuilder().apply {
            append(
                AppHolder.getApp().getString(R.string.withdraw_real_amount),
                Color.parseColor("#666666"),
                14
            )
            append(
                "${formatDecimal(fee.toDouble(), 2)}元",
                Color.parseColor("#FE7100"),
                14
            )
        }.getContent()
    }
    /**
     * Percent value set from serviceFeeRatio in updateUI. FeeHintFormatter appends "%" to it.
     */
    val feeRatio = MutableLiveData<BigDecimal>()
    val feeHint = Transformations.map(feeRatio, FeeHintFormatter)
    /**
     * For Alipay, shows the name and the hidePhone-processed account on two lines. For WeChat,
     * shows the name between fixed text. Both read withdrawInfo as it is at emission time.
     */
    val payDescription = Transformations.map(isAlipay) {
        if (it) {
            SpannableBuilder.newBuilder().apply {
                append(
                    "${withdrawInfo?.aliName}\n",
                    Color.parseColor("#333333"),
                    14,
                    italic = true
                )
                append(
                    "${withdrawInfo?.aliAccount?.hidePhone()}",
                    Color.parseColor("#333333"),
                    14,
                    italic = true
                )
            }.getContent()
        } else {
            SpannableBuilder.newBuilder().apply {
                append(
                    "提现至 ",
                    Color.parseColor("#333333"),
                    14
                )
                append(
                    withdrawInfo?.wxName.toString(),
                    Color.parseColor("#333333"),
                    14,
                    italic = true
                )
                append(
                    " 微信钱包 ",
                    Color.parseColor("#333333"),
                    14
                )
            }.getContent()
        }
    }
    val payIcon = Transformations.map(isAlipay, PayIconMapper)
    /**
     * Picks the flag of the selected channel. It stays null until updateUI has set the flags and
     * re-posted isAlipay.
     */
    val payEnabled = Transformations.map(isAlipay) {
        if (it) {
            aliEnabled.value
        } else {
            wxEnabled.value
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        // launch is runInLifeCycle, imported under an alias.
        launch {
            val response: ZMResponse<WithdrawInfoModel> = try {
                val body = Api.coroutinesGet(MallUrls.userWithdrawal())
                // Only the parsing is moved to the IO dispatcher.
                val result = withContext(Dispatchers.IO) {
                    // Anonymous subclass keeps the generic type for parsing
                    object : ResponseConverter<WithdrawInfoModel>(body) {}.invoke(body)
                }
                // Code 700 triggers onTokenExpired, but the result is still returned and handled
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
            // When success is false nothing is updated, so earlier values stay on screen.
            if (response.success) {
                withdrawInfo = response.data
                availableAmountText.value = AppHolder.getApp().getString(
                    R.string.withdraw_amount_available,
                    formatFixed(withdrawInfo?.balance, 2)
                )
                minAmountHint.value = AppHolder.getApp().getString(
                    R.string.withdraw_amount_hint,
                    withdrawInfo?.minMoney
                )

                // A missing ratio becomes 0, which makes the real amount equal to the input.
                feeRatio.value = BigDecimal.valueOf(response.data?.serviceFeeRatio ?: 0.0)
                // A channel counts as enabled only when its account string is neither null nor
                // empty.
                wxEnabled.value = !withdrawInfo?.wxAccount.isNullOrEmpty()
                aliEnabled.value = !withdrawInfo?.aliAccount.isNullOrEmpty()
                // Re-emit so the pay description and enabled state refresh
                isAlipay.value = isAlipay.value
            }
        }
    }

    /**
     * Each of these objects serves as the mapping function for one Transformations.map call above.
     */
    private object NonBlankCheck : Function<CharSequence, Boolean> {
        override fun apply(input: CharSequence): Boolean {
            return !input.toString().isBlank()
        }
    }

    /**
     * Formats the ratio to two places through formatFixed and appends "%" before filling the hint
     * string.
     */
    private object FeeHintFormatter : Function<BigDecimal, String> {
        override fun apply(input: BigDecimal): String {
            return AppHolder.getApp().getString(R.string.withdraw_fee_hint,
                "${formatFixed(input.toDouble(), 2)}%")
        }
    }

    /**
     * true selects the Alipay icon and false the WeChat icon, matching the isAlipay toggle.
     */
    private object PayIconMapper : Function<Boolean, Int> {
        override fun apply(input: Boolean): Int {
            return if (input) {
                R.mipmap.alipay_small
            } else {
                R.mipmap.wechat_small
            }
        }
    }
}
