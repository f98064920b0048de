/*
 * Shows the red-packet amount for a group-buy order and plays a coin sound. The order id from the
 * intent is sent in a GET request, and the body is converted on the IO dispatcher. Any exception
 * is turned into a failed response with code 110 and a readable message, so one success check
 * handles both paths. On success the amount is shown with two decimals; otherwise the message is
 * toasted. The SoundPool is released when the activity is destroyed.
 */
package com.velviren.zlb.shop.business.pin

import android.media.SoundPool
import android.os.Bundle
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatFixed
import app.ext.runInLifeCycle as launchSafely
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_pin_red_packet_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 拼团红包详情
 */
class PinRedPacketDetailActivity :
    BaseTitleActivity(R.layout.activity_pin_red_packet_detail) {

    private val orderId by lazy {
        // A missing extra becomes an empty id, which is still sent as "orderId".
        intent.getStringExtra("id") ?: ""
    }

    private val soundPool by lazy {
        SoundPool.Builder().build()
    }

    /**
     * load 返回的音效 ID，-1 表示尚未加载。
     */
    private var coinSoundId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("红包")

        // The listener is set before load so the completion event is not missed; playback is at
        // full volume, with no loop and normal rate.
        soundPool.setOnLoadCompleteListener { pool, id, status ->
            if (coinSoundId != -1) {
                pool.play(coinSoundId, 1f, 1f, 0, 0, 1f)
            }
        }
        // load returns the id at once while decoding goes on in the background, and that
        // completion fires the listener above.
        coinSoundId = soundPool.load(this, com.ralbefen.mall.R.raw.coin, 1)

        // The dialog is dismissed inside loadData once a response or a mapped failure exists.
        showProgressDialog()
        loadData()
    }

    fun loadData() {
        launchSafely {
            val response = try {
                val body = Api.coroutinesGet(
                    MallUrls.pinRedAmount(),
                    mapOf(
                        "orderId" to orderId,
                    )
                )
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }
                // 700：登录状态失效
                if (result.code == 700) {
                    // An expired login only triggers the token handler; the response is still
                    // returned and goes through the normal failure path.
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
                // Code 110 with null data marks the failure, so response.success decides the
                // branch below.
                ZMResponse<JsonElement>(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                response.data?.apply {
                    tvMoney.text = asDouble.formatFixed(2)
                }
            } else {
                toast(response.message)
            }
        }
    }

    override fun onDestroy() {
        // Releases the sound resources before the base class tears down the activity.
        soundPool.release()
        super.onDestroy()
    }
}
