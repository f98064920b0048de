/*
 * Collects a star rating, a text review and up to nine photos for one order, then submits them as
 * an evaluation. The images list is shared with the horizontal adapter and ends with one type 1
 * "add" entry while fewer than nine photos are chosen. On submit the score and text are checked,
 * each photo is uploaded, and the returned strings are joined into one comma-separated value. That
 * value is posted with the order number, score and text, and success returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ImageBean
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.adapter.ChooseImageAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as coroutinesLaunch
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.activity_evaluate.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvaluateActivity : BaseTitleActivity(R.layout.activity_evaluate) {

    private val images = ArrayList<ImageBean>()
    private val imageAdapter by lazy { ChooseImageAdapter(images, R.mipmap.upload_9) }
    /**
     * Falls back to an empty string when the intent has no "orderNo" extra, and is sent as
     * "orderDetailNo".
     */
    private val orderNo: String by lazy { intent.getStringExtra("orderNo") ?: "" }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("立即评价")

        with(mRvList) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@EvaluateActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }

        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The remaining count is 180 minus the current length; for example, 30 typed
                // characters show 150.
                tvCount.text = "您还可以输入${180 - s.toString().length}字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                R.id.ivDelete -> {
                    images.removeAt(position)
                    // The add entry is missing only after the list was filled to nine photos.
                    // Deleting one of those nine leaves eight photos and no add entry, so a new
                    // one is appended.
                    val exists = images.any { it.type == 1 }
                    if (!exists) {
                        addPlaceholder()
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        imageAdapter.setOnItemClickListener { _, _, position ->
            val pb = images[position]
            if (pb.type == 1) {
                coroutinesLaunch() {
                    val item = ImagePickDialog.pickPhoto(supportFragmentManager)
                    // Inserting at size - 1 puts the new photo just before the add entry, which
                    // stays last.
                    images.add(images.size - 1, ImageBean(item.getFilePath()))
                    // With eight photos plus the add entry, a new photo makes ten items. The last
                    // item, the add entry, is removed, leaving nine photos and no way to add more.
                    if (images.size > 9) {
                        images.removeAt(images.size - 1)
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        tvSubmit.setOnClickListener { submit() }

        addPlaceholder()
    }

    // An item of type 1 is the "add image" entry at the end of the list
    private fun addPlaceholder() {
        images.add(ImageBean("", 1))
        imageAdapter.notifyDataSetChanged()
    }

    private fun submit() {

        val score = rbScore.rating
        if (score <= 0) {
            toast("请先打分")
            return
        }

        val detail = etContent.text.toString().trim()

        if (detail.isEmpty()) {
            toast("请输入详细描述")
            return
        }

        // Drops the add entry so that only real photo paths are uploaded.
        val pathList = images.filter {
            it.type != 1
        }

        // Kept mutable so "evaImage" can be added after the uploads finish.
        val info = mutableMapOf<String, Any>(
            "orderDetailNo" to orderNo,
            "score" to score,
            "detail" to detail,
        )

        showProgressDialog()
        coroutinesLaunch {
            // Shadows the images field inside this coroutine and holds the comma-joined upload
            // results.
            var images = ""
            if (pathList.isNotEmpty()) {
                // Images are uploaded one after another; a failed upload yields an error response
                val responses = pathList.map { item ->
                    try {
                        val body = Api.uploadParts(
                            url = MallUrls.uploadImages(),
                            listOf(item.path.toMultipartPart("picture"))
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<String>(body) {}.invoke(body)
                        }
                        // Code 700 triggers the application's token-expired handling, but the
                        // response is still returned and judged by its success flag.
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // A thrown error becomes a response with code 110 and null data, so the
                        // filter below drops it.
                        ZMResponse<String>(message, 110, null)
                    }
                }

                // Submission stops with a notice when any upload failed, and the progress dialog
                // must be closed before returning.
                val result = responses.filter {
                    it.success && !it.data.isNullOrEmpty()
                }.map { it.data ?: "" }

                // Any mismatch aborts. For example, three photos with only two non-empty results
                // show the failure notice, and nothing is posted.
                if (result.size != pathList.size) {
                    dismissProgressDialog()
                    toast("上传图片失败")
                    return@coroutinesLaunch
                } else {
                    images = result.joinToString(",")
                }
            }

            // evaImage is sent only when there are photos.
            if (images.isNotEmpty()) {
                info["evaImage"] = images
            }

            // Errors are mapped to the same messages and the same code 110 response as the
            // uploads, so failures arrive as a response instead of an exception.
            val resp = try {
                val body = Api
                    .coroutinesPost(MallUrls.addEvaluation(), info)
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<JsonElement>(message, 110, null)
            }

            // The dialog is closed before either outcome is shown.
            dismissProgressDialog()
            when (resp.success) {
                true -> {
                    toast("评价成功")
                    // Signals the calling screen that an evaluation was saved.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                false -> {
                    // For a cancellation the message is an empty string.
                    toast(resp.message)
                }
            }
        }


    }
}
