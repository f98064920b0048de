/*
 * Fetches pin information for the activity's goods id and uses the returned counts to decide
 * between a limit dialog, automatic pinning or the confirm-order screen. The activity's progress
 * dialog stays up until the request and conversion finish or fail. A thrown error is turned into a
 * ZMResponse with code 110, and its message is toasted when the result is not successful.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import androidx.core.os.bundleOf
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.optDouble
import app.ext.optInt
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.PinGoodsDetail
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

class PinDetailLoader(
    private val detail: PinGoodsDetail,
    private val activity: PinGoodsDetailActivity,
    private val type: Int
    ) {


	suspend fun load() {
		activity.showProgressDialog(cancelable = false)
		val result: ZMResponse<JsonObject> = try {
			val body: ResponseBody = Api.coroutinesGet(
				MallUrls.pinInfo(),
				mapOf("goodsId" to activity.goodsId)
			)
			// Converting the body runs on the IO dispatcher, off the caller's thread.
			val data = withContext(Dispatchers.IO) {
				object : ResponseConverter<JsonObject>(body) {}.invoke(body)
			}
			// Code 700 starts the application's token-expired handling, but the response is still
			// returned and checked below.
			if (data.code == 700) {
				BaseApplication.CONTEXT.onTokenExpired()
			}
			data
		}catch (x : Throwable) {
			x.printStackTrace()
			// Every caught Throwable, coroutine cancellation included, becomes code 110.
			// Cancellation gets an empty message.
			ZMResponse(
				when(x) {
				is HttpException,
				is ConnectException-> "网络连接异常"

				is SocketTimeoutException-> "网络连接超时"

				is JsonParseException -> "数据解析异常"

				is CancellationException -> ""

				else -> if (x.message == null) "No Message Error" else x.message!!
			}, 110, null)
		}
		activity.dismissProgressDialog()
		if (!result.success) {
			activity.toast(result.message)
			return
		}
		val realData = result.data
		// A null data object sets all three counts to 0, so the check 0 >= 0 below takes the
		// limit-dialog branch.
		val freeCount = realData?.optInt("freeCount") ?: 0
		val joinCount = realData?.optInt("joinCount") ?: 0
		val maxCount = realData?.optInt("maxCount") ?: 0
		val rice = realData?.optDouble("rice")

		// Once the limit is reached, type 1 sees the auto-join limit dialog and any other type
		// sees the retry-tomorrow dialog, and the method stops there.
		if (joinCount >= maxCount) {
			val fragmentManager = activity.supportFragmentManager
			if (type == 1) {
				PinTipsDialog.showAndWait(fragmentManager, config = AutoJoinLimitDialog(maxCount))
			} else {
				PinTipsDialog.showAndWait(fragmentManager, config = RetryTomorrowDialog(maxCount))
			}
			return
		}
		// Free joins remain, for example freeCount 3 and joinCount 1. Type 1 pins automatically,
		// and other types open the confirm screen with request code 9.
		if (freeCount > joinCount) {
			if (type == 1) {
				// 自动拼单
				activity.autoPin()
			} else {
				activity.startActivityForResult(Intent(activity, PinConfirmOrderActivity::class.java)
					.putExtras(bundleOf(Pair("data", detail))), 9)
			}
		} else {
			// Free joins are used up. Type 0 must confirm the dialog built from rice before the
			// confirm screen opens with buyTime set to true.
			if (type == 0) {
				val fragmentManager = activity.supportFragmentManager
				val showed = PinTipsDialog.showAndWait(fragmentManager, config = FreeJoinExhaustedDialog(rice))
				if (showed) {
					activity.startActivityForResult(
						Intent(activity, PinConfirmOrderActivity::class.java)
							.putExtras(bundleOf(Pair("data", detail), Pair("buyTime", true))),
						9
					)
				}
			} else {
				// 自动拼单
				activity.autoPin()
			}
		}
	}
}
