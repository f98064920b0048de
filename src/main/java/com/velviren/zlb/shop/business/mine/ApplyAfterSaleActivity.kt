/*
 * Runs the after-sale application screen. The intent's type chooses between return-and-refund
 * wording (1) and refund-only wording, and the intent's Order fills the goods block and the
 * starting refund amount. The images list backs ChooseImageAdapter: a type-1 placeholder tile sits
 * at its end and opens the photo picker until the photo cap drops it. Reasons come from
 * AfterSaleVM's LiveData, which is loaded once in onCreate, and the selected reason is kept in
 * reason. submitApply checks the form and uploads each chosen photo; only when every upload
 * returns an id does it post the application and finish with RESULT_OK.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.toRequestBody as contentOfPicture
import app.ext.formatNumber
import app.ext.gone
import app.ext.isNotEmptyString
import app.ext.isPhoneNumber
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ImageBean
import com.velviren.zlb.shop.business.model.Order
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.adapter.ChooseImageAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.config.loadUrl
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.dialog.AfterSaleReasonDialog
import com.velviren.zlb.shop.viewmodel.AfterSaleVM
import kotlinx.android.synthetic.main.activity_apply_after_sale.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as HttpStatusException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 申请售后
 */
class ApplyAfterSaleActivity : BaseTitleActivity(R.layout.activity_apply_after_sale) {

    /**
     * Holds the chosen photos plus at most one placeholder entry of type 1. The adapter receives
     * this same list, so every change here must be followed by a notify call.
     */
    private val images = ArrayList<ImageBean>()
    private val imageAdapter by lazy {
        ChooseImageAdapter(images, R.mipmap.upload_3)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(AfterSaleVM::class.java)
    }
    /**
     * A value of 1 means return with refund. Any other value, including the default 0 for a
     * missing extra, is treated as refund only. The value is sent as both applyType and orderType.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val order by lazy {
        // This is null when the extra is missing or is not an Order. bindOrderInfo then leaves the
        // goods block untouched, and submission sends an empty orderNo.
        intent.getSerializableExtra("data") as? Order
    }
    /**
     * Set only from the selected item in reasonsLiveData. submitApply refuses to proceed while it
     * is empty.
     */
    private var reason: String = ""
    /**
     * The amount sent as refundMoney. It is recomputed from the quantity picker or taken from
     * payMoney, and is never read back from what the user types in etMoney.
     */
    private var refundMoney: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (type == 1) {
            tvApplyType.text = "我要退货退款"
            title = "申请退货"
        } else {
            tvApplyType.text = "我要退款(无需退货)"
            title = "申请退款"
        }
        mRvList.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ApplyAfterSaleActivity, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
        }
        etMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tvMoneyTips.text = "若退款成功，将退还给您¥${s}现金"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val count = s.toString().trim().length
                // Counts the trimmed text against 180, so leading and trailing spaces are not
                // counted. For example, 20 characters leave 160.
                tvCount.text = "您还可以输入${180 - count}字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        tvApplyType.setOnClickListener {

        }
        // If the cap had dropped the placeholder, deleting a photo adds the placeholder back so
        // more photos can be picked. Otherwise only a refresh is needed.
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDelete) {
                images.removeAt(position)
                if (images.none { it.type == 1 }) {
                    addPlaceholderImage()
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (images[position].type == 1) {
                launch {
                    val picked = ImagePickDialog.pickPhoto(supportFragmentManager)
                    // Inserts the photo before the last entry, the placeholder, so the tile stays
                    // at the end. With two photos plus the placeholder, a third photo makes the
                    // size 4, and the next line drops the placeholder, leaving three photos and no
                    // tile.
                    images.add(images.size - 1, ImageBean(picked.getFilePath()))
                    if (images.size > 3) images.removeAt(images.size - 1)
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
        tvApplyReason.setOnClickListener {
            AfterSaleReasonDialog().show(supportFragmentManager, "r")
        }
        tvApply.setOnClickListener {
            submitApply()
        }
        amvCount.onNumberChange = {
            this.order?.detailList?.lastOrNull()?.run {
                this@ApplyAfterSaleActivity.refundMoney = it * (this.sellCost ?: 0.0)
                etMoney.text = this@ApplyAfterSaleActivity.refundMoney.formatNumber()
            }
        }
        viewModel.reasonsLiveData.observeWith(this) {
            // The first item flagged isSelected wins. A list with no selection leaves the previous
            // reason in place.
            val reason = it?.firstOrNull { item -> item.isSelected }
            if (reason != null) {
                this.reason = reason.content
                tvApplyReason.text = reason.content
            }
        }
        viewModel.loadReasons()
        // Adds the first tile, so the list starts out holding only the placeholder.
        addPlaceholderImage()
        tvPhone.setText(UserCache.userInfoLiveData.value?.phone)
        bindOrderInfo()
    }

    /**
     * 填充订单商品
     */
    private fun bindOrderInfo() {
        val info = order
        if (info == null) return
        when (info.state) {
            1 -> tvApplyType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            2 -> tvApplyType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        val goodsList = info.detailList
        if (!goodsList.isNullOrEmpty()) {
            val goods = goodsList.size
            // With several goods, the goods block and quantity picker are hidden and the whole
            // payMoney is refunded. With one item, the picker is capped at the ordered quantity
            // and the amount is quantity times sellCost; for example, 3 at 9.9 gives about 29.7.
            if (goods > 1) {
                llGoodsInfo.gone()
                refundMoney = info.payMoney ?: 0.0
            } else {
                llGoodsInfo.visible()
                val goodsInfo = goodsList[0]
                ivImage.loadUrl(goodsInfo.goodsImage)
                tvName.text = goodsInfo.goodsName
                tvSpec.text = "${goodsInfo.grepName},${goodsInfo.goodsNum}件"
                tvPrice.text = "¥${goodsInfo.sellCost.formatNumber()}"
                amvCount.setMax(goodsInfo.goodsNum ?: 1)
                amvCount.setNumber(goodsInfo.goodsNum ?: 1)
                refundMoney = (goodsInfo.goodsNum ?: 1) * (goodsInfo.sellCost ?: 0.0)
            }
            etMoney.text = refundMoney.formatNumber()
        }
    }

    /**
     * 提交
     */
    private fun submitApply() {
        if (reason.isEmpty()) {
            toast("请选择原因")
            return
        }
        val content = etReason.text.toString().trim()
        if (content.isEmpty()) {
            toast("请填写备注说明")
            return
        }
        val phone = tvPhone.text.toString().trim()
        if (!phone.isPhoneNumber()) {
            toast("请输入正确的手机号")
            return
        }
        // Drops the placeholder so that only real photos are uploaded.
        val uploadImages = images.filter { it.type != 1 }
        val args = mutableMapOf<String, Any>()
        args["reason"] = reason
        args["phone"] = phone
        args["content"] = content
        args["applyType"] = type
        args["orderType"] = type
        args["refundMoney"] = refundMoney
        args["orderNo"] = order?.orderNo.orEmpty()
        // Quantity and detail number are sent only for single-item orders, the only case where
        // bindOrderInfo shows the picker.
        order?.detailList?.run {
            if (this.size == 1) {
                args["refundNum"] = amvCount.getNumber()
                args["orderDetailNo"] = this.firstOrNull()?.orderDetailNo.orEmpty()
            }
        }
        showProgressDialog()
        launch {
            val fileIds = if (uploadImages.isEmpty()) {
                ""
            } else {
                // Uploads each photo in turn inside the coroutine. Any exception becomes a failed
                // response, so one bad upload does not end the loop.
                val responses = uploadImages.map {
                    try {
                        val body = Api.uploadParts(
                            MallUrls.uploadImages(),
                            listOf(it.path.contentOfPicture("picture"))
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<String>(body) {}.invoke(body)
                        }
                        // Code 700 triggers onTokenExpired, but the response is still returned and
                        // handled like any other.
                        if (response.code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // Maps the exception to the text that is later shown. A cancellation gives
                        // an empty text.
                        val message = when (e) {
                            is HttpStatusException, is ConnectException -> "网络连接异常"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<String>(message, 110, null)
                    }
                }
                // The apply is aborted with a notice when any upload fails, so every chosen
                // photo is sent or none is.
                val files = responses.filter { it.success && !it.data.isNullOrEmpty() }
                    .map { it.data ?: "" }
                // For example, if two of three uploads succeed, the sizes are 2 and 3, so the
                // dialog closes and nothing is posted.
                if (files.size != uploadImages.size) {
                    dismissProgressDialog()
                    toast("上传图片失败")
                    return@launch
                }
                // The ids are sent as one comma-separated applyImage value. With no photos, the
                // field is left out.
                files.joinToString(",")
            }
            if (fileIds.isNotEmptyString()) {
                args["applyImage"] = fileIds
            }
            // The application post gets the same error mapping and token check as the uploads.
            val response = try {
                val body = Api.coroutinesPost(MallUrls.applyAfterSale(), args)
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpStatusException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<JsonElement>(message, 110, null)
            }
            // The progress dialog closes on both outcomes. On failure the screen stays open with
            // the form filled in, so the user can submit again.
            response.run {
                dismissProgressDialog()
                if (success) {
                    toast("申请提交成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    toast(message)
                }
            }
        }
    }

    /**
     * 添加占位图
     */
    private fun addPlaceholderImage() {
        // Type 1 with an empty path marks the add-photo tile, which the click handlers and the
        // upload filter look for.
        images.add(ImageBean("", 1))
        imageAdapter.notifyDataSetChanged()
    }
}
