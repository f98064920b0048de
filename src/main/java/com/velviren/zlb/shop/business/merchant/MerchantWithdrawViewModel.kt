/*
 * Backs a merchant withdrawal screen. On each resume it fetches the withdrawal settings and the
 * wallet data, then pushes the formatted balance, the minimum-amount hint, the fee ratio and the
 * binding flags into LiveData for the view to observe. The isAlipay toggle drives the derived
 * values (account label, icon, binding state) through Transformations.map, so those values read
 * withdrawInfo and the bound flags only at the moment isAlipay emits. For that reason updateUI
 * re-emits isAlipay after storing new data, so the derived values recompute. The private mapper
 * objects at the end supply the Function instances used by those maps.
 */
package com.velviren.zlb.shop.business.merchant

import android.graphics.Color
import androidx.arch.core.util.Function
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatFixed
import app.ext.hidePhone
import app.ext.runInLifeCycle as launchTask
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.ui.appendStyled
import app.ui.text
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.MerchantWalletInfo
import com.velviren.zlb.shop.business.model.WithdrawInfoModel
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 商家提现
 */
class MerchantWithdrawViewModel : ViewModel(), LifecycleObserver {
    /**
     * Null until the first successful updateUI; accountLabel and bindState read it only when
     * isAlipay emits.
     */
    var withdrawInfo: WithdrawInfoModel? = null
    var walletInfo: MerchantWalletInfo? = null
    //金额
    val amountInput = MutableLiveData<CharSequence>()
    //可用余额
    val availableText = MutableLiveData<CharSequence>()
    //支付宝提现
    val isAlipay = MutableLiveData<Boolean>(true)
    /**
     * True when the entered amount has any non-whitespace character; for example "  " maps to
     * false and "0" maps to true.
     */
    val hasAmount = Transformations.map(amountInput, NotBlankMapper)
    val emptyText = ""
    //手续费比例
    val feeRatio = MutableLiveData<BigDecimal>()

    //绑定账号信息
    val accountLabel = Transformations.map(isAlipay) {
        isAlipay.run {
            // The Alipay branch builds two bold lines: the account name, then the account passed
            // through hidePhone. The other branch builds a single line naming the WeChat wallet.
            if (it) {
                SpannableBuilder.newBuilder().apply {
                    appendStyled("${withdrawInfo?.aliName}\n", Color.parseColor("#333333"), 14, bold = true)
                    appendStyled(
                        withdrawInfo?.aliAccount?.hidePhone().toString(),
                        Color.parseColor("#333333"),
                        14,
                        bold = true
                    )
                }.text
            } else {
                SpannableBuilder.newBuilder().apply {
                    appendStyled("提现至 ", Color.parseColor("#333333"), 14)
                    appendStyled(withdrawInfo?.wxName.toString(), Color.parseColor("#333333"), 14, bold = true)
                    appendStyled(" 微信钱包 ", Color.parseColor("#333333"), 14)
                }.text
            }
        }
    }
    //支持图标
    val iconRes = Transformations.map(isAlipay, PayIconMapper)
    //提现
    val amountHint = MutableLiveData<CharSequence>()
    //是否绑定微信
    val wechatBound = MutableLiveData<Boolean>()
    //是否绑定支付宝
    val alipayBound = MutableLiveData<Boolean>()

    /**
     * Reads the matching bound flag when isAlipay emits, not when the flag itself changes. So
     * after updateUI sets alipayBound to true, bindState turns true only once isAlipay is
     * re-emitted at the end of updateUI.
     */
    val bindState: LiveData<Boolean?> = Transformations.map(isAlipay) {
        if (it) {
            return@map alipayBound.value
        }
        wechatBound.value
    }

    init {
        Transformations.map(feeRatio, FeeHintMapper)
    }

    /**
     * Runs on every ON_RESUME of the lifecycle this observer is added to, so the data is fetched
     * again each time the screen comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launchTask {
            // The two requests run one after another. Any thrown error is turned into a response
            // carrying a user-facing message, so the code below only ever handles a response
            // object.
            val withdrawInfoResponse: ZMResponse<WithdrawInfoModel> = try {
                val body = Api.coroutinesGet(MallUrls.userWithdrawal())
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<WithdrawInfoModel>(body) {}.invoke(body)
                }
                // Code 700 triggers onTokenExpired, but the response is still returned and checked
                // like any other.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation maps to an empty message but still produces a failed response.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Code 110 marks a locally built failure; its data is null.
                ZMResponse(message, 110, null)
            }
            // The success of this response is not checked. Only the withdrawal-info result below
            // decides whether the screen updates, and walletInfo then takes whatever data this
            // response carries.
            val walletInfoResponse: ZMResponse<MerchantWalletInfo> = try {
                val body = Api.coroutinesGet(MallUrls.merchantBank(), emptyMap())
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<MerchantWalletInfo>(body) {}.invoke(body)
                }
                if (response.code == 700) {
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
                ZMResponse(message, 110, null)
            }
            // When the withdrawal info failed, nothing is updated and the earlier LiveData values
            // stay in place.
            if (!withdrawInfoResponse.success) {
                return@launchTask
            }
            withdrawInfo = withdrawInfoResponse.data
            walletInfo = walletInfoResponse.data
            availableText.value = AppHolder.getApp().getString(R.string.withdraw_amount_available, walletInfo?.balance.formatFixed())
            amountHint.value = AppHolder.getApp().getString(
                R.string.withdraw_amount_hint,
                walletInfo?.minWithdrawalAmount.formatFixed()
            )
            // A missing ratio becomes 0.0.
            feeRatio.value = BigDecimal.valueOf(withdrawInfoResponse.data?.serviceFeeRatio ?: 0.0)
            // An account counts as bound when its string is non-null and non-empty. Both flags
            // must be set before the re-emit below, because bindState reads them at that point.
            wechatBound.value = !withdrawInfo?.wxAccount.isNullOrEmpty()
            alipayBound.value = !withdrawInfo?.aliAccount.isNullOrEmpty()
            // Re-emits the current value so that accountLabel, iconRes and bindState recompute
            // with the new withdrawInfo and bound flags.
            isAlipay.value = isAlipay.value
        }
    }
}

private object NotBlankMapper : Function<CharSequence, Boolean> {
    override fun apply(input: CharSequence): Boolean {
        return input.toString().isNotBlank()
    }
}

/**
 * Appends a percent sign to the formatted ratio and inserts the result into the withdraw_fee_hint
 * string resource.
 */
private object FeeHintMapper : Function<BigDecimal, String> {
    override fun apply(input: BigDecimal): String {
        return AppHolder.getApp().getString(R.string.withdraw_fee_hint, input.toDouble().formatFixed() + "%")
    }
}

/**
 * True selects the Alipay icon and false the WeChat icon, matching the meaning of isAlipay.
 */
private object PayIconMapper : Function<Boolean, Int> {
    override fun apply(input: Boolean): Int {
        if (input) {
            return R.mipmap.alipay_small
        }
        return R.mipmap.wechat_small
    }
}
