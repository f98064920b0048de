/*
 * Abstract base activity for a merchant form that creates or edits a goods item, with subclasses
 * supplying the view model that holds all form state. onBindingReady binds the layout, sets up the
 * image and video delegates, registers observers and, in edit mode, ends by calling fillData,
 * which loads the item by its "id" and "goodsType" extras and writes it into the view model. The
 * image and video pickers upload the chosen file and store the returned URL in view model fields,
 * and observers push those URLs to the delegates. The banner grid reads viewModel.introImages
 * directly, so every change to that list is followed by a manual adapter notification. SKU lists
 * come back through onActivityResult via GoodsHelper.cache, and buildSubmitParams checks the view
 * model fields in a fixed order before turning them into the request map.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralbefen.mall.R
import app.base.BaseApplication
import app.ext.gone
import app.ext.isNotEmptyString
import app.ext.concat as join
import app.ext.runInLifeCycle as launchSafely
import app.ext.loadImage
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.ext.visible
import com.velviren.core.network.ZMResponse
import app.mall.api.Api
import app.mall.api.MallUrls
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import com.velviren.zlb.shop.business.model.MerchantRiceGoods
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.adapter.ImageHolder
import com.velviren.zlb.shop.common.adapter.ImageHolderAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.config.zmObserve as observeValue
import com.velviren.zlb.shop.databinding.ActivityMerchantEditGoodsBinding
import app.media.picker.GlideImageLoader as ImageAdapterInitializer
import app.merchant.goods.GoodsHelper
import app.order.detail.goods.GoodsEditState as GoodsEditSku
import app.order.detail.goods.GoodsImageHolder
import app.order.detail.goods.GoodsSkuCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Implements GoodsSkuCallback; the overrides here (toggleSingleSku, onClassA, onClassB, onEditDes,
 * onSpecClick) become reachable from the layout once onBindingReady binds this activity as
 * BR.callback.
 */
abstract class GoodsEditActivity : BaseBindingTitleActivity<ActivityMerchantEditGoodsBinding>(R.layout.activity_merchant_edit_goods), GoodsSkuCallback {


    /**
     * Shared form state that every method reads and writes; it must be available before
     * onBindingReady runs, because that method binds it and registers observers on it.
     */
    abstract val viewModel: GoodsEditViewModel

    /**
     * Returns null when the "id" extra is missing; fillData reads the same extra directly rather
     * than calling this.
     */
    fun getGoodsId(): String? = intent.getStringExtra("id")

    /**
     * A missing extra becomes "", which is not "NormalGoods", so the title and price unit take the
     * non-"NormalGoods" wording.
     */
    fun getGoodsType(): String {
        return intent.getStringExtra("goodsType") ?: ""
    }

    /**
     * 是否为编辑模式。
     */
    val isEditMode: Boolean
        get() = intent.getBooleanExtra("isEdit", false)

    /**
     * The delegates are created lazily on first use, which needs binding to exist; onBindingReady
     * is the first method to touch them.
     */
    val mainPageDelegate by lazy {
        GoodsImageHolder(binding.mainPage)
    }
    val videoDelegate by lazy {
        GoodsImageHolder(binding.mainVideo)
    }
    val attrImgDelegate by lazy {
        GoodsImageHolder(binding.attrImg)
    }
    /**
     * Grid adapter over viewModel.introImages that adds one trailing upload cell until nine images
     * are present; clicks report absoluteAdapterPosition, which equals the image index for image
     * cells and equals introImages.size for the upload cell.
     */
    val imageAdapter: ImageHolderAdapter by lazy {
        object : ImageHolderAdapter() {
            override fun onDeleteClick(holder: ImageHolder) {
                removeGoodsBanner(holder.absoluteAdapterPosition)
            }

            override fun onImageClick(holder: ImageHolder) {
                onGoodsBanner(holder.absoluteAdapterPosition)
            }

            override fun onBindViewHolder(holder: ImageHolder, position: Int) {
                val dataSet = viewModel.introImages
                val itemCount = dataSet.size
                // Any position past the last image is the upload cell. Example: with 4 images
                // itemCount is 5, and position 4 falls outside 0 until 4, so it shows upload_9 and
                // hides the delete button.
                if (position !in 0 until itemCount) {
                    holder.deleteButton.gone()
                    holder.imageView.setImageResource(R.mipmap.upload_9)
                } else {
                    holder.deleteButton.visible()
                    holder.imageView.loadImage(dataSet[position], R.mipmap.place_holder, R.mipmap.place_holder)
                }
                // Sets the left margin to 0 on every bind, whatever margin the item layout or a
                // previous bind left on the recycled view.
                holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    leftMargin = 0
                }
            }

            /**
             * Images plus one upload cell, capped at nine: 8 images give 9 cells including the
             * upload cell, while 9 images give 9 cells and no upload cell.
             */
            override fun getItemCount() = minOf(9, viewModel.introImages.size + 1)
        }
    }

    override fun toggleSingleSku() {
        // A null multiSku counts as single, so the first toggle from null switches to multi-SKU
        // (true).
        viewModel.multiSku.value = viewModel.multiSku.value != true
    }

    /** 校验表单并组装提交参数，校验失败时提示并返回 null。 */
    fun buildSubmitParams(): HashMap<String, Any>? {
        val params = HashMap<String, Any>()
        val classAId = viewModel.classAId.value
        if (classAId.isNullOrEmpty()) {
            toast("请选择一级分类")
            return null
        }
        params["classifyIdOne"] = classAId
        val classBId = viewModel.classBId.value
        if (classBId.isNullOrEmpty()) {
            toast("请选择二级分类")
            return null
        }
        params["classifyIdTwo"] = classBId
        val goodsName = viewModel.goodsName.value ?: ""
        if (goodsName.isEmpty()) {
            toast("请填写商品名称")
            return null
        }
        val mainImage = viewModel.mainImage.value ?: ""
        if (mainImage.isEmpty()) {
            toast("请上传商品主图")
            return null
        }
        params["goodsName"] = goodsName
        params["goodsImage"] = mainImage
        params["appIntroH5"] = viewModel.des.value ?: ""
        params["introImage"] = viewModel.introImages.join(",")
        params["nowEditPlatform"] = 2
        params["singleSku"] = viewModel.multiSku.value == false
        params["videoPath"] = viewModel.videoUrl.value ?: ""
        // The single-SKU branch runs when multiSku is false or null; it builds exactly one SKU map
        // from the single* fields and returns with a one-element goodsSkus list.
        if (viewModel.multiSku.value != true) {
            val sku = HashMap<String, Any?>()
            if (viewModel.singleAttr.value.isNullOrEmpty()) {
                toast("请填写商品规格")
                return null
            }
            sku["grepName"] = viewModel.singleAttr.value ?: ""
            // Stock must parse as a positive Int: "5" passes, while "0", "-3", "2.5" and "abc"
            // fail; the original string, not the parsed number, is what goes into the map.
            if (viewModel.singleStock.value.isNullOrEmpty() ||
                (viewModel.singleStock.value.toString().toIntOrNull() ?: 0) <= 0
            ) {
                toast("请填写商品库存")
                return null
            }
            sku["stock"] = viewModel.singleStock.value ?: ""
            // Price must parse as a Double above zero: "0.01" passes, "0" and "abc" fail; the map
            // again receives the original string.
            if (viewModel.singlePrice.value.isNullOrEmpty() ||
                (viewModel.singlePrice.value.toString().toDoubleOrNull() ?: 0.0) <= 0
            ) {
                toast("请填写商品售价")
                return null
            }
            sku["sellCost"] = viewModel.singlePrice.value ?: ""
            if (viewModel.singleAttrImg.value.isNullOrEmpty()) {
                toast("请上传规格图片")
                return null
            }
            sku["imgUrl"] = viewModel.singleAttrImg.value ?: ""
            params["goodsSkus"] = listOf(sku)
            return params
        }
        // In multi-SKU mode the SKUs come only from the spec flow that fills viewModel.skus, so an
        // empty list blocks submission.
        if (viewModel.skus.isEmpty()) {
            toast("请添加商品规格")
            return null
        }
        // Each GoodsEditSku becomes one map built from its spec pairs: for two pairs, grepName
        // joins the two second titles with ";", specGrep joins the second keys with "," and
        // specIds joins the first keys with ",", all in pair order.
        params["goodsSkus"] = viewModel.skus.map { editSku ->
            val sku = HashMap<String, Any?>()
            sku["grepName"] = editSku.specs.map { it.second.title }.join(";")
            sku["specGrep"] = editSku.specs.map { it.second.key }.join(",")
            sku["specIds"] = editSku.specs.map { it.first.key }.join(",")
            sku["stock"] = editSku.stock
            sku["sellCost"] = editSku.price
            sku["imgUrl"] = editSku.imgUrl
            sku
        }
        return params
    }

    /** 编辑模式下按商品类型拉取详情并回填表单。 */
    fun fillData() {
        // Both branches below share the same fetch, parse and fill steps and differ only in the
        // detail URL and the model type; the request URL is the detail path with the raw id
        // appended.
        launchSafely {
            val id = intent.getStringExtra("id")
            val goodsType = intent.getStringExtra("goodsType")
            showProgressDialog()
            if (goodsType == "NormalGoods") {
                // Every thrown exception becomes a ZMResponse carrying code 110 and a message
                // chosen by exception type, so the code after the try only has to check
                // response.success.
                val response = try {
                    val body = Api.coroutinesGet(MallUrls.mallGoodsDetail() + id, emptyMap())
                    // The network call runs first, then the body is read and parsed on
                    // Dispatchers.IO so the string read and Gson work stay off the main thread.
                    withContext(Dispatchers.IO) {
                        Gson().fromJson<ZMResponse<MerchantEditGoods>>(
                            body.string(),
                            object : TypeToken<ZMResponse<MerchantEditGoods>>() {}.type
                        )
                    }.also { data ->
                        // code=700 时会话过期
                        if (data.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val msg = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<MerchantEditGoods>(msg, 110, null)
                }
                dismissProgressDialog()
                // A failed load shows the message and closes the screen, so an edit screen never
                // stays open over an empty form; a success with null data leaves the form
                // unchanged.
                if (response.success) {
                    response.data?.let { data ->
                        viewModel.goodsId = id ?: ""
                        // multiSku becomes true only when the server sends singleSku as false; a
                        // null singleSku yields single-SKU mode.
                        viewModel.multiSku.value = data.singleSku == false
                        viewModel.classAId.value = data.classifyIdOne.toString()
                        viewModel.classAName.value = data.classifyIdOneName
                        viewModel.classBId.value = data.classifyIdTwo.toString()
                        viewModel.classBName.value = data.classifyIdTwoName
                        viewModel.goodsName.value = data.goodsName
                        viewModel.mainImage.value = data.goodsImage
                        // The list is cleared before refilling, and empty pieces from the split
                        // are dropped: "a.jpg,,b.jpg" yields two images, while "" yields none and
                        // the adapter is not notified.
                        viewModel.introImages.clear()
                        data.introImage?.split(",")?.filter { it.isNotEmpty() }?.let { images ->
                            if (images.isNotEmpty()) {
                                viewModel.introImages.addAll(images)
                                imageAdapter.notifyDataSetChanged()
                            }
                        }
                        viewModel.videoUrl.value = data.videoPath
                        viewModel.des.value = data.appIntroH5
                        if (viewModel.multiSku.value == false) {
                            // Single-SKU mode reads only the first SKU; a missing SKU list leaves
                            // the single* fields as they were.
                            data.goodsSkus?.firstOrNull()?.let { sku ->
                                viewModel.singleAttrImg.value = sku.imgUrl
                                viewModel.singleAttr.value = sku.grepName
                                viewModel.singlePrice.value = sku.sellCost?.toString()
                                viewModel.singleStock.value = sku.stock.toString()
                            }
                        } else {
                            viewModel.skus.clear()
                            // Multi-SKU mode rebuilds the edit list from the server SKUs and
                            // specs, then recomputes the summary text from that list.
                            viewModel.skus.addAll(GoodsHelper.buildEditSkus(data.goodsSkus, data.goodsSpecs))
                            viewModel.skuDesc.value = GoodsHelper.summary(viewModel.skus)
                        }
                    }
                } else {
                    toast(response.message)
                    finish()
                }
            } else if (goodsType == "RiceGoods") {
                // Same steps as the NormalGoods branch, against the rice goods detail URL and
                // parsed as MerchantRiceGoods.
                val response = try {
                    val body = Api.coroutinesGet(MallUrls.riceGoodsNewDetail() + id, emptyMap())
                    withContext(Dispatchers.IO) {
                        Gson().fromJson<ZMResponse<MerchantRiceGoods>>(
                            body.string(),
                            object : TypeToken<ZMResponse<MerchantRiceGoods>>() {}.type
                        )
                    }.also { data ->
                        // code=700 时会话过期
                        if (data.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val msg = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<MerchantRiceGoods>(msg, 110, null)
                }
                dismissProgressDialog()
                if (response.success) {
                    response.data?.let { data ->
                        viewModel.goodsId = id ?: ""
                        viewModel.multiSku.value = data.singleSku == false
                        viewModel.classAId.value = data.classifyIdOne.toString()
                        viewModel.classAName.value = data.classifyIdOneName
                        viewModel.classBId.value = data.classifyIdTwo.toString()
                        viewModel.classBName.value = data.classifyIdTwoName
                        viewModel.goodsName.value = data.goodsName
                        viewModel.mainImage.value = data.goodsImage
                        viewModel.introImages.clear()
                        data.introImage?.split(",")?.filter { it.isNotEmpty() }?.let { images ->
                            if (images.isNotEmpty()) {
                                viewModel.introImages.addAll(images)
                                imageAdapter.notifyDataSetChanged()
                            }
                        }
                        viewModel.videoUrl.value = data.videoPath
                        viewModel.des.value = data.appIntroH5
                        if (viewModel.multiSku.value == false) {
                            data.goodsSkus?.firstOrNull()?.let { sku ->
                                viewModel.singleAttrImg.value = sku.imgUrl
                                viewModel.singleAttr.value = sku.grepName
                                viewModel.singlePrice.value = sku.sellCost?.toString()
                                viewModel.singleStock.value = sku.stock.toString()
                            }
                        } else {
                            viewModel.skus.clear()
                            viewModel.skus.addAll(GoodsHelper.buildEditSkus(data.goodsSkus, data.goodsSpecs))
                            viewModel.skuDesc.value = GoodsHelper.summary(viewModel.skus)
                        }
                    }
                } else {
                    toast(response.message)
                    finish()
                }
            }
        }
    }

    override fun onBindingReady(binding: ActivityMerchantEditGoodsBinding) {
        // The title depends on both extras: "NormalGoods" in edit mode gives "编辑商品", and any other
        // type without "isEdit" gives "添加助农券商品".
        title = if (getGoodsType() == "NormalGoods") {
            if (isEditMode) "编辑商品" else "添加商品"
        } else {
            if (isEditMode) "编辑助农券商品" else "添加助农券商品"
        }
        // 根据商品类型动态替换文本
        binding.priceUnit.text = if (getGoodsType() == "NormalGoods") "元" else "助农券"
        // Stores the goods type in the shared GoodsHelper.cache map, the same map that carries the
        // "FlowSku" result back for request code 999.
        GoodsHelper.cache["GoodsType"] = getGoodsType()
        // 2: 视图模型，1: 点击回调
        binding.setVariable(BR.viewModel, this.viewModel)
        binding.setVariable(BR.callback, this)
        mainPageDelegate.enabled = true
        mainPageDelegate.placeholderRes = R.mipmap.ic_upload_1
        mainPageDelegate.imageUrl = ""
        // Deleting only clears mainImage; the observer below pushes "" to the delegate, and
        // buildSubmitParams will then reject the form until a new main image is uploaded.
        mainPageDelegate.deleteButton.setOnClickListener {
            viewModel.mainImage.value = ""
        }
        // Null values are ignored, so the delegates change only on real updates, including the ""
        // written by the delete button.
        viewModel.mainImage.observeValue(this) {
            if (it != null) {
                mainPageDelegate.imageUrl = it
                videoDelegate.setPath(it)
            }
        }
        attrImgDelegate.enabled = true
        attrImgDelegate.placeholderRes = R.mipmap.ic_upload_1
        attrImgDelegate.imageUrl = ""
        // 删除按钮：清空图片 URL
        attrImgDelegate.deleteButton.setOnClickListener {
            viewModel.singleAttrImg.value = ""
        }
        viewModel.singleAttrImg.observeValue(this) {
            if (it != null) {
                attrImgDelegate.imageUrl = it
            }
        }
        viewModel.videoUrl.observeValue(this) {
            if (it != null) {
                videoDelegate.imageUrl = it
            }
        }
        // The video starts cleared; this write comes after the observer is registered, so the
        // delegate receives "", and in edit mode fillData later overwrites it with the server
        // video path.
        videoDelegate.enabled = false
        viewModel.videoUrl.value = ""
        videoDelegate.placeholderRes = R.mipmap.ic_upload_video
        videoDelegate.deleteButton.setOnClickListener {
            viewModel.videoUrl.value = ""
        }
        // Three columns, so the nine-cell maximum fills three rows.
        val goodsBannerLayoutManager = GridLayoutManager(this, 3)
        binding.bannerRecycler.layoutManager = goodsBannerLayoutManager
        binding.bannerRecycler.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()

        // ===== 图片/视频点击事件 =====
        mainPageDelegate.image.setOnClickListener {
            onMainImg()
        }
        attrImgDelegate.image.setOnClickListener {
            onAttrImage()
        }
        videoDelegate.image.setOnClickListener {
            pickOrPreviewVideo()
        }

        // Runs last so the delegates, observers and adapter are already set up when the loaded
        // values arrive.
        if (isEditMode) {
            fillData()
        }
    }

    open fun onGoodsBanner(index: Int) {
        // The upload cell (index == size) picks up to 9 - size photos and uploads them one after
        // another inside this coroutine; any other index replaces that single image. Example: with
        // 6 images up to 3 can be picked, and if one of three uploads fails only the other two are
        // appended.
        launchSafely {
            if (index == viewModel.introImages.size) {
                val photos = ImagePickDialog.pickPhotos(supportFragmentManager, 9 - viewModel.introImages.size, "Feedback")
                showProgressDialog()
                val results = photos.map { photo ->
                    try {
                        val parts = photo.getFilePath().toMultipartPart("picture")
                        val body = Api.uploadParts(MallUrls.uploadImages(), listOf(parts))
                        withContext(Dispatchers.IO) {
                            Gson().fromJson<ZMResponse<String>>(
                                body.string(),
                                object : TypeToken<ZMResponse<String>>() {}.type
                            )
                        }.also { data ->
                            if (data.code == 700) {
                                BaseApplication.CONTEXT.onTokenExpired()
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<String>(msg, 110, null)
                    }
                }
                // Failed uploads and uploads with empty data are dropped without a message, and
                // the remaining URLs keep the order in which they were picked.
                viewModel.introImages.addAll(
                    results.filter { it.success && !it.data.isNullOrEmpty() }.map { it.data ?: "" }
                )
                dismissProgressDialog()
                imageAdapter.notifyDataSetChanged()
            } else {
                val photos = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "Register")
                showProgressDialog()
                // If pickPhotos returns an empty list, photos[0] throws inside the try and the
                // tapped image keeps its old URL, as with any failed upload.
                val result = try {
                    val parts = photos[0].getFilePath().toMultipartPart("picture")
                    val body = Api.uploadParts(MallUrls.uploadImages(), listOf(parts))
                    withContext(Dispatchers.IO) {
                        Gson().fromJson<ZMResponse<String>>(
                            body.string(),
                            object : TypeToken<ZMResponse<String>>() {}.type
                        )
                    }.also { data ->
                        if (data.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val msg = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<String>(msg, 110, null)
                }
                dismissProgressDialog()
                if (result.success) {
                    viewModel.introImages[index] = result.data ?: ""
                    // Only the replaced cell is refreshed, because the item count does not change.
                    imageAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * When the list was full, removing one image reveals the upload cell, so the count is
     * unchanged and that cell must be announced. Example: 9 images give 9 cells; after removal 8
     * images plus the upload cell still give 9, so position 8 is reported as inserted. With 4
     * images the count drops from 5 to 4 and the removal alone matches.
     */
    open fun removeGoodsBanner(index: Int) {
        val countBefore = imageAdapter.itemCount
        viewModel.introImages.removeAt(index)
        imageAdapter.notifyItemRemoved(index)
        if (imageAdapter.itemCount == countBefore) {
            imageAdapter.notifyItemInserted(countBefore - 1)
        }
    }

    /**
     * Uploads one picked image and stores the URL in mainImage, where the observer shows it; a
     * failed upload leaves the old image and shows no message.
     */
    open fun onMainImg() {
        launchSafely {
            val photos = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "ImagePick")
            showProgressDialog()
            val result = try {
                val parts = photos[0].getFilePath().toMultipartPart("picture")
                val body = Api.uploadParts(MallUrls.uploadImages(), listOf(parts))
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<String>>(
                        body.string(),
                        object : TypeToken<ZMResponse<String>>() {}.type
                    )
                }.also { data ->
                    if (data.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<String>(msg, 110, null)
            }
            dismissProgressDialog()
            if (result.success) {
                viewModel.mainImage.value = result.data
            }
        }
    }

    /**
     * Same flow as onMainImg, storing the result in singleAttrImg, the image that the single-SKU
     * branch of buildSubmitParams requires.
     */
    open fun onAttrImage() {
        launchSafely {
            val photos = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "ImagePick")
            showProgressDialog()
            val result = try {
                val parts = photos[0].getFilePath().toMultipartPart("picture")
                val body = Api.uploadParts(MallUrls.uploadImages(), listOf(parts))
                withContext(Dispatchers.IO) {
                    Gson().fromJson<ZMResponse<String>>(
                        body.string(),
                        object : TypeToken<ZMResponse<String>>() {}.type
                    )
                }.also { data ->
                    if (data.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<String>(msg, 110, null)
            }
            dismissProgressDialog()
            if (result.success) {
                viewModel.singleAttrImg.value = result.data
            }
        }
    }

    // --- 分类选择 ---

    override fun onClassA() {
        // Opens the selection page with the current class A id passed along and waits for its
        // result; only the first returned item is used, and an empty result keeps the previous
        // choice.
        launchSafely {
            val result = SelectionActivity.awaitResult(
                this@GoodsEditActivity,
                "SelectionPageClassA",
                viewModel.classAId.value
            )
            result.firstOrNull()?.let {
                viewModel.classAName.value = it.title
                viewModel.classAId.value = it.key
            }
        }
    }

    override fun onClassB() {
        // Class B depends on class A, whose id is passed to the selection page as the extra
        // argument.
        if (viewModel.classAId.value.isNullOrEmpty()) {
            toast("请先选择一级分类")
            return
        }
        launchSafely {
            val result = SelectionActivity.awaitResult(
                this@GoodsEditActivity,
                "SelectionPageClassB",
                viewModel.classBId.value,
                viewModel.classAId.value ?: ""
            )
            result.firstOrNull()?.let {
                viewModel.classBName.value = it.title
                viewModel.classBId.value = it.key
            }
        }
    }

    // --- 商品详情 ---

    override fun onEditDes() {
        // Request code 666 is matched in onActivityResult, which copies the returned "des" extra
        // back into the view model.
        startActivityForResult(
            Intent(this, GoodsEditDesActivity::class.java).putExtra("des", viewModel.des.value ?: ""),
            666
        )
    }

    // --- 商品视频 ---

    open fun pickOrPreviewVideo() {
        // An existing video URL opens the preview instead of the picker; otherwise the album is
        // limited to one video, and its result returns under request code 101.
        if (viewModel.videoUrl.value.isNotEmptyString()) {
            GoodsVideoPreviewActivity.start(this, viewModel.videoUrl.value ?: "")
        } else {
            val builder = EasyPhotos.createAlbum(this, true, true, ImageAdapterInitializer())
            builder.setFileProviderAuthority("com.zhonglb.zlb.fileprovider")
            builder.setCount(1)
            builder.filter("video")
            builder.start(101)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result is ignored for every request code, so cancelling a picker or editor
        // leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            101 -> {
                val photos: ArrayList<Photo>? = data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                // Only the first returned item is uploaded; a failed upload leaves videoUrl as it
                // was, and on success the videoUrl observer updates the delegate.
                photos?.firstOrNull()?.let { photo ->
                    launchSafely {
                        showProgressDialog()
                        val result = try {
                            val parts = photo.path.toMultipartPart("picture")
                            val body = Api.uploadParts(MallUrls.uploadImages(), listOf(parts))
                            withContext(Dispatchers.IO) {
                                Gson().fromJson<ZMResponse<String>>(
                                    body.string(),
                                    object : TypeToken<ZMResponse<String>>() {}.type
                                )
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            ZMResponse<String>(e.message ?: "No Message Error", 110, null)
                        }
                        dismissProgressDialog()
                        if (result.success) {
                            viewModel.videoUrl.value = result.data
                        }
                    }
                }
            }

            666 -> {
                // A missing "des" extra leaves the current description in place.
                data?.getStringExtra("des")?.let {
                    viewModel.des.value = it
                }
            }

            999 -> {
                try {
                    // The spec flow hands its list back through GoodsHelper.cache rather than the
                    // intent; a missing entry or a value that is not a List fails the cast and
                    // ends in the toast, while element types are not checked at runtime because of
                    // generic erasure.
                    val list = GoodsHelper.cache["FlowSku"] as List<GoodsEditSku>
                    viewModel.skus.clear()
                    viewModel.skus.addAll(list)
                    viewModel.skuDesc.value = GoodsHelper.summary(list)
                } catch (e: Exception) {
                    toast("未知错误")
                }
            }
        }
    }

    override fun onSpecClick() {
        // 需要先选择一级、二级分类，才能选择规格
        val categoryA = viewModel.classAId.value
        if (categoryA.isNullOrEmpty()) {
            toast("请先选择一级分类")
            return
        }
        val categoryB = viewModel.classBId.value
        if (categoryB.isNullOrEmpty()) {
            toast("请先选择二级分类")
            return
        }
        // With no SKUs yet, a fresh spec selection for both categories starts and returns under
        // request code 999; otherwise the current SKU list opens in GoodsSkuEditActivity for
        // editing.
        if (viewModel.skus.isEmpty()) {
            startActivityForResult(
                Intent(this, SelectionActivity::class.java)
                    .putExtra("pageType", "SelectionPageItem")
                    .putExtra("oneClassifyId", categoryA)
                    .putExtra("twoClassifyId", categoryB),
                999
            )
        } else {
            GoodsSkuEditActivity.start(this, viewModel.skus)
        }
    }
}
