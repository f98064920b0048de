/*
 * Drives a phone-number change screen. onUpdate checks that the typed number is not already
 * registered, then opens slider verification with request code 6. onActivityResult sends the SMS
 * code once verification returns OK and starts the view model's countdown. onChange submits the
 * new and old numbers and codes, and finishes with OK on success. Each request runs in a lifecycle
 * coroutine and is parsed off the main thread, and any thrown error becomes a failed response with
 * code 110.
 */
package com.velviren.zlb.shop.business.mine.security

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.login.SliderVerifActivity
import com.velviren.zlb.shop.business.model.StateModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityChangePhoneBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import app.merchant.goods.action.sale.SaleChangeListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Passed to the layout as its callback variable; onChange and onUpdate are the SaleChangeListener
 * overrides.
 */
class ChangePhoneActivity : BaseBindingTitleActivity<ActivityChangePhoneBinding>(R.layout.activity_change_phone),
    SaleChangeListener {

    private val viewModel: ChangePhoneViewModel by lazy {
        ViewModelProvider(this).get(ChangePhoneViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityChangePhoneBinding) {
        setTitle(R.string.my_phone_change_phone)

        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        // Runs after the view model is bound, so any countdown state it restores shows in the
        // layout.
        viewModel.restoreCountdown()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 6: returning from the slider verification
        if (requestCode == 6 && resultCode != RESULT_OK) {
            // A cancelled or failed verification releases the sending state set in onUpdate, so
            // another send can start.
            viewModel.stopSending()
        }
        if (resultCode == RESULT_OK && requestCode == 6) {
            //发送验证码
            launchCoroutine {
                // Exceptions from the request or from parsing become a failed response, so the
                // code after the try always runs.
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesGet(MallUrls.sendSms(),
                        mapOf("phone" to viewModel.phoneInput.value!!,
                            "type" to "4"
                        ))
                    val result = withContext(Dispatchers.IO) {
                        // Conversion runs on the IO dispatcher, off the main thread.
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                    // 700: the session is no longer valid
                    if (result.code == 700) {
                        // After the expiry handler runs, a 700 result still flows on as a normal
                        // response and is checked and toasted like any other.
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
                    // Code 110 with null data marks a failure built locally; a cancellation gives
                    // an empty message.
                    ZMResponse<Any>(message, 110, null)
                }

                // Sending state ends whether or not the SMS went out; only success starts the
                // resend countdown.
                viewModel.stopSending()

                if (response.success) {
                    viewModel.startCountdown()
                } else {
                    toast(response.message)
                }
            }
        }
    }

    override fun onChange() {
        // The old number comes from the cached user, and the old code comes from the launching
        // intent's oldCode extra.
        val phone = UserCache.userInfoLiveData.value?.phone

        launchCoroutine {
            showProgressDialog()

            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesGet(MallUrls.changePhone(),
                    mapOf("newPhone" to viewModel.phoneInput.value.toString(),
                        "newCode" to viewModel.codeInput.value.toString(),
                        "oldPhone" to phone.toString(),
                        "oldCode" to intent.getStringExtra("oldCode").toString()))
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // 700: the session is no longer valid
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
                ZMResponse<Any>(message, 110, null)
            }

            // The dialog is dismissed on both success and failure, since errors are already folded
            // into the response.
            dismissProgressDialog()

            // The server message is shown either way; success also returns RESULT_OK to the
            // caller.
            toast(response.message)
            if (response.success) {
                finishWithOk()
            }
        }
    }

    //更换手机发送验证码
    override fun onUpdate() {
        // Sending is marked before the existence check. Each failure branch below calls
        // stopSending to undo it, while the path to verification leaves it set until
        // onActivityResult.
        viewModel.startSending()


        launchCoroutine {
            val response: ZMResponse<StateModel> = try {
                val body = Api.coroutinesGet(MallUrls.isExistUser(),
                        mapOf("phone" to viewModel.phoneInput.value.toString()))
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<StateModel>(body) {}.invoke(body)
                }
                // 700: the session is no longer valid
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
                ZMResponse<StateModel>(message, 110, null)
            }
            if (response.success) {


                // Per the toast, state 1 means the number is already registered; any other state,
                // or missing data, goes on to slider verification.
                if (response.data?.state == 1) {
                    viewModel.stopSending()
                    toast("该手机号已被注册")
                } else {
                    // Request code 6 ties the result back to the branch in onActivityResult.
                    startActivityForResult(Intent(this, SliderVerifActivity::class.java), 6)

                }
            } else {
                viewModel.stopSending()
                toast(response.message)
            }
        }
    }
}
