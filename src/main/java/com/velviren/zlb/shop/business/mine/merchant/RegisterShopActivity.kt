/*
 * Runs a shop registration form whose editability depends on a review state held in
 * RegisterShopViewModel: 0 allows editing and submitting, while 1 and 2 refill the form from a
 * MerchantModel passed in the intent as JSON. Up to three certificate images live in the view
 * model's list, and a horizontal adapter reads that list and the state on every bind. Picking a
 * photo uploads it at once, and only the returned string is kept, either in the image list or in
 * verifyCode. onConfirm posts the stored values when the state is 0, and turns state 2 back into 0
 * so the user can edit again.
 */
package com.velviren.zlb.shop.business.mine.merchant

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.MerchantModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.adapter.ImageHolder
import com.velviren.zlb.shop.common.adapter.ImageHolderAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.databinding.ActivityRegisterShopBinding
import com.ralbefen.mall.R
import app.base.BaseApplication
import app.ext.dip as dipToPx
import app.ext.finishWithOk
import app.ext.invisible
import app.ext.concat as join
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.loadImage
import app.ext.toRequestBody as toMultipartPart
import app.ext.ResponseConverter
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.media.picker.Image as ImageItem
import app.merchant.goods.action.refresh.RefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.min

class RegisterShopActivity : BaseBindingTitleActivity<ActivityRegisterShopBinding>(layoutId = R.layout.activity_register_shop),
    RefreshListener {

    private val viewModel: RegisterShopViewModel by lazy {
        ViewModelProvider(this)[RegisterShopViewModel::class.java]
    }
    private val oldMerchant: MerchantModel by lazy {
        // Parsed lazily, so the JSON extra is only read when fillFromOldData first runs, which
        // happens only for states 1 and 2.
        Gson().fromJson(intent.getStringExtra("oldData") ?: "", MerchantModel::class.java)
    }

    private val maxCount = 3
    /**
     * A getter, not a copy: every add, remove or replace here changes the view model's list, so
     * images survive activity recreation.
     */
    private val imagePaths get() = viewModel.certificateImages

    override fun onBindingReady(binding: ActivityRegisterShopBinding) {
        setTitle(R.string.shop_register)
        // The state comes from the intent and defaults to 0, the editable state. States 1 and 2
        // refill the form from the previous application data. The extra is taken once, so a
        // recreated screen keeps the state its view model already holds.
        if (intent.hasExtra("state")) {
            viewModel.reviewState.value = intent.getIntExtra("state", 0)
            intent.removeExtra("state")
        }
        // The when has no branch for 0, so switching back to editing keeps the current form values
        // and only redraws the list.
        viewModel.reviewState.observeWith(this) { state ->
            when (state) {
                1 -> {
                    binding.submitText.setTextColor(Color.parseColor("#06C461"))
                    binding.submitText.setBackgroundColor(Color.parseColor("#1406C461"))
                    fillFromOldData()
                }
                2 -> {
                    binding.submitText.setTextColor(Color.parseColor("#FE7100"))
                    binding.submitText.setBackgroundColor(Color.parseColor("#12FE7100"))
                    fillFromOldData()
                }
            }
            // Item count and delete-button visibility both depend on the state, so the whole list
            // must be redrawn after any state change.
            imageAdapter.notifyDataSetChanged()
        }
        // data binding variables
        binding.setVariable(BR.viewModel, viewModel)
        // The layout receives this activity as its callback, so its handlers can reach onConfirm
        // and onRefreshStart.
        binding.setVariable(BR.callback, this)
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = imageAdapter
    }

    private val imageAdapter: ImageHolderAdapter by lazy {
        object : ImageHolderAdapter() {

            override fun onDeleteClick(holder: ImageHolder) {
                // Deleting and replacing images is ignored in any state other than 0.
                if (viewModel.reviewState.value == 0) {
                    removeImage(holder.adapterPosition)
                }
            }

            override fun onImageClick(holder: ImageHolder) {
                if (viewModel.reviewState.value == 0) {
                    onClickImage(holder.adapterPosition)
                }
            }

            override fun onBindViewHolder(holder: ImageHolder, position: Int) {
                // Positions past the last image are the add slot, which shows a fixed placeholder
                // and never a delete button.
                if (position < imagePaths.size) {
                    if (viewModel.reviewState.value != 0) {
                        holder.deleteButton.visibility = View.INVISIBLE
                    } else {
                        visible(holder.deleteButton)
                    }
                    loadImage(holder.imageView, imagePaths[position], R.mipmap.place_holder, R.mipmap.place_holder)
                } else {
                    invisible(holder.deleteButton)
                    holder.imageView.setImageResource(R.mipmap.max_3)
                }

                val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
                lp.leftMargin = dipToPx(6)
                holder.itemView.layoutParams = lp
            }

            override fun getItemCount(): Int {
                // In state 0 one extra add slot is shown until the limit is reached. For example,
                // 2 images give min(3, 3) = 3 items, the last one being the add slot, and 3 images
                // also give 3 items with no add slot. In other states only the images are shown.
                return if (viewModel.reviewState.value == 0) min(maxCount, imagePaths.size + 1) else imagePaths.size
            }

        }
    }

    fun removeImage(index: Int) {
        // When the list was full, no add slot was shown. For example, with 3 images, removing
        // index 1 leaves 2, so item 1 is removed and a new add slot is inserted at position 2.
        val wasFull = imagePaths.size >= maxCount
        imagePaths.removeAt(index)
        imageAdapter.notifyItemRemoved(index)
        if (wasFull) {
            imageAdapter.notifyItemInserted(imagePaths.size)
        }
    }

    /**
     * Always returns a response and never throws: any failure, coroutine cancellation included,
     * becomes a response with code 110, null data and a message chosen by exception type, with an
     * empty message for cancellation.
     */
    private suspend fun uploadImage(item: ImageItem): ZMResponse<String> {
        return try {
            val response = Api.uploadParts(MallUrls.uploadImages(), listOf(item.getFilePath().toMultipartPart("picture")))
            val data = withContext(Dispatchers.IO) {
                object : ResponseConverter<String>(response) {}.invoke(response)
            }
            // A 700 code triggers the app's token-expiry handling, but the response is still
            // returned to the caller.
            if (data.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            data
        } catch (e: Throwable) {
            e.printStackTrace()
            val message = when (e) {
                is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<String>(message, 110, null)
        }
    }

    fun onClickImage(index: Int) {
        launchCoroutine {
            // An index equal to the list size is the add slot, so the picker is limited to the
            // free slots. For example, with 1 image it allows up to 3 - 1 = 2 photos.
            if (index == imagePaths.size) {
                val items = ImagePickDialog.pickPhotos(supportFragmentManager, maxCount - imagePaths.size, "Register")
                showProgressDialog()
                // The uploads run one after another inside map. Any that fail or return empty data
                // are dropped without a message, so fewer images than were picked can be added.
                val result = items.map {
                    uploadImage(it)
                }
                val strings = result.filter {
                    it.success && !it.data.isNullOrEmpty()
                }.map {
                    it.data.orEmpty()
                }
                imagePaths.addAll(strings)
                dismissProgressDialog()
                imageAdapter.notifyDataSetChanged()
            } else {
                val items = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "Register")
                showProgressDialog()
                // Replacing an existing image picks one photo. If the upload fails, the old path
                // stays in place.
                val result = uploadImage(items[0])
                dismissProgressDialog()
                if (result.success && !result.data.isNullOrEmpty()) {
                    imagePaths[index] = result.data.orEmpty()
                    imageAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onRefreshStart() {
        launchCoroutine {
            // Picks one photo for the license field. The upload result becomes verifyCode, which
            // onConfirm sends as "certificate".
            val items = ImagePickDialog.pickPhotos(supportFragmentManager,  1)
            showProgressDialog()
            val result = uploadImage(items[0])
            dismissProgressDialog()
            if (result.success) {
                // On success, null data also replaces verifyCode, and then onConfirm returns
                // without submitting until another upload succeeds.
                viewModel.verifyCode.value = result.data
            }
        }
    }


    private fun fillFromOldData() {
        val data = oldMerchant
        viewModel.apply {
            storeName.value = data.merchantName
            contactPhone.value = data.linkman
            businessLicense.value = data.linkPhone
            verifyCode.value = data.businessLicense
            addressInput.value = data.applyDes
            // The reason shown for a refused application falls back to an empty string when
            // auditMark is null.
            refuseReason.value = data.auditMark ?: ""
        }
        // Each non-empty comma-separated entry becomes one image path, replacing any already present.
        data.otherDetails?.split(",")?.filter { it.isNotEmpty() }?.let {
            imagePaths.clear()
            imagePaths.addAll(it)
        }
    }

    /**
     * 提交
     */
    override fun onConfirm() {
        if (viewModel.reviewState.value == 0) {
            // If any required value is null, the method returns without feedback. Only applyDes
            // may be missing, and it is sent as an empty string.
            val merchantName = viewModel.storeName.value ?: return
            val linkman = viewModel.contactPhone.value ?: return
            val linkPhone = viewModel.businessLicense.value ?: return
            val applyDes = viewModel.addressInput.value ?: ""
            val businessLicense = viewModel.verifyCode.value ?: return
            // The images are sent as one comma-separated string, the same separator that
            // fillFromOldData splits on.
            val otherDetails = imagePaths.join(",")
            launchCoroutine {
                showProgressDialog()
                val result = try {
                    val response =
                        Api.coroutinesPost(
                            MallUrls.editMerchantInfo(),
                            mapOf(
                                "merchantName" to merchantName,
                                "contact" to linkman,
                                "contactPhone" to linkPhone,
                                "mark" to applyDes,
                                "certificate" to businessLicense,
                                "other" to otherDetails,
                                "userId" to Api.refreshToken,
                            ),
                            asJson = true,
                            checkToken = true
                        )
                    // The response is converted on the IO dispatcher. Errors are then mapped into
                    // the same ZMResponse form as in uploadImage, so the code below only checks
                    // success.
                    val data = withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(response) {}.invoke(response)
                    }
                    if (data.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    data
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38"
                        is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                        is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<Any>(message, 110, null)
                }
                dismissProgressDialog()
                // On success the result screen opens and this one finishes with an OK result; on
                // failure the response message is shown as a toast.
                if (result.success) {
                    startActivity(Intent(this, RegisterShopSuccessActivity::class.java))
                    finishWithOk()
                } else {
                    toast(result.message)
                }
            }
        } else if (viewModel.reviewState.value == 2) {
            // Setting state 0 fires the observer, which redraws the list with delete buttons and
            // the add slot. The next confirm then submits. State 1 has no confirm action.
            viewModel.reviewState.value = 0
        }
    }

}
