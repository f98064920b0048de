/*
 * Shows a paged list of a merchant's user reviews and lets the merchant post a reply to one of
 * them. In onCreate the adapter is attached and the lazy loader is created through
 * bindActivityList. The loader calls the page lambda with current, size and a callback, and the
 * lambda fetches that page and hands the data to the callback. When the adapter calls onReply,
 * replyToId is stored and the input bar is shown. The send button then posts the reply text for
 * that id and patches the matching row in place. The comments list and replyToId are the state
 * these steps share.
 */
package com.velviren.zlb.shop.business.merchant

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.invisible
import app.ext.runInLifeCycle as launch
import app.ext.toEditable
import app.ext.toast
import app.ext.visible
import app.lib.base.ui.KeyboardHeightHelper
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.item.EvaluateCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantCommentAdapter
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantCommentMgtActivity :
    BaseTitleActivity(R.layout.activity_merchant_comment_mgt),
    EvaluateCallback {

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    /**
     * The adapter and the loader are given the same comments list object, which is the list the
     * send handler later searches by id.
     */
    private val adapter by lazy { MerchantCommentAdapter(comments, this) }

    private val commentEdit by lazy { findViewById<AppCompatEditText>(R.id.comment_et) }
    private val sendButton by lazy { findViewById<AppCompatTextView>(R.id.send_bt) }
    private val inputBar by lazy { findViewById<LinearLayout>(R.id.input_bar) }

    /**
     * Declared after the lazy properties that use it. This is fine because their initializers only
     * run on first access in onCreate, and by then construction has finished.
     */
    private val comments = ArrayList<EvaluateModel>()

    private val emptyLoader by lazy {
        bindActivityList(
            this, comments, R.string.empty_comment, R.mipmap.kong_pj
        ) { current, size, callback ->
            launch {

                // Every failure is caught and turned into a ZMResponse, so the callback below
                // always runs, even when the request or parsing throws.
                val response = try {
                    val responseBody = Api.coroutinesGet(
                        MallUrls.mallUserEvaluationList(),
                        mapOf(
                            "current" to current,
                            "size" to size,
                        ),
                    )

                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<EvaluateModel>>(responseBody) {}
                            .invoke(responseBody)
                    }
                    // A result with code 700 calls onTokenExpired but is still returned and passed
                    // on like any other result.
                    if (result.code == 700) {
                        BaseApplication.CONTEXT
                            .onTokenExpired()
                    }
                    result
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    // The exception type picks the message. Coroutine cancellation falls under
                    // java.util.concurrent.CancellationException and gets an empty message.
                    val message = when (ex) {
                        is HttpException,
                        is ConnectException,
                        -> {
                            "网络连接异常"
                        }

                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }

                        is JsonParseException -> {
                            "数据解析异常"
                        }

                        is CancellationException -> {
                            ""
                        }

                        else -> {
                            ex.message ?: "No Message Error"
                        }
                    }

                    // A failed call becomes a response carrying the message, code 110 and null
                    // data.
                    ZMResponse(message, 110, null)
                }
                // 加载数据
                callback.run {
                    // On failure this passes null data, so updateData has to accept null.
                    updateData(response.data)
                }
            }
        }
    }


    /**
     * Called through EvaluateCallback. A null id is stored as an empty string. The input is
     * cleared and the hint takes the reviewer's nickname.
     */
    override fun onReply(evaluate: EvaluateModel) {
        replyToId = evaluate.id ?: ""
        commentEdit.text = "".toEditable()
        commentEdit.hint = "回复${evaluate.userNickname}"
        inputBar.visible()
        // Focus and the keyboard are requested in a posted runnable, so they happen after the call
        // that made the bar visible has returned.
        inputBar.postDelayed({
            commentEdit.requestFocus()
            KeyboardHeightHelper.requestFocusAndShowKeyboard(commentEdit)
        }, 5)
    }

    /**
     * Written only by onReply. The send handler reads it both for the request and to find the row
     * to update.
     */
    var replyToId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("评价管理")

        recyclerView.adapter = adapter
        // This is the first access to emptyLoader, so bindActivityList runs here with the page
        // lambda above.
        emptyLoader.reset()
        inputBar.invisible()
        // A keyboard height below 100 counts as closed. For example, 0 hides the bar and 800 shows
        // it.
        KeyboardHeightHelper.observe(window) { height ->
            if (height < 100) {
                inputBar.invisible()
            } else {
                inputBar.visible()
            }
        }
        sendButton.setOnClickListener {
            val text = commentEdit.text.toString()
            // Only a completely empty string is rejected. Text made only of spaces is still sent.
            if (text.isEmpty()) {
                toast("请填写回复内容")
                return@setOnClickListener
            }

            launch {
                // The dialog is dismissed after the try/catch, whatever the outcome, because
                // failures never escape as exceptions.
                showProgressDialog()
                val response = try {
                    val responseBody = Api.coroutinesGet(
                        MallUrls.replyEvaluation(),
                        mapOf(
                            "id" to replyToId,
                            "reply" to text,
                        ),
                    )

                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(responseBody) {}.invoke(responseBody)
                    }
                    if (result.code == 700) {
                        BaseApplication.CONTEXT
                            .onTokenExpired()
                    }
                    result
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    val message = when (ex) {
                        is HttpException,
                        is ConnectException,
                        -> {
                            "网络连接异常"
                        }

                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }

                        is JsonParseException -> {
                            "数据解析异常"
                        }

                        is CancellationException -> {
                            ""
                        }

                        else -> {
                            ex.message ?: "No Message Error"
                        }
                    }
                    ZMResponse(message, 110, null)
                }
                dismissProgressDialog()
                // On success the reply is written into the local model and only that row is
                // refreshed. If no row matches replyToId, nothing changes and the keyboard stays
                // open.
                if (response.success) {
                    val index = comments.indexOfFirst {
                        it.id == replyToId
                    }
                    if (index >= 0) {
                        if (comments.size > index) {
                            val model = comments[index]
                            model.reply = text
                            adapter.notifyItemChanged(index)
                            KeyboardHeightHelper.hideKeyboard(commentEdit)
                        }
                    }
                } else {
                    // Shows the server or mapped error message. For cancellation this message is
                    // empty.
                    toast(response.message)
                }
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
