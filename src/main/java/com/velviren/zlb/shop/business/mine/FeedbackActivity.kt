/*
 * Screen for sending feedback. The user picks one option from a string-array list, enters text
 * bound through the view model, and attaches up to three images. Each image is uploaded as soon as
 * it is picked, and only the strings the server returns are kept in images. That list drives a
 * horizontal adapter, which shows one extra add slot while fewer than three are held. onConfirm
 * posts the chosen option title, the text and the joined image strings, shows the server message
 * and closes the screen on success.
 */
package com.velviren.zlb.shop.business.mine

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.invisible
import app.ext.concat as join
import app.ext.loadImage
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionDismissListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.OptionModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.adapter.ImageHolder
import com.velviren.zlb.shop.common.adapter.ImageHolderAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 意见反馈
 */
class FeedbackActivity : BaseBindingTitleActivity<ActivityFeedbackBinding>(
    R.layout.activity_feedback
), ActionDismissListener {

    private val vm by lazy { ViewModelProvider(this)[FeedbackViewModel::class.java] }
    /**
     * Every option starts unselected. onBindingReady attaches each one's inflated view to its
     * model, and the selection state lives in the model's selected flag.
     */
    private val options by lazy {
        resources.getStringArray(R.array.feedback_option).map { OptionModel(it, false) }
    }
    /**
     * Holds the strings returned by the upload calls, in display order. Adapter positions below
     * images.size map directly to these entries.
     */
    private val images by lazy { arrayListOf<String>() }
    private val maxImages = 3
    private val imageAdapter by lazy {
        object : ImageHolderAdapter() {
            override fun onDeleteClick(h: ImageHolder) {
                deleteImage(h.adapterPosition)
            }

            override fun onImageClick(h: ImageHolder) {
                onClickImage(h.adapterPosition)
            }

            override fun onBindViewHolder(holder: ImageHolder, position: Int) {
                // Positions below images.size show an uploaded image with a delete button. The one
                // remaining position is the add slot, which shows the max_3 image and hides the
                // delete button.
                if (position < images.size) {
                    holder.deleteButton.visible()
                    holder.imageView.loadImage(
                        images[position],
                        R.mipmap.place_holder,
                        R.mipmap.place_holder
                    )
                } else {
                    holder.deleteButton.invisible()
                    holder.imageView.setImageResource(R.mipmap.max_3)
                }

                val params =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Every item gets a 6 dp left margin, converted to pixels and written back into
                // the holder's existing layout params on each bind.
                params.leftMargin = dipToPx(6)
                holder.itemView.layoutParams = params
            }

            /**
             * Shows one slot more than the image count, up to the cap. 0 images give 1 item, 2
             * give 3, and 3 give 3, so the add slot disappears once three images are held.
             */
            override fun getItemCount() = minOf(maxImages, images.size + 1)
        }
    }


    override fun onBindingReady(binding: ActivityFeedbackBinding) {
        setTitle(R.string.feedback_title)

        // data binding variable ids: 2 = view model, 1 = this activity
        binding.setVariable(BR.viewModel, vm)
        binding.setVariable(BR.callback, this)
        binding.recycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = imageAdapter

        // Inflates one row per option into optContainer and stores the view on its model, so
        // selectOption can restyle it later. The click handler passes the row index.
        options.forEachIndexed { index, model ->
            val opt = layoutInflater.inflate(
                R.layout.view_option_item,
                binding.optContainer,
                false
            )
            model.view = opt
            val title = opt.findViewById<AppCompatTextView>(R.id.option_title)
            title.text = model.title
            binding.optContainer.addView(opt)
            opt.setOnClickListener { selectOption(index) }
        }
    }

    /**
     * A position equal to images.size is the add slot and uploads new photos. Any other position
     * replaces that image with one newly picked photo.
     */
    fun onClickImage(position: Int) {
        launch {
            // 点击最后一个
            if (position == images.size) {
                // Requests only as many photos as there are free slots. With 1 image held, up to 2
                // can be picked.
                val list =
                    ImagePickDialog.pickPhotos(supportFragmentManager, maxImages - images.size, "Feedback")
                // 展示进度框
                showProgressDialog()
                // map runs inline inside the coroutine, so uploads happen one after another. Each
                // failure becomes its own failed response and does not stop the remaining uploads.
                val response = list.map {
                    try {
                        val part = it.getFilePath().toMultipartPart("picture")
                        val result = Api.uploadParts(MallUrls.uploadImages(), listOf(part))
                        withContext(Dispatchers.IO) {
                            object : ResponseConverter<String>(result) {}.invoke(result)
                        }.also { res ->
                            if (res.code == 700) {
                                // A response with code 700 calls onTokenExpired on the application
                                // context. The response is still returned and handled like any
                                // other.
                                BaseApplication.CONTEXT.onTokenExpired()
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // Any exception, including cancellation, becomes a failed response with
                        // code 110 and a message chosen by exception type. The code that follows
                        // therefore still runs and the progress dialog is still dismissed.
                        ZMResponse<String>(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接异常"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }, 110, null
                        )
                    }
                }
                dismissProgressDialog()
                // Failed uploads and empty results are dropped without notice. Because of this
                // filter the empty-string fallback below never applies, and only non-empty strings
                // are appended.
                val filter = response.filter { it.success && it.data.isNullOrEmpty().not() }
                images.addAll(filter.map { it.data ?: "" })
                imageAdapter.notifyDataSetChanged()
            } else {
                val list = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "Register")
                // 展示进度框
                showProgressDialog()
                val response = try {
                    // Only the first picked photo is used. The image at position is replaced only
                    // when the upload succeeds; otherwise the old image stays.
                    val part = list[0].getFilePath().toMultipartPart("picture")
                    val result = Api.uploadParts(MallUrls.uploadImages(), listOf(part))
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<String>(result) {}.invoke(result)
                    }.also { res ->
                        if (res.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ZMResponse<String>(
                        when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }, 110, null
                    )
                }
                dismissProgressDialog()
                if (response.success) {
                    images[position] = response.data ?: ""
                    imageAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    fun deleteImage(position: Int) {
        // Checked before removal because a full list has no add slot. With 3 images, removing one
        // leaves 2 images plus a reappearing add slot at index 2, so the item count stays at 3 and
        // needs the insert notification.
        val wasFull = images.size >= maxImages
        images.removeAt(position)
        imageAdapter.notifyItemRemoved(position)
        if (wasFull) {
            imageAdapter.notifyItemInserted(maxImages - 1)
        }
    }

    /**
     * Single choice: marks the row at index as selected and clears every other row. It updates
     * both the title view and the model flag that onConfirm reads.
     */
    fun selectOption(index: Int) {
        options.forEachIndexed { i, opt ->
            val title = opt.view?.findViewById<AppCompatTextView>(R.id.option_title)
            title?.isSelected = i == index
            opt.selected = i == index
        }
    }

    override fun onConfirm() {
        // Returns before any network work when no option is selected. The text falls back to an
        // empty string when the input is null.
        val option = options.firstOrNull { it.selected } ?: run {
            toast("请选择反馈的问题点")
            return
        }
        val content = vm.input.value ?: ""
        // All uploaded image strings are sent together as one comma-separated value.
        val imageString = images.join(",")
        launch {
            // 展示进度框
            showProgressDialog()
            val response = try {
                val result = Api.coroutinesPost(
                    MallUrls.addFeedback(),
                    mapOf(
                        "feedImage" to imageString,
                        "userId" to Api.refreshToken,
                        "content" to content,
                        "template" to option.title
                    ),
                    true,
                    true
                )
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(result) {}.invoke(result)
                }.also {
                    if (it.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Exceptions are mapped the same way as for image uploads, so a failure still
                // reaches the toast and leaves the screen open.
                ZMResponse<Any>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null
                )
            }
            dismissProgressDialog()
            // The server or error message is shown for both outcomes. The screen closes only on
            // success, so after a failure the user can edit the form and confirm again.
            toast(response.message)
            if (response.success) {
                finish()
            }
        }
    }
}
