/*
 * Shows a rewarded ad as soon as the screen opens, and when the reward fires it reports the
 * completed action to the mall server according to the AD_TYPE extra. Types 1 to 3 first fetch a
 * server timestamp through doSignTask, cut it to whole minutes and sign it with buildSignedToken,
 * then call one or two endpoints inside a lifecycle-bound coroutine. The submitting and
 * finishRequested flags are shared between the ad callbacks and those coroutines, so closing the
 * ad during a request delays finish until the request ends. Every request turns an exception into
 * a ZMResponse with code 110, and code 700 calls onTokenExpired.
 */
package com.velviren.zlb.shop.business.mine.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ads.wrapper.AdManager
import ads.wrapper.RewardAdCallback
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.core.shop.common.data.GoodsConfig
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.core.widget.BaseWebView
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.buildSignedToken
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException

class AdActivity : BaseTitleActivity(R.layout.activity_advertisement) {

    private val subject by lazy { PublishSubject.create<String>() }

    private val debouncedSubject by lazy { subject.debounce(3, TimeUnit.SECONDS) }

    private val webView by lazy { findViewById<BaseWebView>(R.id.web) }
    /** true: 广告结束, 等待网络处理 */
    private var finishRequested = false

    /** true: 网络提交中 */
    private var submitting = false

    /**
     * The ad request is the only thing started here, and the callback below drives everything
     * after it, so the activity holds no content of its own beyond the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.app_name)
        AdManager.showRewardAd(this, GoodsConfig.rewardAdId(), object : RewardAdCallback {
            override fun onAdShow() = Unit

            override fun onAdClicked() = Unit

            // Finishing while a request is in flight would end the activity before the coroutine
            // can show its toast or set the result, so the close is recorded and carried out at
            // the end of each branch instead.
            override fun onAdClose() {
                if (!submitting) finish()
                else finishRequested = true
            }

            override fun onPlayFinished() = Unit

            // The reward callback is the one that starts submission, and it can arrive before or
            // after onAdClose, which is why both flags are needed.
            override fun onReward() = doFinishTask()

            // Only a toast is shown, so when the ad fails to load the activity stays open with no
            // ad and no submission.
            override fun onError(code: Int, message: String?) { this@AdActivity.toast("加载失败，请重新尝试") }
        })
    }

    /**
     * A CancellationException maps to an empty message, so a cancelled coroutine ends up showing a
     * blank toast text rather than an error text.
     */
    private fun errorMessage(e: Throwable): String = when {
        e is ApiException || e is ConnectException -> "网络连接异常"
        e is SocketTimeoutException -> "网络连接超时"
        e is JsonParseException -> "数据解析异常"
        e is CancellationException -> ""
        else -> e.message ?: "No Message Error"
    }

    /**
     * Returns the response data as a Long, or null whenever the request fails, because the catch
     * block builds a response with null data.
     */
    suspend fun doSignTask(id: String, type: String): Long? {
        return run {
            try {
                val responseBody = Api.coroutinesGet(
                    MallUrls.createAuthCode(),
                    mapOf("id" to id, "userId" to Api.refreshToken, "type" to type)
                )
                // Response conversion runs on the IO dispatcher, while the caller's coroutine
                // context is kept for everything else.
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Long>(responseBody) {}(responseBody)
                }
                when (response.code) {
                    // The token-expiry hook runs as a side effect only, and the same response is
                    // still returned to the caller.
                    700 -> BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Code 110 marks a local failure and carries the text from errorMessage as the
                // message.
                ZMResponse(errorMessage(e), 110, null)
            }
        }.data
    }

    /**
     * The submitting flag is raised before the type is read, so an onAdClose that arrives from now
     * on only records the close.
     */
    private fun doFinishTask() {
        submitting = true
        val taskId = intent.getStringExtra("AD_TYPE_ID")
        when (intent.getIntExtra("AD_TYPE", -1)) {
            1 -> launch {
                // The millisecond value is cut to whole minutes, for example 1700000040000 / 60000
                // = 28333334. A failed sign call gives 0, and the token is then built from 0.
                val timestamp = (doSignTask(taskId ?: "", "LUCK") ?: 0L) / (1000 * 60)
                val authCode = buildSignedToken(timestamp, "LUCK", taskId ?: "")
                // The variable is reused so the second call's result replaces the first one for
                // the final toast.
                var response = run {
                    try {
                        val responseBody = Api.coroutinesGet(
                            MallUrls.sawAd(),
                            mapOf("drawId" to taskId, "userId" to Api.refreshToken, "code" to authCode)
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any?>(responseBody) {}(responseBody)
                        }
                        when (response.code) {
                            700 -> BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ZMResponse(errorMessage(e), 110, null)
                    }
                }
                // The draw is only started after the first call succeeds, and a failure there
                // shows the server message and skips startDraw.
                if (!response.success) {
                    this@AdActivity.toast(response.message)
                } else {
                    response = run {
                        try {
                            val responseBody = Api.coroutinesGet(
                                MallUrls.startDraw(),
                                mapOf("drawId" to taskId, "userId" to Api.refreshToken)
                            )
                            val response = withContext(Dispatchers.IO) {
                                object : ResponseConverter<Any?>(responseBody) {}(responseBody)
                            }
                            when (response.code) {
                                700 -> BaseApplication.CONTEXT.onTokenExpired()
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            ZMResponse(errorMessage(e), 110, null)
                        }
                    }
                    if (response.success) {
                        this@AdActivity.toast("您已成功参加此次抽奖,等待开奖")
                    } else {
                        this@AdActivity.toast(response.message)
                    }
                }
                // The flag is cleared before the deferred close is checked. If the ad is still
                // open, a later onAdClose finishes the activity directly.
                submitting = false
                if (finishRequested) finish()
            }
            // Type 2 makes one signed call and always sets RESULT_OK afterwards, so the caller
            // cannot tell success from the result code alone.
            2 -> launch {
                val timestamp = (doSignTask(taskId ?: "", "TASK") ?: 0L) / (1000 * 60)
                val authCode = buildSignedToken(timestamp, "TASK", taskId ?: "")
                val response = run {
                    try {
                        val responseBody = Api.coroutinesGet(
                            MallUrls.testFinishTask(),
                            mapOf("taskId" to taskId, "userId" to Api.refreshToken, "code" to authCode)
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Any?>(responseBody) {}(responseBody)
                        }
                        when (response.code) {
                            700 -> BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ZMResponse(errorMessage(e), 110, null)
                    }
                }
                if (response.success) {
                    this@AdActivity.toast("任务完成！")
                } else {
                    this@AdActivity.toast(response.message)
                }
                submitting = false
                // RESULT_OK is set here whether or not the activity finishes from this point.
                setResult(Activity.RESULT_OK)
                if (finishRequested) {
                    finish()
                }
            }
            // Type 3 reports its outcome through the result intent and shows no toast. The
            // "success" extra tells the caller whether to read "amount" or "message".
            3 -> launch {
                val timestamp = (doSignTask(taskId ?: "", "TASK") ?: 0L) / (1000 * 60)
                val authCode = buildSignedToken(timestamp, "TASK", taskId ?: "")
                val response = run {
                    try {
                        val responseBody = Api.coroutinesGet(
                            MallUrls.receiveDailyRice(),
                            mapOf("userId" to Api.refreshToken, "taskId" to (taskId ?: ""), "code" to authCode),
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<Double>(responseBody) {}(responseBody)
                        }
                        when (response.code) {
                            700 -> BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ZMResponse(errorMessage(e), 110, null)
                    }
                }
                if (response.success) {
                    // The data is a Double, which is Serializable, and it is null when the
                    // response carries no data.
                    setResult(Activity.RESULT_OK, Intent().putExtra("success", true).putExtra("amount", response.data as Serializable?))
                } else {
                    setResult(Activity.RESULT_OK, Intent().putExtra("success", false).putExtra("message", response.message))
                }
                submitting = false
                if (finishRequested) finish()
            }
            // Types 4 to 6 make no request and finish as soon as the reward arrives, even if the
            // ad is still being shown.
            4 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            5 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            6 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
