/*
 * Runs a three-mode SMS verification screen, where an Int intent extra chooses mode 1, 2 or 3. The
 * mode picks the hint text, the slider request code, the SMS "type" parameter ("3", "5" or "4")
 * and the screen opened after a successful check. onUpdate starts SliderVerifActivity, and when
 * that returns OK, onActivityResult sends the SMS and drives the view model's sending and
 * countdown state. onOpen checks the phone and typed code, and on success starts the next screen
 * for result 998 or 999; an OK result from that screen finishes this activity with OK. Every
 * request turns thrown errors into a ZMResponse with code 110, so one success check decides
 * between navigating and showing a toast.
 */
package com.velviren.zlb.shop.business.mine.security

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.hidePhone
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import app.merchant.goods.action.sale.SaleCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.login.SliderVerifActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivitySecurityVerifyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 安全验证
 */
class SecurityVerifyActivity :
    BaseBindingTitleActivity<ActivitySecurityVerifyBinding>(R.layout.activity_security_verify),
    SaleCallback {
    @get:JvmName("lazyViewModel")
    private val viewModel: SecurityVerifyVM by lazy {
        // The view model is scoped to this activity through ViewModelProvider and created on first
        // access. Data binding and every handler below share this one instance.
        ViewModelProvider(this).get(SecurityVerifyVM::class.java)
    }

    /**
     * The mode is read once from the extra keyed "SecurityVerifyActivity". A missing extra yields
     * 0, which matches no branch in this class, so no hint is set and onOpen, onUpdate and the
     * slider request codes all do nothing.
     */
    private val typeValue: Int by lazy {
        intent.getIntExtra("SecurityVerifyActivity", 0)
    }

    private val type: Int
        get() = typeValue

    fun getViewModel() = viewModel

    override fun onBindingReady(binding: ActivitySecurityVerifyBinding) {
        setTitle(R.string.security_verify)
        // data binding variable ids: view model and click handler
        binding.setVariable(BR.viewModel, getViewModel())
        binding.setVariable(BR.callback, this)
        // The phone comes from the cached user info and stays null if none is loaded. The `!!`
        // reads in the request blocks then throw inside their try, so the catch handles that case
        // and a toast is shown instead of a crash.
        getViewModel().phoneInput.value = UserCache.userInfoLiveData.value?.phone
        getViewModel().restoreCountdown()
        // Each mode formats its own hint string with the masked phone from hidePhone. For example,
        // mode 3 writes the change-phone hint into verifyCode, which is then what the binding can
        // display.
        when (type) {
            1 -> getViewModel().verifyCode.value = getString(
                R.string.security_verify_setting_password_phone_hint,
                getViewModel().phoneInput.value?.hidePhone()
            )

            2 -> getViewModel().verifyCode.value = getString(
                R.string.security_verify_trade_password_hint,
                getViewModel().phoneInput.value?.hidePhone()
            )

            3 -> getViewModel().verifyCode.value = getString(
                R.string.security_verify_change_phone_hint,
                getViewModel().phoneInput.value?.hidePhone()
            )
        }
    }

    /**
     * Verifies the typed code against the server. All three branches differ only in the "type"
     * parameter, the target activity, its extras and the request code: mode 1 uses "3" with
     * SetPasswordActivity and 999, mode 2 uses "5" with TradePasswordActivity and 999, and mode 3
     * uses "4" with ChangePhoneActivity and 998.
     */
    override fun onOpen() {
        when (type) {
            1 -> {
                launchCoroutine {
                    showProgressDialog()
                    // The try and the catch both evaluate to a ZMResponse, so everything after
                    // this point handles network, parse and conversion failures the same way as
                    // server replies.
                    val response: ZMResponse<Any> = try {
                        val body = Api.coroutinesGet(
                            MallUrls.checkSms(), mapOf(
                                "phone" to getViewModel().phoneInput.value!!,
                                "code" to getViewModel().codeInput.value!!,
                                "type" to "3"
                            )
                        )
                        // The raw body is converted on the IO dispatcher. The anonymous subclass
                        // of ResponseConverter gives the converter a concrete subclass for the Any
                        // type argument.
                        val hRsp = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
                        }
                        // Code 700 triggers onTokenExpired, but the response is still returned, so
                        // success alone decides what happens next.
                        if (hRsp.code == 700) {
                            BaseApplication.CONTEXT
                                .onTokenExpired()
                        }
                        hRsp
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // The message is chosen by exception type. The imported
                        // java.util.concurrent.CancellationException is the type that coroutine
                        // cancellation throws, so a cancelled request maps to an empty message
                        // rather than an exception text.
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // The fallback response carries code 110 and null data, so later code
                        // never sees a null response.
                        ZMResponse<Any>(message, 110, null)
                    }
                    // The dialog is dismissed before branching, so it closes on success, on server
                    // failure and after a caught exception alike.
                    dismissProgressDialog()
                    if (response.success) {
                        // The verified code is handed on as "code". Request code 999 makes
                        // onActivityResult finish this screen with OK once the password screen
                        // reports OK.
                        startActivityForResult(
                            Intent(this@SecurityVerifyActivity, SetPasswordActivity::class.java)
                                .putExtra("code", getViewModel().codeInput.value),
                            999
                        )
                    } else {
                        toast(response.message)
                    }
                }
            }

            2 -> {
                launchCoroutine {
                    showProgressDialog()
                    val response: ZMResponse<Any> = try {
                        val body = Api.coroutinesGet(
                            MallUrls.checkSms(), mapOf(
                                "phone" to getViewModel().phoneInput.value!!,
                                "code" to getViewModel().codeInput.value!!,
                                "type" to "5"
                            )
                        )
                        val hRsp = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
                        }
                        if (hRsp.code == 700) {
                            BaseApplication.CONTEXT
                                .onTokenExpired()
                        }
                        hRsp
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<Any>(message, 110, null)
                    }
                    dismissProgressDialog()
                    if (response.success) {
                        // The trade password screen is opened in forgot mode, with the phone and
                        // code passed as strings. It shares request code 999 with mode 1, so both
                        // end this screen the same way.
                        startActivityForResult(
                            Intent(this@SecurityVerifyActivity, TradePasswordActivity::class.java)
                                .putExtra("TradePasswordActivity", 1)
                                .putExtra("IsForget", true)
                                .putExtra("Phone", getViewModel().phoneInput.value.toString())
                                .putExtra("Code", getViewModel().codeInput.value.toString()),
                            999
                        )
                    } else {
                        toast(response.message)
                    }
                }
            }

            3 -> {
                launchCoroutine {
                    showProgressDialog()
                    val response: ZMResponse<Any> = try {
                        val body = Api.coroutinesGet(
                            MallUrls.checkSms(), mapOf(
                                "phone" to getViewModel().phoneInput.value!!,
                                "code" to getViewModel().codeInput.value!!,
                                "type" to "4"
                            )
                        )
                        val hRsp = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any>(body) {}.invoke(body)
                        }
                        if (hRsp.code == 700) {
                            BaseApplication.CONTEXT
                                .onTokenExpired()
                        }
                        hRsp
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<Any>(message, 110, null)
                    }
                    dismissProgressDialog()
                    if (response.success) {
                        // The code just verified goes along as "oldCode". Request code 998 is
                        // handled separately in onActivityResult but has the same effect as 999.
                        startActivityForResult(
                            Intent(this@SecurityVerifyActivity, ChangePhoneActivity::class.java)
                                .putExtra("oldCode", getViewModel().codeInput.value),
                            998
                        )
                    } else {
                        toast(response.message)
                    }
                }
            }
        }
    }

    /**
     * Asks for the slider check before an SMS is sent. The request codes map back to sendSms types
     * in onActivityResult: 8 sends "3", 9 sends "5" and 7 sends "4". Each pairing matches the type
     * that onOpen checks for the same mode, so mode 2 goes through 9, then "5", then the "5"
     * check.
     */
    override fun onUpdate() {
        when (type) {
            1 -> startActivityForResult(Intent(this, SliderVerifActivity::class.java), 8)
            2 -> startActivityForResult(Intent(this, SliderVerifActivity::class.java), 9)
            3 -> startActivityForResult(Intent(this, SliderVerifActivity::class.java), 7)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, then each block tests resultCode together with requestCode. Results
        // other than RESULT_OK, and unknown request codes, fall through without any effect.
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from the change-phone screen (998) or either password screen (999) passes
        // success back to this screen's caller.
        if (resultCode == RESULT_OK && requestCode == 998) {
            finishWithOk()
        }
        if (resultCode == RESULT_OK && requestCode == 999) {
            finishWithOk()
        }
        // Request code 7 is the slider result for mode 3. startSending is called before the
        // coroutine launches, so the sending state is set before the request starts.
        if (resultCode == RESULT_OK && requestCode == 7) {
            getViewModel().startSending()
            launchCoroutine {
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.sendSms(), mapOf(
                            "phone" to getViewModel().phoneInput.value!!,
                            "type" to "4"
                        )
                    )
                    val hRsp = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    if (hRsp.code == 700) {
                        BaseApplication.CONTEXT
                            .onTokenExpired()
                    }
                    hRsp
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                // stopSending runs on both the success and failure paths. The countdown starts
                // only after the server accepts the send; otherwise the response message is shown
                // as a toast.
                getViewModel().stopSending()
                if (response.success) {
                    getViewModel().startCountdown()
                } else {
                    toast(response.message)
                }
            }
        }
        // Request code 8 is the slider result for mode 1 and sends the SMS with type "3". It
        // follows the same sending, stopSending and countdown order as the block above.
        if (resultCode == RESULT_OK && requestCode == 8) {
            getViewModel().startSending()
            launchCoroutine {
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.sendSms(), mapOf(
                            "phone" to getViewModel().phoneInput.value!!,
                            "type" to "3"
                        )
                    )
                    val hRsp = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    if (hRsp.code == 700) {
                        BaseApplication.CONTEXT
                            .onTokenExpired()
                    }
                    hRsp
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                getViewModel().stopSending()
                if (response.success) {
                    getViewModel().startCountdown()
                } else {
                    toast(response.message)
                }
            }
        }
        // Request code 9 is the slider result for mode 2 and sends with type "5". It uses the same
        // flow, so a failed send clears the sending state and shows a toast without starting the
        // countdown.
        if (resultCode == RESULT_OK && requestCode == 9) {
            getViewModel().startSending()
            launchCoroutine {
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.sendSms(), mapOf(
                            "phone" to getViewModel().phoneInput.value!!,
                            "type" to "5"
                        )
                    )
                    val hRsp = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    if (hRsp.code == 700) {
                        BaseApplication.CONTEXT
                            .onTokenExpired()
                    }
                    hRsp
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                getViewModel().stopSending()
                if (response.success) {
                    getViewModel().startCountdown()
                } else {
                    toast(response.message)
                }
            }
        }
    }
}
