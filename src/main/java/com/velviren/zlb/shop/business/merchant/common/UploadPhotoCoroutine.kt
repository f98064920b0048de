/*
 * Uploads one picked photo and, on success, stores the returned string as the activity view
 * model's mainImage. A progress dialog stays up while the photo path becomes a single multipart
 * part, is uploaded, and has its reply converted on the IO dispatcher. Every failure becomes a
 * toast plus a fallback response, so the dismiss always runs.
 */
package com.velviren.zlb.shop.business.merchant.common

import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.isNotEmptyString
import app.ext.toRequestBody as toMultipartPart
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.velviren.core.network.ZMResponse
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class UploadPhotoCoroutine(private val photo: Photo, private val activity: GoodsEditActivity) {
    suspend operator fun invoke() {
        activity.showProgressDialog()
        val response = try {
            val list = listOf(photo.path.toMultipartPart("picture"))
            val body = Api.uploadParts(MallUrls.uploadImages(), list)
            val r = withContext(Dispatchers.IO) {
                object : ResponseConverter<String>(body) {}.invoke(body)
            }
            // Code 700 triggers the application's token-expired handling, but the response is
            // still returned and checked below.
            if (r.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            r
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Cancellation maps to an empty message, which skips the toast, and on the JVM the
            // coroutine CancellationException is this same class.
            val errorMessage = when (throwable) {
                is HttpException,
                is ConnectException,
                -> "网络连接异常"

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            if (errorMessage.isNotEmpty()) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            }
            // The fallback response carries the message, code 110 and null data.
            ZMResponse<String>(errorMessage, 110, null)
        }
        activity.dismissProgressDialog()
        // The elvis only satisfies the nullable type, because the data was already checked with
        // isNotEmptyString.
        if (response.success && response.data.isNotEmptyString()) {
            activity.viewModel.mainImage.value = response.data ?: ""
        }
    }
}
