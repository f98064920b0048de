/*
 * Drives a real-name face verification screen: on binding it installs the face SDK and asks the
 * server how many attempts remain, and the confirm action then gets a certifyId from the server
 * (or reuses one saved in AppPrefs), runs the SDK verify flow with it, and asks the server for the
 * outcome. The certifyId kept in AppPrefs is the state shared by doCheckFace, the SDK callbacks
 * and queryVerifyResult; it is stored before verify and cleared once a result is known, so a retry
 * fetches a new one. After a failed outcome, doCheckFaceTime reloads the remaining count and
 * rewrites the status views; after a successful server result, the certified flag is set and the
 * screen finishes. Each network call folds exceptions and the 700 token-expired code into one
 * ZMResponse handling path.
 */
package com.velviren.zlb.shop.business.login

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.aliyun.aliyunface.api.ZIMCallback
import com.aliyun.aliyunface.api.ZIMFacade
import com.aliyun.aliyunface.api.ZIMFacadeBuilder
import com.aliyun.aliyunface.api.ZIMResponse
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityRealFaceVerifyBinding
import app.base.BaseApplication
import app.ext.SpanBuilder
import app.ext.buildSpannable
import app.ext.formatDecimal as formatFixed
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.buildSpannableFrom as styledText
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import common.lib.shop.app.api.NetworkUtils
import app.dialog.confirm.OnConfirmListener
import app.merchant.goods.AppPrefs
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import com.velviren.zlb.shop.R as ShopR

/**
 * Acts as its own OnConfirmListener, so onConfirm is where verification starts; the binding
 * receives this activity as its callback variable.
 */
class RealNameFaceActivity :
    BaseBindingTitleActivity<ActivityRealFaceVerifyBinding>(R.layout.activity_real_face_verify),
    OnConfirmListener {
    /**
     * Attempts left, as reported by the face-auth surplus endpoint; its value picks which of three
     * status layouts doCheckFaceTime shows. It holds 0.0 until the first reply arrives.
     */
    private var remainingCount: Double = 0.0
    /**
     * Device meta info collected by the face SDK when the activity object is created; it is sent
     * as the metaInfo parameter when a new certifyId is requested.
     */
    val metaInfo = ZIMFacade.getMetaInfos(AppHolder.getApp())

    /**
     * Created on first access and scoped to this activity through ViewModelProvider; the first
     * access happens when binding sets it as a layout variable.
     */
    private val viewModel by lazy {
        return@lazy ViewModelProvider(this).get(RealNameFaceViewModel::class.java)
    }

    /**
     * Sets the title and layout variables, then installs the face SDK and loads the
     * remaining-attempt count only when a network connection is present. When offline it shows a
     * toast and loads nothing, so remainingCount stays 0.0.
     */
    override fun onBindingReady(binding: ActivityRealFaceVerifyBinding) {
        setTitle(R.string.real_name_verify_title)
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        if (NetworkUtils.isConnected(this))  {
            ZIMFacade.install(this)
            doCheckFaceTime()
        }else{
            this.toast("网络连接失败")
        }
    }

    /**
     * Runs when the confirm action fires; doCheckFace launches its own coroutine inside this one.
     */
    override fun onConfirm() {
        launch {
            doCheckFace()
        }
    }

    /**
     * Runs SDK verification with either the certifyId already saved in AppPrefs or, when the saved
     * value is empty, one freshly fetched from the server. For example, a first attempt finds an
     * empty id, posts metaInfo, stores the returned id and calls verify. A retry after a failed
     * callback on the reuse path also finds an empty id, because that callback cleared it.
     */
    private fun doCheckFace() {
        launch {
            // A non-empty saved id is reused, and the early return below stops the server request
            // from running.
            if (AppPrefs.getCertifyId() != "") {
                ZIMFacadeBuilder.create(this@RealNameFaceActivity)
                    .verify(AppPrefs.getCertifyId(), true, object :
                        ZIMCallback {
                        override fun response(response: ZIMResponse?): Boolean {
                            // 处理完成认证流程之后回调。
                            if (response != null && 1000 == response.code) {
                                Toast.makeText(
                                    this@RealNameFaceActivity,
                                    "实名认证成功",
                                    Toast.LENGTH_SHORT
                                ).show()
                                queryVerifyResult()
                            } else {
                                doCheckFaceTime()
                                Toast.makeText(
                                    this@RealNameFaceActivity,
                                    "人脸识别失败",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // The stored id is cleared after a failed SDK callback, or after the
                            // server query on success, so the next confirm requests a fresh certifyId.
                            if (response == null || 1000 != response.code) AppPrefs.setCertifyId("")
                            return true
                        }
                    })
                return@launch
            }

            // Wraps the request and its parsing into one ZMResponse. Parsing runs on the IO
            // dispatcher, and a 700 code also triggers token-expiry handling while the result is
            // still returned.
            val response: ZMResponse<String> = try {
                val url = MallUrls.faceCertifyId()
                val params = mapOf(
                    "metaInfo" to metaInfo,
                )
                val body = Api.coroutinesPost(url, params)
                val result = withContext(Dispatchers.IO) { object : ResponseConverter<String>(body) {}.invoke(body) }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Maps common network and parsing failures to user-facing messages; a cancellation
                // gets an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Turns the exception into a ZMResponse carrying the message, code 110 and no
                // data, so the code below handles failures through one path instead of an
                // exception.
                ZMResponse(message, 110, null)
            }
            if (response.success) {
                // Stored before verify starts, so the SDK callback and queryVerifyResult read the
                // same id from AppPrefs.
                AppPrefs.setCertifyId(response.data.toString())
                ZIMFacadeBuilder.create(this@RealNameFaceActivity)
                    .verify(response.data?.toString(), true, object :
                        ZIMCallback {
                        // Unlike the reuse path, this callback calls queryVerifyResult for every
                        // outcome, including a null response or any code, and leaves clearing the
                        // id to that query.
                        override fun response(response: ZIMResponse?): Boolean {
                            // 处理完成认证流程之后回调。
                            if (response != null) {
                                if (1000 == response.code) {
                                    Toast.makeText(
                                        this@RealNameFaceActivity,
                                        "实名认证成功",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            queryVerifyResult()

                            return true
                        }
                    })
            } else {
                // Shows the mapped error message; no id is saved, so the next confirm requests one
                // again.
                this@RealNameFaceActivity.toast(response.message)
            }
        }
    }

    /**
     * Fetches how many face attempts remain and updates the status image, texts, button and
     * contact row to match; it does nothing when no user info is loaded. It is called on binding,
     * after a failed SDK callback on the reuse path, and after a failed server result.
     */
    private fun doCheckFaceTime() {
        launch {
            val userInfo = AppHolder.getApp().userInfo()
            if (userInfo == null) return@launch

            val response: ZMResponse<Double> = try {
                val url = MallUrls.faceAuthSurplus()
                val body = Api.coroutinesGet(url)
                val result = withContext(Dispatchers.IO) { object : ResponseConverter<Double>(body) {}.invoke(body) }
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
            if (response.success) {
                // Exact comparisons pick the layout: 1.0 gives the retry layout with a clickable
                // button; 0.0 gives the failed layout with the button not clickable and the
                // contact row shown; any other value, such as 2.0, shows the success image and
                // tips.
                remainingCount = response.data as Double
                if (remainingCount==1.0){
                    findViewById<ImageView>(ShopR.id.iv_certify).setImageResource(R.mipmap.real_name_failed)
                    findViewById<TextView>(ShopR.id.tv_real_name_tips1).setText(R.string.real_face_tips_failed)
                    findViewById<TextView>(ShopR.id.tv_real_certify_again).setText(R.string.real_face_again)
                    findViewById<AppCompatButton>(ShopR.id.btn_click).setText(R.string.real_face_again_btn)
                    findViewById<AppCompatButton>(ShopR.id.btn_click).isClickable=true
                    // Builds a spanned line from three parts: the lead text, the count formatted
                    // by formatFixed in color_FA2C19 at size 14, and the trailing tip text.
                    // appendStyled adds each part with its own style.
                    findViewById<TextView>(ShopR.id.tv_certify_tips).text = styledText("还剩", RemainingTextStyle)
                        .appendStyled(
                            formatFixed(remainingCount),
                        ) { builder ->
                            builder.colorAll(context = this, color = R.color.color_FA2C19)
                            builder.sizeAll(14)
                            builder
                        }
                        .appendStyled("次人脸识别认证机会，请保持身份信息与人脸信息一致。", style = TipTextStyle)
                    findViewById<LinearLayout>(ShopR.id.ll_contact_kefu).visibility = View.GONE
                }else if (remainingCount==0.0){
                    findViewById<ImageView>(ShopR.id.iv_certify).setImageResource(R.mipmap.real_name_failed)
                    findViewById<TextView>(ShopR.id.tv_real_name_tips1).setText(R.string.real_face_tips_failed)
                    findViewById<TextView>(ShopR.id.tv_real_certify_again).setText(R.string.real_face_again)
                    // With no attempts left the button stops taking clicks, and this is the only
                    // branch that shows the contact row.
                    findViewById<AppCompatButton>(ShopR.id.btn_click).isClickable=false
                    findViewById<TextView>(ShopR.id.tv_certify_tips).text = styledText("还剩", RemainingTextStyleRed)
                        .appendStyled(formatFixed(remainingCount)){ builder ->
                            builder.colorAll(context = this, color = R.color.color_FA2C19)
                            builder.sizeAll(14)
                            builder
                        }
                        .appendStyled("次人脸识别认证机会，请保持身份信息与人脸信息一致。", style = TipTextStyleRed)
                    findViewById<LinearLayout>(ShopR.id.ll_contact_kefu).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(ShopR.id.iv_certify).setImageResource(R.mipmap.real_name_success)
                    findViewById<TextView>(ShopR.id.tv_real_name_tips1).setText(R.string.real_name_success)
                    findViewById<TextView>(ShopR.id.tv_real_certify_again).setText(R.string.real_face_tips)
                    findViewById<AppCompatButton>(ShopR.id.btn_click).isClickable=true
                    findViewById<TextView>(ShopR.id.tv_certify_tips).text = styledText("还剩", RemainingTextStyleGreen)
                        .appendStyled(formatFixed(remainingCount)){ builder ->
                            builder.colorAll(context = this, color = R.color.color_FA2C19)
                            builder.sizeAll(14)
                            builder
                        }
                        .appendStyled("次人脸识别认证机会，请保持身份信息与人脸信息一致。", style = TipTextStyleGreen)
                    findViewById<LinearLayout>(ShopR.id.ll_contact_kefu).visibility = View.GONE
                }
            } else {
                this@RealNameFaceActivity.toast(response.message)
            }
        }
    }
    /**
     * Asks the server for the verification outcome of the id saved in AppPrefs, so the id must
     * still be stored when this runs; both branches clear it afterwards.
     */
    private fun queryVerifyResult() {
        launch {
            val result: ZMResponse<String> = try {
                val urlVerify = MallUrls.faceVerifyResult()
                val params = mapOf(
                    "certifyId" to AppPrefs.getCertifyId(),
                )
                val body = Api.coroutinesPost(urlVerify, params)
                val verifyResult = withContext(Dispatchers.IO) { object : ResponseConverter<String>(body) {}.invoke(body) }
                if (verifyResult.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                verifyResult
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

            // On success the user is marked as certified in AppPrefs and the screen closes. On
            // failure the id is cleared and the attempt count is reloaded, so the status views
            // show what remains.
            if (result.success) {
                AppPrefs.setCertify(true)
                AppPrefs.setCertifyId("")
                this@RealNameFaceActivity.finish()
            } else {
                AppPrefs.setCertifyId("")
                doCheckFaceTime()
            }
        }
    }

    /**
     * Appends content to this text through buildSpannable, with style configuring the SpanBuilder
     * for the appended part; returning a CharSequence lets the calls chain.
     */
    private fun CharSequence.appendStyled(content: String, style: (SpanBuilder) -> SpanBuilder): CharSequence =
        buildSpannable(this, content, style)

    /**
     * Each style object sets size 14 across its span and returns the same builder. The Red
     * variants are used by the 0.0 branch and the Green variants by the branch for any other
     * count.
     */
    private  object RemainingTextStyle : (SpanBuilder) -> SpanBuilder {
        override fun invoke(it: SpanBuilder): SpanBuilder {
            it.sizeAll(size = 14)
            return it
        }
    }
    private object TipTextStyle : (SpanBuilder) -> SpanBuilder {
        override fun invoke(it: SpanBuilder): SpanBuilder {
            it.sizeAll(size = 14)
            return it
        }
    }

    private  object RemainingTextStyleRed : (SpanBuilder) -> SpanBuilder {
        override fun invoke(it: SpanBuilder): SpanBuilder {
            it.sizeAll(size = 14)
            return it
        }
    }
    private object TipTextStyleRed : (SpanBuilder) -> SpanBuilder {
        override fun invoke(it: SpanBuilder): SpanBuilder {
            it.sizeAll(size = 14)
            return it
        }
    }

    private  object RemainingTextStyleGreen : (SpanBuilder) -> SpanBuilder {
        override fun invoke(it: SpanBuilder): SpanBuilder {
            it.sizeAll(size = 14)
            return it
        }
    }
    private object TipTextStyleGreen : (SpanBuilder) -> SpanBuilder {
        override fun invoke(it: SpanBuilder): SpanBuilder {
            it.sizeAll(size = 14)
            return it
        }
    }
}
