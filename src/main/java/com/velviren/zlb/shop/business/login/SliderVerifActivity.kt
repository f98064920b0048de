/*
 * Shows a slider captcha that the user must pass before this screen closes. On creation, a
 * lifecycle-bound coroutine fetches a list of captcha images and converts the response on the IO
 * dispatcher. Any exception is turned into a failed response with a readable message. A successful
 * list is stored and one entry is shown at random. The listener then sets RESULT_OK and finishes
 * the activity once verification passes.
 */
package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.os.Bundle
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.dialog.confirm.ConfirmMarker
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.binding.BaseBindingActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.CaptchaModel
import com.velviren.zlb.shop.captcha.Captcha
import com.velviren.zlb.shop.databinding.ActivitySlideVerifyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 拖动验证界面
 */
class SliderVerifActivity : BaseBindingActivity<ActivitySlideVerifyBinding, ConfirmMarker>(R.layout.activity_slide_verify), ConfirmMarker {

    /**
     * Looked up on first use, which here happens only after super.onCreate has run.
     */
    val captchaView: Captcha by lazy { findViewById<Captcha>(R.id.captcha) }

    /**
     * Filled once from the server response; showRandomCaptcha picks from it.
     */
    private val captchaList = arrayListOf<CaptchaModel>()

    private fun showRandomCaptcha() {
        // The index falls in 0 to size minus 1; with four captchas it is 0, 1, 2 or 3. With an empty
        // list the product is 0, so the size check below skips the
        // assignment.
        val random = (Math.random() * captchaList.size).toInt()
        if (random >= 0 && captchaList.size > random)
            captchaView.bitmap = captchaList[random].imgPath
    }

    override fun initBinding(binding: ActivitySlideVerifyBinding) {
        // binds this activity to the layout's data-binding variable
        binding.setVariable(BR.callback, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener set below is attached before this coroutine has returned any captcha data.
        launchCoroutine {
            val dataResult: ZMResponse<List<CaptchaModel>> = try {
                val coroutinesResult = Api.coroutinesGet(MallUrls.verifList())
                val dataProgress = withContext(Dispatchers.IO) {
                    // The anonymous subclass keeps the generic type List<CaptchaModel> for the
                    // converter; the parsing runs off the main thread.
                    object : ResponseConverter<List<CaptchaModel>>(coroutinesResult) {}.invoke(coroutinesResult)
                }
                // A code of 700 triggers the application's token-expired handling, but the
                // response is still returned and goes through the success check below.
                if (dataProgress.code == 700) BaseApplication.CONTEXT.onTokenExpired()
                dataProgress
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg: String = when (e) {
                    is HttpException,
                    is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Network, timeout and parse errors get fixed messages; cancellation gets an empty
                // message; others use the exception text.
                ZMResponse(msg, 110, null)
            }

            if (dataResult.success) {
                // A successful response is expected to carry data, since the !! operator throws on
                // null.
                captchaList.addAll(dataResult.data!!)
                showRandomCaptcha()
            } else {
                toast(dataResult.message)
            }
        }

        captchaView.captchaListener = object : Captcha.CaptchaListener {
            override fun onVerifyFailed(): String {
                return getString(R.string.verify_failed)
            }

            override fun onVerifyAccess(time: Long): String {
                setResult(Activity.RESULT_OK)
                finish()
                // Integer division drops the fraction, so 2500 ms is reported as 2.
                return String.format(getString(R.string.verify_access), (time / 1000))
            }

            override fun onFailed(failCount: Int): String {
                return getString(R.string.verify_failed)
            }
        }
    }
}
