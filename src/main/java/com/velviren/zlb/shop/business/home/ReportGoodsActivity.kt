/*
 * Lets a user report a goods item with a written reason of at least 15 characters and up to three
 * photos, then posts the report. The goods and merchant ids come from the launching intent. The
 * photo list is shared by the adapter and the click handlers, and holds chosen photos plus one
 * trailing add-button entry of type 1 while fewer than three are chosen. On submit, every chosen
 * photo is uploaded first, and the report is posted only if all uploads returned a URL.
 */
package com.velviren.zlb.shop.business.home

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.ImageBean
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.adapter.ChooseImageAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launch
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ReportGoodsActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_report_goods) {
    /**
     * A missing extra becomes an empty string, which is still sent in the report parameters.
     */
    private val goodsId: String by lazy { intent.getStringExtra("gid") ?: "" }
    private val merchantId: String by lazy { intent.getStringExtra("mid") ?: "" }

    private val images = ArrayList<ImageBean>()
    /**
     * The adapter reads the same list that the click handlers change, so each change must be
     * followed by a notify call.
     */
    private val imageAdapter by lazy { ChooseImageAdapter(images, com.ralbefen.mall.R.mipmap.upload_3) }

    /**
     * Appends the add-button placeholder, which has an empty path and type 1, at the end of the
     * list.
     */
    private fun addAddButton() {
        images.add(ImageBean("", 1))
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Maps a failed call to a message for the toast: network, timeout and parse errors get fixed
     * texts, and any other error uses its own message.
     */
    private fun errorMessageOf(e: Throwable): String = when (e) {
        is HttpException, is ConnectException -> "网络连接异常"
        is SocketTimeoutException -> "网络连接超时"
        is JsonParseException -> "数据解析异常"
        is CancellationException -> ""
        else -> e.message ?: "No Message Error"
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
        // The length is counted after trimming, so surrounding spaces do not count toward the 15
        // characters.
        if (content.length < 15) {
            this.toast("请输入15字以上的举报原因")
            return
        }

        // Drops the add-button placeholder so that only real photos are uploaded.
        val items = images.filter { it.type != 1 }

        launch {
            //上传图片
            val imgUrls = if (items.isNotEmpty()) {
                // Uploads run one after another, because each one waits for its IO call before the
                // next starts; each sends the file as a single part named "picture".
                val results = items.map { imageBean ->
                    val response = runCatching {
                        val call = Api.uploadParts(
                            MallUrls.uploadImages(),
                            listOf(imageBean.path.toMultipartPart("picture"))
                        )
                        val result = withContext(Dispatchers.IO) {
                            object : ResponseConverter<String>(call) {}.invoke(call)
                        }
                        // Code 700 triggers onTokenExpired, but the response is still returned and
                        // handled as usual.
                        if (result.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        result
                    }.getOrElse { e ->
                        e.printStackTrace()
                        // A thrown error becomes a response with code 110 and no data, so it is
                        // filtered out of the URLs like a failed upload.
                        ZMResponse<String>(errorMessageOf(e), 110, null)
                    }
                    return@map response
                }

                // The report stops when any upload failed, so every chosen image is sent or none
                // is. For example, URLs "a" and "b" become "a,b".
                val urls = results.filter { it.success && !it.data.isNullOrEmpty() }.mapNotNull { it.data }
                if (urls.size != items.size) {
                    this@ReportGoodsActivity.toast("上传图片失败")
                    return@launch
                }
                urls.joinToString(",")
            } else ""

            //提交数据
            val params = hashMapOf(
                "detail" to content,
                "goodsId" to goodsId,
                "merchantId" to merchantId,
                "userId" to Api.refreshToken
            )

            // With no photos, imgUrls is empty and the repImage key is left out.
            if (imgUrls.isNotEmptyString()) {
                params["repImage"] = imgUrls
            }

            val response = runCatching {
                val call = Api.coroutinesPost(MallUrls.addUserReport(), params)
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(call) {}.invoke(call)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            }.getOrElse { e ->
                e.printStackTrace()
                ZMResponse<JsonElement>(errorMessageOf(e), 110, null)
            }
            // On success, the activity returns RESULT_OK to its caller and closes; otherwise it
            // shows the server's message or the mapped error text.
            if (response.success) {
                this@ReportGoodsActivity.toast("举报成功")
                setResult(Activity.RESULT_OK)
                finish()
            }else{
                this@ReportGoodsActivity.toast(response.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("举报")

        findViewById<RecyclerView>(R.id.mRvList).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                this@ReportGoodsActivity, LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = imageAdapter
        }

        findViewById<EditText>(R.id.etContent).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    findViewById<TextView>(R.id.tvCount).apply {
                        // The counter shows the trimmed length out of 240; this code does not
                        // enforce the 240 limit.
                        text = "${s.toString().trim().length}/240"
                    }
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            }
        )

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.ralbefen.mall.R.id.ivDelete -> {
                    // If the add button had been removed because three photos were chosen,
                    // deleting one brings it back at the end of the list.
                    images.removeAt(position)
                    if (images.find { it.type == 1 } == null) {
                        addAddButton()
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        imageAdapter.setOnItemClickListener { _, _, position ->
            val item = images[position]
            if (item.type == 1) {
                // pickPhoto suspends until the dialog returns a photo, so the list is changed only
                // after a pick.
                launch {
                    val imageItem =ImagePickDialog.pickPhoto(supportFragmentManager)
                    // New photos go just before the trailing add button. For example, [p1, p2,
                    // add] becomes [p1, p2, p3, add], and the size of 4 then removes the add
                    // button.
                    images.add(images.size - 1, ImageBean(imageItem.getFilePath()))
                    if (images.size > 3) {
                        //删除按钮
                        images.removeAt(images.size - 1)
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            submit()
        }

        // Seeds the empty list with the add button, so the user has something to tap.
        addAddButton()
    }

}
