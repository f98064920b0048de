/*
 * Drives the phone-and-code login screen, binding itself as the layout's callback and a
 * LoginViewModel as its state. Layout actions either open other screens with request codes or run
 * network calls inside launchSafe. onActivityResult is where those screens report back: an OK from
 * 9, 99, 999 or 9999 finishes this screen with OK, and an OK from the slider check (6) requests an
 * SMS code. Both network paths follow the same steps: fetch a ResponseBody, convert it off the
 * main thread, pass code 700 to onTokenExpired, and turn any thrown error into a ZMResponse
 * carrying errorMessage text, so the UI step after it still runs.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.LoginModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.finishWithOk
import app.ext.getColor
import app.ext.runInLifeCycle as launchSafe
import app.ext.toast
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.dialog.confirm.ActionCallback
import app.merchant.goods.AppPrefs
import app.login.ShareManager
import okhttp3.ResponseBody
import retrofit2.HttpException as ApiException
import unnamed.DeviceUuidFactory
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LoginActivity : BaseBindingTitleActivity<ActivityLoginBinding>(
	R.layout.activity_login
), ActionCallback {
	
	/**
	 * Obtained through ViewModelProvider, so the same instance survives configuration changes and
	 * the layout shares it with this class.
	 */
	val vm by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
	
	private val sendCodeView: TextView by lazy { findViewById(R.id.tv_send_code) }
	
	/**
	 * The device UUID is stored in the view model before the label reads it. Password login then
	 * opens at once with request 99, so this screen sits behind it and closes when that login
	 * returns OK.
	 */
	override fun onBindingReady(binding: ActivityLoginBinding) {
		setTitle(R.string.login_title)
		initDeeplink()
		
		binding.setVariable(BR.callback, this)
		binding.setVariable(BR.viewModel, vm)
		
		binding.registerTv.text = SpannableBuilder.newBuilder().apply {
			append(getString(R.string.login_no_account), getColor(R.color.color_999999, this@LoginActivity), 14)
			append(getString(R.string.login_register), getColor(R.color.orange, this@LoginActivity), 14)
		}.getContent()
		DeviceUuidFactory(this).uuid().split("-")
		vm.mUuid.value = DeviceUuidFactory(this).uuid()
		binding.tvCurrentPhoneUid.text = AppHolder.getApp().getString(R.string.login_current_phone, vm.mUuid.value)
		startActivityForResult(Intent(this, PasswordLoginActivity::class.java), 99)
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// ShareManager sees every result first. A true return stops the finish branch below from
		// running, but request 6 is still handled.
		val result = ShareManager.onActivityResult(requestCode, resultCode, data)
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK && !result) {
			when (requestCode) {
				// Bind (9), password login (99) and register (999) return here, and an OK from any
				// of them ends this screen with OK as well.
				9, 99, 999, 9999 -> {
					finishWithOk()
				}
			}
		}
		if (resultCode != Activity.RESULT_OK) return
		when (requestCode) {
			// verification passed, request a code for the entered phone
			6 -> {
				vm.startSending()
				// Errors are caught into a response, so stopSending runs on both success and
				// failure. Only a successful response starts the countdown.
				launchSafe {
					val response = try {
						val responseBody: ResponseBody = Api.coroutinesGet(
							MallUrls.sendSms(), mapOf("phone" to vm.phoneInput.value!!, "type" to "2")
						)
						val codeResponse = withContext(Dispatchers.Default) {
							object : ResponseConverter<Any>(responseBody) {}.invoke(responseBody)
						}
						if (codeResponse.code == 700) {
							BaseApplication.CONTEXT.onTokenExpired()
						}
						codeResponse
					} catch (t: Throwable) {
						t.printStackTrace()
						ZMResponse(errorMessage(t), 110, null)
					}
					vm.stopSending()
					if (response.success) vm.startCountdown() else toast(response.message)
				}
			}
			else -> {}
		}
	}
	
	private fun initDeeplink() {
		ShareManager.initQq(this, AppPrefs.getQqAppId(), "")
		ShareManager.initWx(this, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
	}
	
	override fun onConfirm() {
		// If any input is missing, the method returns at once and no request is sent.
		val code = vm.codeInput.value ?: return
		val phone = vm.phoneInput.value ?: return
		val equipment = vm.mUuid.value ?: return
		
		launchSafe {
			showProgressDialog()
			val response = try {
				// cityCode is added only when the stored value is non-empty. For example, "" gives
				// three keys and any other value gives four.
				val requestPars = if (AppPrefs.getCityCode() == "") mapOf(
					"code" to code,
					"phone" to phone,
					"equipmentNumber" to equipment
				) else mapOf("code" to code, "cityCode" to AppPrefs.getCityCode(), "phone" to phone, "equipmentNumber" to equipment)
				val responseBody: ResponseBody = Api.coroutinesGet(
					MallUrls.login(), requestPars
				)
				val listZMResponse = withContext(Dispatchers.Default) {
					object : ResponseConverter<LoginModel>(responseBody) {}.invoke(responseBody)
				}
				if (listZMResponse.code == 700) {
					BaseApplication.CONTEXT.onTokenExpired()
				}
				listZMResponse
			} catch (t: Throwable) {
				t.printStackTrace()
				ZMResponse(errorMessage(t), 110, null)
			}
			dismissProgressDialog()
			
			val model = response.data
			
			when {
				// A successful response that carries no data is treated as a failure, and its
				// message is shown.
				!response.success || model == null -> {
					toast(response.message)
				}
				else -> {
					// The app-level handler decides the final outcome, and this screen closes only
					// when it reports success.
					val result = AppHolder.getApp().doOnLogin(model)
					if (result.success) finish() else toast(result.msg)
				}
			}
		}
	}
	
	override fun showComingSoon() {
		// WeChat sign-in: the account it gives gets a phone bound on the bind screen (9).
		launchSafe {
			// With no info, the same tip as showComingSoonTip is shown. Otherwise openId, avatar
			// and nickname go to the bind screen as request 9.
			val info = ShareManager.loginWx().info
			if (info == null) toast("暂未开放，敬请期待") else startActivityForResult(Intent(this, LoginBindActivity::class.java).putExtra("LoginBindActivity", 1).putExtra("LoginData", info.openId)
				.putExtra("LoginAvatar", info.avatar).putExtra("LoginNickName", info.nickname), 9)
		}
	}
	
	override fun openSliderVerify() {
		startActivityForResult(Intent(this, SliderVerifActivity::class.java), 6)
	}
	
	override fun showComingSoonTip() {
		toast("暂未开放，敬请期待")
	}
	
	/**
	 * This screen is not started for a result, so it finishes at once instead of waiting.
	 */
	override fun openUnbindEquipment() {
		startActivity(Intent(this, UnBindPhoneEquipmentActivity::class.java))
		finish()
	}
	
	override fun openRegister() {
		startActivityForResult(Intent(this, RegisterActivity::class.java), 999)
	}
	
	override fun openPasswordLogin() {
		startActivityForResult(Intent(this, PasswordLoginActivity::class.java), 99)
	}
	
	/**
	 * Maps a caught error to user-facing text. HttpException and ConnectException share one
	 * message, cancellation gives an empty string, and any other error falls back to its own
	 * message.
	 */
	private fun errorMessage(e: Throwable): String = when {
		e is ApiException || e is ConnectException -> "网络连接异常"
		e is SocketTimeoutException -> "网络连接超时"
		e is JsonParseException -> "数据解析异常"
		e is CancellationException -> ""
		else -> e.message ?: "No Message Error"
	}
}
