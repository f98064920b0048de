/*
 * Runs the password login screen: onBindingReady gives the layout this activity as callback and
 * the PasswordLoginViewModel, styles the register text and stores the device id in the view model.
 * onConfirm reads phone, password and device id from that view model and sends them to the login
 * endpoint, with the password md5-hashed. It converts the body into a ZMResponse of LoginModel on
 * the IO dispatcher and passes returned data to the app's doOnLogin. The other overrides open
 * registration, password reset, device unbinding or the other login screen, and both a
 * registration result and a back press end this screen with an OK result.
 */
package com.velviren.zlb.shop.business.login

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.getColor
import app.ext.runInLifeCycle as launchSafely
import app.ext.md5
import app.ext.setUnderline
import app.ext.toast
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.dialog.confirm.DialogCallback
import app.login.ShareManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.LoginModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityPasswordLoginBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.DeviceUuidFactory as DeviceIdProvider

class PasswordLoginActivity :
    BaseBindingTitleActivity<ActivityPasswordLoginBinding>(R.layout.activity_password_login),
    DialogCallback {

    /**
     * Fetched through ViewModelProvider, so the instance survives configuration changes and is the
     * same one the layout receives as BR.viewModel.
     */
    val viewModel: PasswordLoginViewModel by lazy {
        ViewModelProvider(this).get(PasswordLoginViewModel::class.java)
    }

    @SuppressLint("HardwareIds")
    override fun onBindingReady(binding: ActivityPasswordLoginBinding) {
        setTitle(R.string.login_title)

        // Gives the layout this activity as its callback variable, the route by which the layout
        // can reach the DialogCallback overrides below.
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        setUnderline(binding.underlineTv)
        binding.registerTv.text = SpannableBuilder.newBuilder().apply {
            append(getString(R.string.login_no_account), getColor(R.color.color_999999, this@PasswordLoginActivity), 14)
            append(getString(R.string.login_register), getColor(R.color.orange, this@PasswordLoginActivity), 14)
        }.getContent()
        val split = DeviceIdProvider(this).uuid().split("-")
        // Stored so onConfirm can send it as equipmentNumber; while it is null, onConfirm does
        // nothing.
        viewModel.uuid.value = DeviceIdProvider(this).uuid()
        binding.tvCurrentPhoneUid.text = AppHolder.getApp().getString(R.string.login_current_phone, viewModel.uuid.value)
    }

    override fun openRegister() {
        // Request code 999 makes the registration outcome arrive in onActivityResult.
        startActivityForResult(Intent(this, RegisterActivity::class.java), 999)
    }

    override fun openForgetPassword() {
        startActivity(
            Intent(
                this,
                ForgetPasswordActivity::class.java
            ).putExtra("phone", viewModel.phone.value)
        )
    }

    override fun openUnbindEquipment(){
        startActivity(
            Intent(
                this,
                UnBindPhoneEquipmentActivity::class.java
            )
        )
    }

    override fun onConfirm() {
        // If any of the three values is still null, the press is ignored with no message.
        val phone = viewModel.phone.value ?: return
        val password = viewModel.password.value ?: return
        val uuid = viewModel.uuid.value ?: return
        launchSafely {
            showProgressDialog()
            val result = try {
                val body = Api.coroutinesGet(
                    MallUrls.pwdLogin(),
                    map =
                    mapOf(
                        "phone" to phone,
                        "password" to password.toString().md5(),
                        "equipmentNumber" to uuid
                    )
                )
                // Conversion runs on Dispatchers.IO; a response code of 700 also triggers the
                // application's token-expiry handling, and that response still flows on to the
                // checks below.
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<LoginModel>(body) {}.invoke(body)
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                // 若请求发生的异常进行统一处理
                e.printStackTrace()
                // Every failure becomes a ZMResponse with code 110, no data and a message picked
                // by exception type, so the code below has a single result to check; a
                // cancellation gets an empty message.
                ZMResponse<LoginModel>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    110,
                    null
                )
            }


            // Dismissed before the result is checked, so both the error branch and the success
            // branch leave the dialog closed.
            dismissProgressDialog()
            if (!result.success || result.data == null) {
                toast(result.message)
                return@launchSafely
            }
            // Data from the server still has to pass doOnLogin; the screen closes with OK only
            // when that reports success, otherwise its message is toasted.
            val login = AppHolder.getApp().doOnLogin(result.data!!)
            if(login.success) {
                finishWithOk()
            }else{
                toast(login.msg)
            }
        }
    }

    override fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun showComingSoon() {
        toast("暂未开放，敬请期待")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ShareManager sees the result first; for example, request 999 returning RESULT_OK while
        // ShareManager returns false ends this screen with OK.
        val result = ShareManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && !result) {
            finishWithOk()
        }
    }

    override fun onBackPressed() {
        // Back finishes with an OK result instead of the default behaviour, the same result a
        // successful login gives.
        finishWithOk()
    }

    override fun showComingSoonTip() {
        toast("暂未开放，敬请期待")
    }
}
