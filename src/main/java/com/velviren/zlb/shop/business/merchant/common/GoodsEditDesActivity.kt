/*
 * An activity that edits a product's detail description as an ordered list of text and image
 * blocks in a RecyclerView. The adapter displays the shared `models` list directly, so every
 * insert or removal changes that list first and then notifies the adapter at the same index.
 * Adapter callbacks open an edit dialog, delete a block after confirmation, or insert empty text
 * blocks or uploaded images above or below a given block. New images come from doGetImage, which
 * picks one photo, uploads it and returns its URL and aspect ratio. The "des" extra seeds the list
 * on start, and the title-bar save action turns the list into JSON and returns it under the same
 * key.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchSafe
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.ui.ImageUtils
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.GoodsHelper
import app.media.picker.Image as ImageItem
import app.order.detail.goods.GoodsDesCallback
import app.merchant.goods.desc.edit.GoodsDescEditCallback
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantGoodsDesEditAdapter
import com.velviren.zlb.shop.business.merchant.dialog.DesEditDialog
import com.velviren.zlb.shop.business.model.H5Model
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class GoodsEditDesActivity :
    BaseTitleActivity(R.layout.activity_merchant_description_edit),
    GoodsDesCallback,
    GoodsDescEditCallback {

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler) }
    private val confirmButton: AppCompatButton by lazy { findViewById(R.id.confirm_button) }

    /**
     * Backing list owned by this activity and handed to the adapter. Its order is the order of
     * blocks in the saved description.
     */
    val models = ArrayList<GoodsDesEditViewModel>()
    private val adapter by lazy { MerchantGoodsDesEditAdapter(models, this) }

    override fun onEdit(vm: GoodsDesEditViewModel) {
        val dialog = DesEditDialog()
        dialog.configure(this, vm)
        dialog.show(supportFragmentManager, "DesDialog")
    }

    override fun onDelete(vm: GoodsDesEditViewModel) {
        launchSafe {
            // Suspends until the confirmation dialog closes. Only a true result removes the block.
            val result = CommonDialogFragment.show(supportFragmentManager, "DeleteDialog") { _, contentTv, _, _ ->
                contentTv.text = "确定要删除吗?"
            }
            if (result) {
                // A block missing from the list gives -1, which the range check rejects. Example:
                // with three blocks and vm at index 1, index 1 is removed and notified.
                val index = models.indexOf(vm)
                if (index in 0 until models.size) {
                    models.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }
        }
    }

    override fun addImageBottom(c: GoodsDesEditViewModel?) {
        launchSafe {
            // A null result means the pick or upload failed, so nothing is inserted.
            doGetImage()?.let { (url, rate) ->
                val model = GoodsDesEditViewModel(true)
                model.ratio = rate
                model.imageUrl.value = url
                // A null or absent anchor gives -1, so the uploaded image is not inserted.
                val index = models.indexOf(c)
                if (index in 0 until models.size) {
                    // Example: an anchor at index 2 puts the new image at 3, directly below it.
                    val position = index + 1
                    models.add(position, model)
                    adapter.notifyItemInserted(position)
                }
            }
        }
    }

    override fun addImageTop(c: GoodsDesEditViewModel?) {
        launchSafe {
            doGetImage()?.let { (url, rate) ->
                val model = GoodsDesEditViewModel(true)
                model.ratio = rate
                model.imageUrl.value = url
                val index = models.indexOf(c)
                if (index in 0 until models.size) {
                    // Inserting at the anchor's own index pushes the anchor down, so the image
                    // appears above it.
                    models.add(index, model)
                    adapter.notifyItemInserted(index)
                }
            }
        }
    }

    override fun onSave(model: GoodsDesEditViewModel?) {
        // Inserts an empty non-image block directly below the given one.
        val newModel = GoodsDesEditViewModel(false)
        val index = models.indexOf(model)
        if(index in 0 until models.size){
            val position = index + 1
            models.add(position, newModel)
            adapter.notifyItemInserted(position)
        }
    }

    override fun onPublish(model: GoodsDesEditViewModel?) {
        // Same as onSave, but the empty block goes at the anchor's index, which places it above.
        val newModel = GoodsDesEditViewModel(false)
        val index = models.indexOf(model)
        if(index in 0 until models.size){
            models.add(index, newModel)
            adapter.notifyItemInserted(index)
        }
    }

    // Picks one image, uploads it and returns its URL together with its aspect ratio.
    suspend fun doGetImage(): Pair<String, Double>? {
        val list = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "ImagePick")
        // The progress dialog appears only after a photo has been picked, and is dismissed whether
        // the upload succeeds or fails.
        showProgressDialog()
        val imageItem: ImageItem = list[0]
        val response: ZMResponse<String> = try {
            val api = MallUrls.uploadImages()
            val part = imageItem.getFilePath().toMultipartPart("picture")
            val body = Api.uploadParts(api, listOf(part))
            // The response is converted on the IO dispatcher.
            val result = withContext(Dispatchers.IO) {
                object : ResponseConverter<String>(body) {}.invoke(body)
            }
            // Code 700 triggers the token-expired handler, but the response is still returned and
            // judged below.
            if (result.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure becomes a user-facing message: a network error, a timeout or a parse
            // error. Cancellation gets an empty message.
            val message = when (e) {
                is ApiException -> "网络连接异常"
                is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The fallback response carries no data, so the success check below always fails for
            // it.
            ZMResponse<String>(message, 110, null)
        }
        dismissProgressDialog()
        // Both the success flag and a non-empty URL are required. The aspect ratio is read from
        // the local file, not from the uploaded copy.
        return if (response.success && !response.data.isNullOrEmpty()) {
            val rate = ImageUtils.getAspectRatio(imageItem.getFilePath())
            (response.data ?: "") to rate
        } else {
            toast(response.message)
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("详细介绍")
        // A missing or empty extra leaves the list empty.
        intent.getStringExtra("des")?.let {
            if (it.isNotEmpty()) {
                val model = GoodsHelper.parseH5Models(it)
                models.addAll(model.orEmpty().map { h5Model ->
                    val des = GoodsDesEditViewModel(h5Model.isImage)
                    des.imageUrl.value = h5Model.url
                    des.ratio = h5Model.rate
                    des.content.value = h5Model.text
                    des
                })
                adapter.notifyDataSetChanged()
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        tvRight.setTextColor(Color.parseColor("#FE7100"))
        tvRight.text = "保存"
        tvRight.setOnClickListener {
            // Each block's constructor flag, read back as isEditable, is stored as isImage. Null
            // text is saved as an empty string.
            val list = models.map { vm ->
                val model = H5Model()
                model.isImage = vm.isEditable
                model.url = vm.imageUrl.value
                model.rate = vm.ratio
                model.text = (vm.content.value ?: "").toString()
                model
            }
            val json = Gson().toJson(list)
            setResult(RESULT_OK, Intent().putExtra("des", json))
            finish()
        }
        confirmButton.setOnClickListener {
            launchSafe {
                // The confirm button appends a new image at the end of the list, so the notified
                // position is size - 1.
                doGetImage()?.let { (url, rate) ->
                    val model = GoodsDesEditViewModel(true)
                    model.ratio = rate
                    model.imageUrl.value = url
                    models.add(model)
                    adapter.notifyItemInserted(models.size - 1)
                }
            }
        }
    }

}
