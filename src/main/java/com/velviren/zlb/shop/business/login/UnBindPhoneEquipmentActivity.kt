/*
 * Runs a screen that unbinds a device number from a phone account. The layout is bound to the view
 * model and to this activity as callback, and the device number is filled in from this device's
 * UUID. Getting a code first opens a slider verification screen, and an SMS is requested only when
 * that screen returns OK under request code 6. Both network calls turn any thrown error into a
 * failed response with code 110 and a message, and pass code-700 responses to the application.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.dialog.confirm.ConfirmReceiver
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityUnbindPhoneEquipmentBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 描述　:设备号解绑
 */
class UnBindPhoneEquipmentActivity : BaseBindingTitleActivity<ActivityUnbindPhoneEquipmentBinding>(R.layout.activity_unbind_phone_equipment), ConfirmReceiver {

    /**
     * Lazy, so the view model is first fetched on first access; ViewModelProvider keeps it for
     * this activity across recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UnBindPhoneEquipmentViewModel::class.java) }

    override fun onUnBind() = launchCoroutine {
        showProgressDialog()
        val response = try {
            // A null input throws here inside the try, so it ends as a failed response carrying
            // the exception's message.
            val response = Api.coroutinesPut(MallUrls.unboundDeviceNumber(), mapOf("phone" to viewModel.phoneInput.value!!, "code" to viewModel.codeInput.value!!, "equipmentNumber" to viewModel.equipmentNumber.value!!))
            withContext(Dispatchers.IO) { object : ResponseConverter<Any>(response) {}.invoke(response) }.also {
                // code 为 700 时交由应用统一处理
                if (it.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val errMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> "" // 协程被取消
                else -> e.message ?: "No Message Error"
            }
            // Turning every failure into a response lets success and failure share one path:
            // dismiss the dialog, toast, then check success.
            ZMResponse<Any>(errMsg, 110, null)
        }
        dismissProgressDialog()
        // The message is shown in both outcomes; for a cancelled coroutine it is the empty string.
        toast(response.message)
        if (response.success) {
            // Only a successful unbind closes the screen, so after a failure the user can retry
            // with the same inputs.
            finishWithOk()
        }
    }

    override fun onBindingReady(binding: ActivityUnbindPhoneEquipmentBinding) {
        setTitle(R.string.login_unbind)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        viewModel.restoreCountdown()
        // The device number comes from the device, not from user input, and is rewritten every
        // time the binding is ready.
        viewModel.equipmentNumber.value = unnamed.DeviceUuidFactory(this).uuid()
    }

    /*滑动验证*/
    override fun onGetCode() {
        // Request code 6 must match the check in onActivityResult, or the SMS is never sent.
        startActivityForResult(android.content.Intent(this, SliderVerifActivity::class.java), 6)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 6) {
            // Sending state is set before the request and cleared afterwards on both the success
            // and failure paths.
            viewModel.startSending()
            launchCoroutine {
                val response = try {
                    val response = Api.coroutinesGet(MallUrls.sendSms(), mapOf("phone" to viewModel.phoneInput.value!!, "type" to "6"))
                    withContext(Dispatchers.IO) { object : ResponseConverter<Any>(response) {}.invoke(response) }.also {
                        // code 为 700 时交由应用统一处理
                        if (it.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val errMsg = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> "" // 协程被取消
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(errMsg, 110, null)
                }
                viewModel.stopSending()
                // The countdown starts only after a successful send; a failure shows the message
                // instead, so the code can be requested again.
                if (response.success) {
                    viewModel.startCountdown()
                } else {
                    toast(response.message)
                }
            }
        }
    }
}
