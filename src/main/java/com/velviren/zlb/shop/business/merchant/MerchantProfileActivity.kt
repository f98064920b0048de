/*
 * Shows a merchant's profile and lets the user rename it, change the logo, and replace or clear
 * the background picture. onResume loads the profile into the view model's LiveData, which the
 * bound layout observes. The layout gets this activity as its callback, so its actions reach
 * openNameEditor, uploadAvatar, uploadImage and deleteImage. Image changes first upload the file,
 * then post the returned URL with the profile id, and LiveData changes only after that second call
 * succeeds. Every network call goes through request, which turns thrown errors into a failed
 * response instead of rethrowing them.
 */
package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.dp as dpToFloat
import app.ext.ossResizeUrl
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderStatusCallback
import app.shop.AppHolder
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.MerchantProfile
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.databinding.ActivityMerchantProfileBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException as ApiException

class MerchantProfileActivity : BaseBindingTitleActivity<ActivityMerchantProfileBinding>(R.layout.activity_merchant_profile),
    OrderStatusCallback {

    /**
     * Created lazily through ViewModelProvider, so the instance is tied to this activity's
     * ViewModelStore and survives configuration changes.
     */
    private val viewModel: MerchantProfileViewModel by lazy { ViewModelProvider(this)[MerchantProfileViewModel::class.java] }

    override fun openNameEditor() {
        // Request code 999 is the one onActivityResult checks. If the profile has not loaded yet,
        // the id extra is null.
        startActivityForResult(
            Intent(this, EditMerchantNameActivity::class.java)
                .putExtra("name", viewModel.textLiveData.value?.toString() ?: "")
                .putExtra("id", viewModel.profile?.id),
            999
        )
    }

    override fun deleteImage() {
        // The update call needs the profile id, so nothing happens until onResume has loaded the
        // profile.
        val id = viewModel.profile?.id ?: return
        launch {
            CommonDialogFragment.show(supportFragmentManager, "Delete") { titleTv, contentTv, leftBt, rightBt ->
                contentTv.text = "你确定要删除店铺背景图吗?"
            }.let {
                // A false dialog result returns from the coroutine before any request is sent.
                if (!it) return@launch
            }

            showProgressDialog()
            // Posting an empty headPicture with the profile id removes the background picture.
            val param = mapOf("headPicture" to "", "id" to id)
            val updateResp = request<Any> { Api.coroutinesPost(MallUrls.updateMerchantImage(), param) }
            dismissProgressDialog()
            if (updateResp.success) {
                // The empty string clears the bound background, but only after the server reports
                // success.
                viewModel.backLiveData.value = ""
            }
        }
    }

    override fun uploadAvatar() {
        val id = viewModel.profile?.id ?: return
        launch {
            // Suspends until the user picks a photo. The multipart upload below returns the stored
            // image URL as data.
            val file = ImagePickDialog.pickPhoto(supportFragmentManager)
            showProgressDialog()
            val uploadUrlResp = request<String> {
                Api.uploadParts(
                    MallUrls.uploadImages(),
                    listOf(file.getFilePath().toMultipartPart("picture"))
                )
            }

            if (!uploadUrlResp.success) {
                // On upload failure the progress dialog closes before the toast, and the profile
                // update is skipped.
                dismissProgressDialog()
                this@MerchantProfileActivity.toast(uploadUrlResp.message)
                return@launch
            }

            val updateResp = request<Any> {
                Api.coroutinesPost(
                    MallUrls.updateMerchantImage(), mapOf(
                        "logo" to uploadUrlResp.data.toString(),
                        "id" to id
                    )
                )
            }

            dismissProgressDialog()
            if (updateResp.success) {
                // The logo URL is resized to 64 dp worth of pixels here, while onResume uses
                // dipToPx(60).
                viewModel.messageLiveData.value = uploadUrlResp.data!!.ossResizeUrl(AppHolder.getApp().dpToFloat(64).toInt(), AppHolder.getApp().dpToFloat(64).toInt())
            }
        }
    }

    /**
     * Same two-step upload as uploadAvatar, but it writes the headPicture field and resizes to 120
     * dp.
     */
    override fun uploadImage() {
        val id = viewModel.profile?.id ?: return
        launch {
            val file = ImagePickDialog.pickPhoto(supportFragmentManager)

            showProgressDialog()
            val uploadUrlResp = request<String> {
                Api.uploadParts(
                    MallUrls.uploadImages(),
                    listOf(file.getFilePath().toMultipartPart("picture"))
                )
            }

            if (!uploadUrlResp.success) {
                dismissProgressDialog()
                this@MerchantProfileActivity.toast(uploadUrlResp.message)
                return@launch
            }

            val updateResp = request<Any> {
                Api.coroutinesPost(
                    MallUrls.updateMerchantImage(), mapOf(
                        "headPicture" to uploadUrlResp.data.toString(),
                        "id" to id
                    )
                )
            }

            if (updateResp.success) {
                viewModel.backLiveData.value = uploadUrlResp.data!!.ossResizeUrl(AppHolder.getApp().dpToFloat(120).toInt(), AppHolder.getApp().dpToFloat(120).toInt())
            }
            // The dialog closes after the LiveData update in this flow, whereas uploadAvatar
            // closes it first.
            dismissProgressDialog()
        }
    }

    override fun onBindingReady(binding: ActivityMerchantProfileBinding) {
        // Binding both the view model and this callback lets the layout read the LiveData and call
        // the overridden actions.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        setTitle("商家信息")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen refetches after returning from the name editor. A
        // failed fetch leaves the current values unchanged.
        launch {
            request<MerchantProfile> {
                Api.coroutinesGet(MallUrls.merchantInfo(), mapOf("userId" to Api.refreshToken))
            }.takeIf { it.success }?.let {
                viewModel.profile = it.data
                viewModel.messageLiveData.value = it.data?.logo?.ossResizeUrl(dipToPx(60), dipToPx(60))
                viewModel.textLiveData.value = it.data?.merchantName
                viewModel.backLiveData.value = it.data?.headPicture.ossResizeUrl(dipToPx(120), dipToPx(120))
            }
        }

    }

    companion object {
        /**
         * Maps each exception type to a user-facing message. Cancellation yields an empty string,
         * and other errors fall back to their own message.
         */
        private fun Throwable.errorMessage(): String = this.run {
            printStackTrace()

            when (this) {
                is CancellationException -> ""
                is ApiException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                else -> message ?: "No Message Error"
            }
        }

        /**
         * Parses on Dispatchers.IO. The anonymous subclass gives the converter the concrete
         * reified type T.
         */
        private suspend inline fun <reified T> ResponseBody.parse(): ZMResponse<T> = withContext(Dispatchers.IO) {
            object : ResponseConverter<T>() {}.invoke(this@parse)
        }

        // Runs the call, parses the body off the main thread and maps failures to an error response
        private suspend inline fun <reified T> request(
            crossinline call: suspend () -> ResponseBody
        ): ZMResponse<T> = try {
            call().parse<T>().also {
                // Code 700 triggers the application's token-expiry handling, but the parsed
                // response is still returned to the caller.
                if (it.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
            }
        } catch (throwable: Throwable) {
            // Any thrown error becomes a response with code 110 and null data, so callers only see
            // the failure through the response fields.
            ZMResponse<T>(throwable.errorMessage(), 110, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 999 updates the name. A null intent sets the name to null.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            viewModel.textLiveData.value = data?.getStringExtra("name")
        }
    }

}
