/*
 * Holds the state of a withdrawal screen. On ON_RESUME, updateUI fetches the withdrawal settings
 * and converts them off the main thread. On success it writes limits, fee, account flags and daily
 * figures into LiveData. The derived values are mapped from amountInput, fee and zfbSelected, and
 * some mappers also read withdrawInfo, limit or the account flags directly. Those side reads are
 * not observed, so updateUI orders its writes and re-posts zfbSelected to make the mapped values
 * pick up fresh data.
 */
package com.velviren.zlb.shop.business.pin

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal as formatAmount
import app.ext.formatDecimal
import app.ext.hidePhone
import app.ext.runInLifeCycle as launchCoroutine
import app.ui.SpannableBuilder
import app.mall.api.Api
import app.mall.api.MallUrls
import com.velviren.zlb.shop.App.Companion.app
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.WithdrawInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class WithdrawViewModel:ViewModel() , LifecycleObserver{
    /**
     * Last successful settings response. accountLabel reads it whenever zfbSelected emits, so it
     * must be assigned before zfbSelected is re-posted.
     */
    var withdrawInfo: WithdrawInfoModel? = null
    /**  提现价格输入框的内容 */
    val amountInput = MutableLiveData<CharSequence>()

    /** 提现金额可用文案 */
    val availableHint = MutableLiveData<CharSequence>()
    /** 提现金额可用 */
    val availableAmount = MutableLiveData<Double?>()
    /** 今日已提现 */
    val alreadyWithdrawalToday = MutableLiveData<Double?>()
    /** 今日可提现 */
    val withdrawalToday = MutableLiveData<Double?>()

    /** 自己的贡献 */
    val currentContribution = MutableLiveData<Double?>()
    /** 自己的贡献 提现门槛 */
    val subscriptionRatio = MutableLiveData<Double?>()

    /** 最低提现金额提示 */
    val amountHint=MutableLiveData<CharSequence>()
    /** 页面加载 */
    val loading = MutableLiveData<Boolean>(false)
    /** true:支付宝   false:微信钱包*/
    val zfbSelected = MutableLiveData<Boolean>(false)

    /** true:已输入提现金额 */
    val hasAmount: LiveData<Boolean> = Transformations.map(amountInput) {
        // Input made only of whitespace counts as no amount.
        it.toString().isNotBlank()
    }

    /**提现金额折合文案*/
    val realAmountText:LiveData<CharSequence> = Transformations.map(amountInput) {
        val text = it.toString()
        // Empty input, or text that does not parse as a Double, shows no net amount.
        if (text.isEmpty()) {
            return@map ""
        }
        // Net amount is input × (100 − fee) / 100. With fee 0.6 and input "100" this gives 99.4 /
        // 100 × 100 = 99.4, shown as "99.40元". Until fee has a value, the text stays empty.
        val realAmount = BigDecimal.valueOf(100)
            .subtract(fee.value ?: return@map "") //分子
            .divide(BigDecimal(100))
            .multiply(BigDecimal.valueOf(text.toDoubleOrNull() ?: return@map ""))

        val builder = SpannableBuilder.newBuilder()
        builder.append(
            app.getString(R.string.withdraw_real_amount),
            Color.parseColor("#666666"),
            14
        )
        builder.append(
            "${formatDecimal(realAmount.toDouble(), 2)}元",
            Color.parseColor("#FE7100"),
            14
        )
        builder.getContent()
    }

    /**
     * Share count shown inside rateHint. It is read there, not observed, so it must be assigned
     * before fee changes.
     */
    val limit = MutableLiveData<Int?>()
    /** 手续费百分比*/
    val fee = MutableLiveData<BigDecimal>()
    /**
     * Recomputes only when fee emits, and uses whatever limit holds at that moment.
     */
    val rateHint: LiveData<String> = Transformations.map(fee) {
        "提现需扣除${formatAmount(it.toDouble())}%作为手续费，成功分享${limit.value}人参团即可免除提现手续费"
    }

    /** 提现账户文案 */
    val accountLabel: LiveData<SpannableStringBuilder> = Transformations.map(zfbSelected) {

        // Alipay shows the name and the masked account on two lines, while WeChat shows one
        // sentence around the name. A null withdrawInfo field is rendered as the text "null".
        if (it) {
            val builder = SpannableBuilder.newBuilder()
            builder.append(
                "${withdrawInfo?.aliName}\n",
                Color.parseColor("#333333"),
                14,
                italic = true,
            )
            builder.append(
                (withdrawInfo?.aliAccount?.hidePhone()).toString(),
                Color.parseColor("#333333"),
                14,
                italic = true,
            )
            builder.getContent()
        } else {
            val builder = SpannableBuilder.newBuilder()
            builder.append(
                "提现至 ",
                Color.parseColor("#333333"),
                14
            )
            builder.append(
                withdrawInfo?.wxName.toString(),
                Color.parseColor("#333333"),
                14,
                italic = true,
            )
            builder.append(
                " 微信钱包 ",
                Color.parseColor("#333333"),
                14
            )
            builder.getContent()
        }

    }

    /** 选中的是 支付宝 就显示  应该显示支付宝图标 否则就显示微信图标 */
    val iconRes: LiveData<Int> = Transformations.map(zfbSelected) {
        if (it) R.mipmap.alipay_small else R.mipmap.wechat_small
    }

    /** true:有微信钱包 */
    val hasWechat = MutableLiveData<Boolean>()
    /** true:有支付宝 */
    val hasAlipay = MutableLiveData<Boolean>()
    /** true :可以点击提现 */
    val canWithdraw: LiveData<Boolean> = Transformations.map(zfbSelected) {
        // Yields null until hasAlipay or hasWechat is set. It refreshes only when zfbSelected
        // emits, not when the flags change.
        if (it) hasAlipay.value else hasWechat.value
    }

    /**
     * Starts at 0.0 and is never assigned in this class. updateUI caps the available amount by it.
     */
    val balance = MutableLiveData<Double>(0.0)

    /** 页面加载 请求提现详情*/
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI(){
        launchCoroutine {
            val response = try {

                val body = Api.coroutinesGet(MallUrls.pinWithdrawSet())

                // Response conversion runs on the IO dispatcher. Execution then resumes in the
                // caller's context for the code code that follows.
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<WithdrawInfoModel>(body) {}.invoke(body)
                }.apply {
                    when (code) {
                        // Code 700 also calls onTokenExpired, and the response still goes on to the
                        // success check.
                        700 -> BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any throwable from the request, conversion or token callback is replaced by a
                // response carrying only a user-facing message. Cancellation maps to an empty
                // message.
                val message = when (e) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(message = message)
            }

            if (response.success){
                withdrawInfo = response.data
                val withdrawMax = withdrawInfo?.maxAmount ?: 0.0
                // The available amount is the smaller of maxAmount and balance. For example,
                // maxAmount 500 with balance 320 gives 320. A missing maxAmount counts as 0.0,
                // which makes the available amount 0.0.
                val withdrawAmount = if (withdrawMax > balance.value ?: 0.0) {
                    balance.value
                }else{
                    withdrawMax
                }
                availableHint.value = app.getString(
                    R.string.withdraw_amount_available,
                    formatAmount(withdrawAmount))

                availableAmount.value = withdrawAmount
                amountHint.value = app.getString(
                        R.string.withdraw_amount_hint,
                    formatAmount(withdrawInfo?.minAmount))

                limit.value = withdrawInfo?.limit

                // Assigned after limit so that rateHint's mapper sees the new limit. A missing fee
                // becomes 0.
                fee.value = BigDecimal.valueOf(withdrawInfo?.fee ?: 0.0)
                // A null or empty account string means that wallet is unavailable.
                hasWechat.value = withdrawInfo?.wxAccount.isNullOrEmpty().not()
                hasAlipay.value = withdrawInfo?.aliAccount.isNullOrEmpty().not()

                // Re-emits the current choice so that accountLabel, iconRes and canWithdraw rerun
                // with the new withdrawInfo and account flags.
                zfbSelected.value = zfbSelected.value

                alreadyWithdrawalToday.value = withdrawInfo?.alreadyWithdrawalAmountToday
                withdrawalToday.value = withdrawInfo?.withdrawalAmountToday
                currentContribution.value = withdrawInfo?.currentContribution
                subscriptionRatio.value = withdrawInfo?.subscriptionRatio
                loading.value = false
            }
        }

    }

}
