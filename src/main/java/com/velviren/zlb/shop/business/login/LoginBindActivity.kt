/*
 * Binds a phone number to a WeChat or QQ login and registers the account, with FillInfoViewModel
 * holding the form fields and the sending and countdown state. onSendCode first asks isBindPhone
 * whether the phone is free for the login type taken from the intent, then opens
 * SliderVerifActivity with request code 6. onActivityResult requests the SMS only after that
 * screen returns RESULT_OK. onConfirm posts the registration and logs in with the returned data.
 * Each of the three requests turns a thrown error into a ZMResponse with code 110, and code 700
 * triggers the app's token-expiry handling.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.model.PhoneBindModel
import com.velviren.zlb.shop.business.model.UserInfoModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityLoginBindBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.velviren.zlb.shop.App.Companion.app
import app.dialog.confirm.ConfirmCallback
import app.merchant.goods.AppPrefs
import retrofit2.HttpException as ApiException
import unnamed.DeviceUuidFactory
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LoginBindActivity : BaseBindingTitleActivity<ActivityLoginBindBinding>(R.layout.activity_login_bind),
    ConfirmCallback {

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the layout
     * binding and every handler below share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[FillInfoViewModel::class.java]
    }

    override fun onBindingReady(binding: ActivityLoginBindBinding) {
        setTitle(R.string.bind_or_register)
        // The layout reaches this activity's handlers through this callback variable.
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)

        // The stored device id is sent as equipmentNumber, and onConfirm does nothing while it is
        // null.
        viewModel.uuidData.value = DeviceUuidFactory(this).uuid()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            // A cancelled slider check must end the sending state that onSendCode started,
            // otherwise it stays as startSending left it.
            if (requestCode == 6) viewModel.stopSending()
            return
        }

        when (requestCode) {
            // Request code 6 is the SliderVerifActivity launched from onSendCode, so the SMS with
            // type "1" is requested only after that check succeeded.
            6 -> {
                //获取验证码
                launchSafely {
                    val response: ZMResponse<Any> = try {
                        val body = Api.coroutinesGet(
                            MallUrls.sendSms(),
                            mapOf(
                                "phone" to viewModel.phone.value!!,
                                "type" to "1",
                            )
                        )
                        val result = withContext(Dispatchers.IO) {
                            // The anonymous subclass keeps Any as the generic superclass argument,
                            // which stays reachable by reflection, unlike a plain generic call.
                            object : ResponseConverter<Any>(body) {}.invoke(body)
                        }
                        // Code 700 only triggers the app-wide expiry handling; the response is
                        // still returned and handled below like any other.
                        if (result.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        result
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        // Example: a SocketTimeoutException becomes ZMResponse("网络连接超时", 110,
                        // null), and a coroutine cancellation gets an empty message.
                        val message = when (error) {
                            is ApiException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        ZMResponse(message, 110, null)
                    }
                    // Sending state ends on both outcomes; on success the countdown takes over,
                    // otherwise the message is shown as a toast.
                    viewModel.stopSending()
                    if (response.success) {
                        viewModel.startCountdown()
                    } else {
                        toast(response.message)
                    }
                }
            }
        }
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
        val uuid = viewModel.uuidData.value ?: return

        /**
         * phone 手机号 String
         * code 验证码 String
         * password MD5加密 密码 String
         * inviteCode 邀请码 String
         */
        launchSafely {
            // The dialog is dismissed after the try/catch, so it closes on error as well as on
            // success.
            showProgressDialog()
            val response: ZMResponse<UserInfoModel> = try {
                // Both branches post the same fields to registerMall; cityCode is added only when
                // a city code is stored. For example, "" sends no cityCode key, while any other
                // value is sent unchanged.
                val result = when (AppPrefs.getCityCode()) {
                    "" -> {
                        // Any?.toString() turns a missing value into the text "null". The same
                        // LoginData extra fills both wxOpenId and qqAccount, and type carries the
                        // extra that onSendCode switches on, where 1 is the WeChat branch and 2
                        // the QQ branch.
                        val body = Api.coroutinesPost(
                            MallUrls.registerMall(),
                            mapOf(
                                "equipmentNumber" to uuid,
                                "code" to viewModel.code.value.toString(),
                                "inviteCode" to viewModel.inviteCodeData.value.toString(),
                                "password" to viewModel.passwordData.value.toString().md5(),
                                "phone" to viewModel.phone.value.toString(),
                                "wxOpenId" to intent.getStringExtra("LoginData").toString(),
                                "qqAccount" to intent.getStringExtra("LoginData").toString(),
                                "type" to intent.getIntExtra("LoginBindActivity", 0).toString(),
                                "tripartiteAvatar" to intent.getStringExtra("LoginAvatar").toString(),
                                "tripartiteNickname" to intent.getStringExtra("LoginNickName").toString(),
                            )
                        )
                        withContext(Dispatchers.IO) {
                            // The anonymous subclass keeps UserInfoModel as the generic superclass
                            // argument for the converter.
                            object : ResponseConverter<UserInfoModel>(body) {}.invoke(body)
                        }
                    }
                    else -> {
                        val body = Api.coroutinesPost(
                            MallUrls.registerMall(),
                            mapOf(
                                "equipmentNumber" to uuid,
                                "cityCode" to AppPrefs.getCityCode(),
                                "code" to viewModel.code.value.toString(),
                                "inviteCode" to viewModel.inviteCodeData.value.toString(),
                                "password" to viewModel.passwordData.value.toString().md5(),
                                "phone" to viewModel.phone.value.toString(),
                                "wxOpenId" to intent.getStringExtra("LoginData").toString(),
                                "qqAccount" to intent.getStringExtra("LoginData").toString(),
                                "type" to intent.getIntExtra("LoginBindActivity", 0).toString(),
                                "tripartiteAvatar" to intent.getStringExtra("LoginAvatar").toString(),
                                "tripartiteNickname" to intent.getStringExtra("LoginNickName").toString(),
                            )
                        )
                        withContext(Dispatchers.IO) {
                            object : ResponseConverter<UserInfoModel>(body) {}.invoke(body)
                        }
                    }
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (error: Throwable) {
                error.printStackTrace()
                val message = when (error) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
                ZMResponse(message, 110, null)
            }
            // Runs after either branch of the try/catch, before any early return below.
            dismissProgressDialog()

            if (!response.success) {
                toast(response.message)
                return@launchSafely
            }
            // A successful response without data has no login payload to hand on, so its message
            // is shown instead.
            if (!response.success || response.data == null) {
                toast(response.message)
                return@launchSafely
            }

            /**
             * 注册后处理登入数据
             */
            val login = response.data!!.login ?: return@launchSafely
            // If the returned login is null the coroutine simply ends. Only when doOnLogin reports
            // success does the app open MainActivity and close this screen via finishWithOk.
            if (app.doOnLogin(login).success) {
                startActivity(Intent(this, MainActivity::class.java))
                finishWithOk()
            }
        }
    }

    override fun onSendCode() {
        // Sending state starts before the check. The refusal branches below stop it again, and the
        // slider path stops it in onActivityResult.
        viewModel.startSending()

        //判断手机号是否注册 或者 手机号是否绑定了微信或者qq
        launchSafely {
            val response: ZMResponse<PhoneBindModel> = try {
                // phone is read with toString() here, so an empty field is sent as "null" rather
                // than failing.
                val body = Api.coroutinesGet(
                    MallUrls.isBindPhone(),
                    mapOf("phone" to viewModel.phone.value.toString())
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<PhoneBindModel>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (error: Throwable) {
                error.printStackTrace()
                val message = when (error) {
                    is ApiException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
                // Same error mapping as the other requests: code 110 with a readable message.
                ZMResponse(message, 110, null)
            }
            if (response.success) {
                val data = response.data
                // A phoneState of 1 blocks sending for any login type, before the per-type bind
                // checks.
                if (data?.phoneState == 1) {
                    viewModel.stopSending()
                    toast("该手机号已被注册")
                } else {
                    // The LoginBindActivity extra picks the check: 1 tests weChatBindState and 2
                    // tests qqBindState. With no extra the default 0 matches neither branch.
                    when (intent.getIntExtra("LoginBindActivity", 0)) {
                        //微信
                        1 -> {
                            if (data?.weChatBindState == 1) {
                                viewModel.stopSending()
                                toast("该手机号已绑定过微信")
                            } else {
                                // Request code 6 links this launch to onActivityResult, which
                                // sends the SMS once the slider returns RESULT_OK.
                                startActivityForResult(Intent(this, SliderVerifActivity::class.java), 6)
                            }
                        }
                        //qq
                        2 -> {
                            if (data?.qqBindState == 1) {
                                viewModel.stopSending()
                                toast("该手机号已绑定过QQ")
                            } else {
                                startActivityForResult(Intent(this, SliderVerifActivity::class.java), 6)
                            }
                        }
                    }
                }
            } else {
                // A failed check ends the sending state and shows the mapped message.
                viewModel.stopSending()
                toast(response.message)
            }
        }
    }

}
