/*
 * Shows a dialog that opens a red packet for the order id passed in arguments. Tapping the action
 * button first fetches a count and either opens the packet directly or launches an ad screen for
 * result, opening only when that screen returns RESULT_OK. Both requests map exceptions to the
 * same messages, call onTokenExpired on code 700, and wrap failures as code 110 responses whose
 * message is toasted. A successful open starts the detail screen, fires the listener and dismisses
 * the dialog.
 */
package com.velviren.zlb.shop.business.pin.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseDialogFragment
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.business.pin.PinRedPacketDetailActivity
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast as toastFragment
import app.mall.api.Api
import app.mall.api.MallUrls
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 开红包弹窗
 */
class OpenRedPacketDialog : BaseDialogFragment() {

    /**
     * Run once after a successful open, before the dialog dismisses itself; null means nobody is
     * notified.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Falls back to an empty string when the "id" argument is missing, and that value is still
     * posted and forwarded.
     */
    private val orderId by lazy { arguments?.getString("id") ?: "" }

    fun setOnOpenedListener(listener: (() -> Unit)?) {
        callback = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvAction).setOnClickListener {
            checkCount()
        }
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Shows a non-cancelable progress dialog, reads the current count, then decides between the ad
     * screen and openRed.
     */
    private fun checkCount() {
        showProgressDialog(cancelable = false)
        launchCoroutine {
            fun onErrorMsg(error: Throwable): String {
                return when (error) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
            }
            // Any throw during the request or conversion becomes a response with code 110 and a
            // mapped message, so one success check below covers network and server failures.
            val response: ZMResponse<JsonElement> = try {
                val body = Api.coroutinesGet(MallUrls.pinMyReward())
                val result: ZMResponse<JsonElement> = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }
                // 700: login state expired
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (error: Throwable) {
                error.printStackTrace()
                ZMResponse(onErrorMsg(error), 110, null)
            }
            // Closed before branching so the progress dialog goes away on every outcome.
            dismissProgressDialog()
            if (response.success) {
                // Null data counts as 0, which skips the ad.
                val newVal = response.data?.asInt ?: 0
                // every fifth opening shows an ad first
                val next = newVal % 5 == 4
                if (next) {
                    // Ends the coroutine without opening if the fragment is no longer attached.
                    val intent = Intent(activity ?: return@launchCoroutine, AdActivity::class.java)
                        .putExtra("AD_TYPE", 6)
                    // Request code 12 is the one onActivityResult checks before calling openRed.
                    startActivityForResult(intent, 12)
                } else {
                    openRed()
                }
            } else {
                toastFragment(response.message)
            }
        }
    }

    /**
     * Posts the order id; the progress dialog stays non-cancelable so the open cannot be
     * interrupted from the UI.
     */
    private fun openRed() {
        showProgressDialog(cancelable = false)
        launchCoroutine {
            fun onErrorMsg(error: Throwable): String {
                return when (error) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
            }
            val response: ZMResponse<JsonObject> = try {
                val body = Api.coroutinesPost(MallUrls.pinGetRed(), mapOf("orderId" to orderId))
                val result: ZMResponse<JsonObject> = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonObject>(body) {}.invoke(body)
                }
                // 700: login state expired
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (error: Throwable) {
                error.printStackTrace()
                ZMResponse(onErrorMsg(error), 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                // The detail screen is skipped when detached, but the listener and dismissal below
                // still run.
                activity?.let {
                    startActivity(
                        Intent(it, PinRedPacketDetailActivity::class.java).putExtra("id", orderId)
                    )
                }
                callback?.invoke()
                dismissAllowingStateLoss()
            } else {
                toastFragment(response.message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.ralbefen.mall.R.layout.dialog_open_red_packet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // -1 and -2 are the platform's match-parent and wrap-content values, and 17 is centre
        // gravity, so the window spans the width and sits centred.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setGravity(17)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed ad screen leaves the packet unopened and the dialog open.
        if (Activity.RESULT_OK == resultCode && requestCode == 12) {
            openRed()
        }
    }
}
