/*
 * Holds the phone, code and password input for an SMS verification form, and derives whether the
 * send and submit buttons are enabled. sendEnabled combines the sending flag, phone validity and a
 * private countdown flag. submitEnabled needs both the phone and the code to be valid.
 * startCountdown runs a one-second Rx interval on the main thread that updates the button label,
 * and at zero it resets the counter and shows the resend text. restoreCountdown resumes the
 * countdown from the last send time stored in AppPrefs.
 */
package com.velviren.zlb.shop.common.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.velviren.core.base.BaseRxViewModel
import com.ralbefen.mall.R

import app.dialog.disposed as addDisposable
import app.ext.isDigitsOfLength as isValidCode
import app.ext.isPhoneNumber as isValidPhone
import app.merchant.goods.AppPrefs
import com.velviren.zlb.shop.App.Companion.app

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import org.joda.time.DateTime

import java.util.concurrent.TimeUnit

open class CodeViewModel : BaseRxViewModel() {

    private var isCounting = false
    /**
     * Seconds left in the current run. restoreCountdown may lower it before startCountdown, and it
     * returns to 60 when a run reaches zero.
     */
    private var countdown = 60


    private val sendingLive = MutableLiveData(false)

    var defaultCodeText = app.getString(R.string.code_default)
    var resendText = app.getString(R.string.code_input_resend)

    val phoneInput = MutableLiveData("")
    val codeInput = MutableLiveData("")

    val password = MutableLiveData("")

    val codeButtonText = MutableLiveData(defaultCodeText)

    val phoneValidLive: LiveData<Boolean> = Transformations.map(phoneInput) {
        it.isValidPhone()
    }

    val codeValidLive: LiveData<Boolean> = Transformations.map(codeInput) {
        it.isValidCode()
    }

    /**
     * isCounting is a plain field, not a LiveData source, so this mediator only sees it change
     * when phoneInput is reassigned to make phoneValidLive emit again.
     */
    private val sendEnabledLazy: Lazy<MediatorLiveData<Boolean>> = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(sendingLive) {
                value = !it && phoneValidLive.value == true && !isCounting
            }
            addSource(phoneValidLive) {
                value = it && sendingLive.value == false && !isCounting
            }
        }
    }

    val sendEnabled: MediatorLiveData<Boolean>
        get() = sendEnabledLazy.value


    val submitEnabledLazy: Lazy<MediatorLiveData<Boolean>> = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(phoneValidLive) {
                value = it && codeValidLive.value == true
            }
            addSource(codeValidLive) {
                value = it && phoneValidLive.value == true
            }
        }
    }

    val submitEnabled: LiveData<Boolean>
        get() = submitEnabledLazy.value

    private val phoneValidEvent = MutableLiveData<Any>()

    fun stopSending() {
        sendingLive.value = false
    }
    fun startSending() {
        sendingLive.value = true
    }

    // 恢复计数
    fun restoreCountdown() {
        val lastTime = AppPrefs.getLastSmsCodeTime() ?: return
        val now = DateTime.now()
        // 换成妙
        val passSeconds = (now.millis - lastTime) / 1000
        // Example: a send 45 seconds ago gives passSeconds 45 and a countdown of 15. At 60 seconds
        // or more, nothing resumes.
        if (passSeconds >= 60) return
        countdown = 60 - passSeconds.toInt()
        startCountdown()
    }

    // 开始计数
    fun startCountdown() {
        // Stops a second interval from being started while one is already decrementing the same
        // counter.
        if (isCounting) return
        isCounting = true
        // 强制更新属性，让依赖这个属性的组件，重新求值
        phoneInput.value = phoneInput.value
        // Emits one tick per remaining second, one second apart; a restored countdown of 15 reaches
        // zero on the 15th and last tick.
        Observable.intervalRange(1, countdown.toLong(), 1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isCounting) {
                    countdown -= 1
                    codeButtonText.value = app.getString(R.string.code_count_down, countdown.toString())
                    // At zero, the flag is cleared before phoneInput is re-emitted, so sendEnabled
                    // can turn true again.
                    if (countdown == 0) {
                        isCounting = false
                        countdown = 60
                        // 强制更新属性，让依赖这个属性的组件，重新求值
                        phoneInput.value = phoneInput.value
                        codeButtonText.value = resendText
                    }
                }
            }.addDisposable(this)
    }

}
