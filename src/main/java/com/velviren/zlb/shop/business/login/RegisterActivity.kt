/*
 * Drives a phone-number registration screen, with the layout bound both to this activity as its
 * callback and to a RegisterViewModel that holds the inputs and the sending and countdown state.
 * Sending a code is a three-step chain. onSendCode asks the server whether the phone already
 * exists. An unregistered number opens SliderVerifActivity with request code 6. onActivityResult
 * requests the SMS only when that activity returns RESULT_OK. onConfirm validates the inputs
 * locally, posts the registration with an MD5 of the password, and passes the returned login data
 * to the app holder before finishing with an OK result.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.getColor
import app.ext.isPhoneNumber
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.toast
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import app.dialog.confirm.ConfirmActionCallback as AppActions
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.StateModel
import com.velviren.zlb.shop.business.model.UserInfoModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityRegisterBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.DeviceUuidFactory

class RegisterActivity : BaseBindingTitleActivity<ActivityRegisterBinding>(R.layout.activity_register), AppActions {

    /**
     * Lazy, so ViewModelProvider is only reached once the activity exists; this single instance is
     * bound to the layout and read by every handler below.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProvider(this).get(RegisterViewModel::class.java)
    }

    /**
     * Sets the two variables the layout uses for click callbacks and input fields, builds the
     * two-colour login link text, and seeds the device UUID and city area that later requests read
     * back from the view model.
     */
    override fun onBindingReady(binding: ActivityRegisterBinding) {
        setTitle(R.string.bind_or_register_register)
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.loginTv.text = SpannableBuilder.newBuilder().apply {
            append(getString(R.string.bind_or_register_been), getColor(R.color.color_999999, this@RegisterActivity), 14)
            append(getString(R.string.bind_or_register_login), getColor(R.color.color_38B80B, this@RegisterActivity), 14)
        }.getContent()
        // onConfirm returns silently when this value is null, so registration can only proceed
        // after this assignment.
        viewModel.uuidData.value = DeviceUuidFactory(this).uuid()
        viewModel.cityAreaData.value = AppPrefs.getCityArea()
    }

    override fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun showNotOpenFeature() {
        toast("暂未开放，敬请期待")
    }

    override fun onSkip() {}

    /**
     * startSending comes first; the registered and failure paths below call stopSending, while the
     * not-registered path leaves the sending state on until onActivityResult settles it.
     */
    override fun onSendCode() {
        viewModel.startSending()
        launchSafely {
            val response: ZMResponse<StateModel> = try {
                val body = Api.coroutinesGet(
                    MallUrls.isExistUser(), mapOf("phone" to viewModel.phoneInput.value.toString())
                )
                // Body conversion runs on the IO dispatcher; the coroutine resumes on the caller's
                // context afterwards to show toasts and start activities.
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<StateModel>(body) {}.invoke(body)
                }
                // A code of 700 triggers the application's onTokenExpired, but the result is still
                // returned and handled below like any other response.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Turns the exception type into toast text: HTTP and connect errors share one
                // message, a cancellation maps to an empty string, and any other error falls back
                // to its own message or "No Message Error".
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Wrapping the error in a response with code 110 and no data lets the code after
                // the try treat thrown errors and server replies along one path.
                ZMResponse(message, 110, null)
            }
            if (response.success) {
                if (response.data?.state == 1) {//1为已注册
                    viewModel.stopSending()
                    toast("该手机号已被注册")
                } else {
                    // Any other state, including null data, opens slider verification; its result
                    // returns through onActivityResult under request code 6.
                    startActivityForResult(Intent(this@RegisterActivity, SliderVerifActivity::class.java), 6)
                }
            } else {
                viewModel.stopSending()
                toast(response.message)
            }
        }
    }

    override fun showNotOpen() {
        toast("暂未开放，敬请期待")
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The phone must be
     * present and valid, the code present, the password between 6 and 18 characters inclusive, and
     * the invite code present. For example, a five-character password such as "abc12" stops at the
     * length check.
     */
    override fun onConfirm() {
        val phone = viewModel.phoneInput.value
        val sid = viewModel.uuidData.value ?: return
        if (phone.isNullOrEmpty()) {
            toast("请输入手机号")
            return
        }
        if (!phone.isPhoneNumber()) {
            toast("手机号不正确")
            return
        }
        val code = viewModel.codeInput.value
        if (code.isNullOrEmpty()) {
            toast("请输入验证码")
            return
        }
        val password = viewModel.passwordData.value
        if (password.isNullOrEmpty()) {
            toast("请输入密码")
            return
        }
        if (password.length < 6 || password.length > 18) {
            toast("密码必须是6–18位数字或字母")
            return
        }
        val inviteCode = viewModel.inviteCodeData.value
        if (inviteCode.isNullOrEmpty()) {
            toast("请输入邀请码")
            return
        }
        launchSafely {
            showProgressDialog()
            val response: ZMResponse<UserInfoModel> = try {
                // The cityCode field is added only when the stored city code is not empty;
                // otherwise both branches post the same fields to the same URL.
                val result = if (AppPrefs.getCityCode() == "") {
                    // The password goes out as the MD5 of its text, never as the typed value.
                    val body = Api.coroutinesPost(
                        MallUrls.registerUser(),
                        mapOf(
                            "code" to code,
                            "equipmentNumber" to sid,
                            "inviteCode" to inviteCode.toString(),
                            "password" to password.toString().md5(),
                            "phone" to phone
                        ),
                        true,
                        false
                    )
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<UserInfoModel>(body) {}.invoke(body)
                    }
                } else {
                    val body = Api.coroutinesPost(
                        MallUrls.registerUser(),
                        mapOf(
                            "cityCode" to AppPrefs.getCityCode(),
                            "code" to code,
                            "equipmentNumber" to sid,
                            "inviteCode" to inviteCode.toString(),
                            "password" to password.toString().md5(),
                            "phone" to phone
                        ),
                        true,
                        false
                    )
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<UserInfoModel>(body) {}.invoke(body)
                    }
                }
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
            // Dismissed before the result is inspected, so the dialog closes on success and on
            // failure alike.
            dismissProgressDialog()
            if (!response.success || response.data == null) {
                toast(response.message)
                return@launchSafely
            }
            // The activity finishes with OK only when a login payload is present and doOnLogin
            // reports success; otherwise the screen stays open with no toast.
            response.data!!.login?.let {
                if (AppHolder.getApp().doOnLogin(it).success) {
                    finishWithOk()
                }
            }
        }
    }

    /**
     * Handles three cases: request code 6 with RESULT_OK sends the SMS, request code 6 with any
     * other result only resets the sending state, and any other request code finishes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 6) { // slider verification passed
            // Same request pattern as onSendCode, but this one calls the SMS endpoint with the
            // phone currently in the view model.
            launchSafely {
                val response: ZMResponse<Any> = try {
                    val body = Api.coroutinesGet(
                        MallUrls.sendSms(), mapOf("phone" to viewModel.phoneInput.value!!, "type" to "1")
                    )
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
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
                // stopSending runs before the outcome is checked, so the sending state is cleared
                // whether the countdown starts or an error toast is shown.
                viewModel.stopSending()
                if (response.success) {
                    viewModel.startCountdown()
                } else {
                    toast(response.message)
                }
            }
            // The return keeps a successful verification from reaching finishWithOk at the end of
            // this method.
            return
        }
        if (requestCode == 6) { // slider verification not passed
            viewModel.stopSending()
            return
        }
        // Reached only for request codes other than 6, which closes this screen with an OK result.
        finishWithOk()
    }

}
