/*
 * Collects a return-shipment proof for an after-sale order: courier company, waybill number,
 * optional remark and up to three photos, and posts it to the server. Photos live in the images
 * list, which ends in a type-1 entry with an empty path while fewer than three are chosen; the
 * adapter draws that list and the click handlers edit it. The courier comes from the selected
 * entry of the view model's company list, and a dialog is shown from the company field. On submit,
 * each photo is uploaded first and the returned values are joined into one field of the proof
 * request; the screen closes with RESULT_OK on success.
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
import app.ext.isNotEmptyString
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.ImageBean
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.adapter.ChooseImageAdapter
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.dialog.AfterSaleExpressCompanyDialog
import com.velviren.zlb.shop.viewmodel.AfterSaleVM
import kotlinx.android.synthetic.main.activity_submit_voucher.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SubmitVoucherActivity :
    BaseTitleActivity(com.ralbefen.mall.R.layout.activity_submit_voucher) {

    /**
     * Chosen photos in display order, plus at most one type-1 entry kept at the end; the click
     * listeners and submit all read this list, so the adapter is notified after every change.
     */
    private val images = ArrayList<ImageBean>()
    private val imageAdapter: ChooseImageAdapter by lazy {
        ChooseImageAdapter(images, com.ralbefen.mall.R.mipmap.upload_3)
    }
    private val viewModel: AfterSaleVM by lazy {
        ViewModelProvider(this)[AfterSaleVM::class.java]
    }

    /**
     * Order number passed under the "id" extra; when the extra is absent it falls back to an empty
     * string, which is sent unchanged as afterOrderNo.
     */
    private val afterOrderNo by lazy { intent.getStringExtra("id") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("提交凭证")

        mRvList.setHasFixedSize(true)
        mRvList.isNestedScrollingEnabled = false
        mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mRvList.adapter = imageAdapter

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.ralbefen.mall.R.id.ivDelete) {
                // Once three photos are chosen the type-1 entry is gone, so deleting one appends
                // it again; for example, with three photos, deleting one leaves two photos plus
                // the pick entry.
                images.removeAt(position)
                val isNeedAdd = images.firstOrNull { it.type == 1 } == null
                if (isNeedAdd) {
                    addPlaceholder()
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (images[position].type == 1) {
                launchCoroutine {
                    val picture = ImagePickDialog.pickPhoto(supportFragmentManager)
                    // The new photo goes just before the trailing type-1 entry. With two photos
                    // plus that entry the list grows to four and the last entry is dropped,
                    // capping photos at three; with one photo it grows to three and the entry
                    // stays.
                    images.add(images.size - 1, ImageBean(picture.getFilePath()))
                    if (images.size > 3) {
                        images.removeAt(images.size - 1)
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        etReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows 100 minus the current length, for example 30 typed characters give 70.
                val remain = 100 - s.toString().length
                tvCount.text = "您还可以输入${remain}字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        tvDeliveryCompany.setOnClickListener {
            AfterSaleExpressCompanyDialog().show(supportFragmentManager, "company")
        }
        tvSubmit.setOnClickListener { this@SubmitVoucherActivity.submit() }

        // Only the first entry marked selected is shown; when none is selected the label keeps its
        // previous text.
        viewModel.expressCompaniesLiveData.observe(this) {
            it.firstOrNull { company -> company.isSelected }?.let { company ->
                tvDeliveryCompany.text = company.name
            }
        }
        viewModel.initExpressCompany()

        // Seeds the list with the single type-1 entry, so the first tap on the list opens the
        // photo picker.
        addPlaceholder()
    }

    private fun addPlaceholder() {
        images.add(ImageBean("", 1))
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Checks run in order, first a selected company and then a non-blank waybill number; the first
     * missing one is toasted and nothing is sent.
     */
    private fun submit() {
        val selectedCompany = viewModel.expressCompaniesLiveData.value?.firstOrNull {
            it.isSelected
        }
        if (selectedCompany == null) {
            this.toast("请选择快递公司")
            return
        }
        val expressNo = etNumber.text.toString().trim()
        if (expressNo.isEmpty()) {
            this.toast("请输入快递单号")
            return
        }
        val expressCompany = selectedCompany.name ?: ""
        val remark = etReason.text.toString().trim()

        // Leaves out the type-1 entry, so only real photos are uploaded.
        val needUpdateImages = images.filter { it.type != 1 }
        val params = mutableMapOf(
            "afterOrderNo" to afterOrderNo,
            "expressCompany" to expressCompany,
            "waybillNo" to expressNo,
        )
        // The remark key is added only when the trimmed text is not empty.
        if (remark.isNotEmptyString()) {
            params["remark"] = remark
        }

        launchCoroutine {
            // 有凭证图片时先上传图片
            var proofImages = ""
            if (needUpdateImages.isNotEmpty()) {
                // Each photo is uploaded in its own request. A failure becomes a code-110 response
                // with null data, which the filter below drops and the size check then reports.
                val ret = needUpdateImages.map {
                    try {
                        val body = Api.uploadParts(
                            MallUrls.uploadImages(),
                            parts = listOf(it.path.toMultipartPart("picture"))
                        )
                        val response = withContext(Dispatchers.IO) {
                            object : ResponseConverter<String>(body) {}.invoke(body)
                        }
                        // Code 700 triggers the token-expired handler, but the response is still
                        // returned and then judged by its success flag.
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
                        ZMResponse<String>(message, 110, null)
                    }
                }.filter {
                    it.success && !it.data.isNullOrEmpty()
                }.map {
                    it.data ?: ""
                }
                // Submission is aborted when any upload failed, so every chosen photo is sent or
                // none is.
                if (ret.size != needUpdateImages.size) {
                    this@SubmitVoucherActivity.toast("上传图片失败")
                    return@launchCoroutine
                }
                // The map runs in list order, so the joined values follow the on-screen photo
                // order, for example "a,b".
                proofImages = ret.joinToString(",")
            }
            // Added only after at least one upload succeeded; with no photos the request carries
            // no proofImage key.
            if (proofImages.isNotEmptyString()) {
                params["proofImage"] = proofImages
            }

            val ret = try {
                val body = Api.coroutinesPost(MallUrls.addAfterSaleProof(), params)
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
                }
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // The message chosen here is what the final toast shows on failure, so a cancelled
                // request toasts an empty message.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<JsonElement>(message, 110, null)
            }
            // Success returns RESULT_OK to the caller and closes the screen; otherwise the
            // response message is toasted and the form stays filled for another try.
            if (ret.success) {
                this@SubmitVoucherActivity.toast("提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                this@SubmitVoucherActivity.toast(ret.message)
            }
        }
    }
}
