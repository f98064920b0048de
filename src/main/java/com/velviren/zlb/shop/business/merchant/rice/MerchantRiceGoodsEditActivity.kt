/*
 * Edits rice goods on top of the shared goods edit screen. It can prefill the form from an
 * existing goods record named by the "normalGoodsId" extra, and it submits the form to the add or
 * update endpoint. Both requests run in a coroutine that shows a progress dialog, converts the
 * body on the IO dispatcher, and turns any thrown error into a local code-110 response. That way
 * the later code only branches on success. A code of 700 calls the application's token-expired
 * handler before the result is used.
 */
package com.velviren.zlb.shop.business.merchant.rice

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.GoodsHelper
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.common.GoodsEditActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditSuccessActivity
import com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import com.velviren.zlb.shop.databinding.ActivityMerchantEditGoodsBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MerchantRiceGoodsEditActivity : GoodsEditActivity() {

    /**
     * Lazy, so the ViewModelProvider is only asked on first access, and the rice subclass is
     * exposed as the base view model type.
     */
    override val viewModel: GoodsEditViewModel by lazy {
        ViewModelProvider(this).get(MerchantRiceGoodsEditViewModel::class.java)
    }

    /**
     * The base setup runs first; a null or empty extra leaves the form blank.
     */
    override fun onBindingReady(binding: ActivityMerchantEditGoodsBinding) {
        super.onBindingReady(binding)
        val fromGoodsId = intent.getStringExtra("normalGoodsId")
        if (!fromGoodsId.isNullOrEmpty()) {
            fillRiceDataWithNormal(fromGoodsId)
        }
    }

    /**
     * 从普通商品加载数据
     */
    fun fillRiceDataWithNormal(goodsId: String) {
        launch {
            showProgressDialog()
            val response: ZMResponse<MerchantEditGoods> = try {
                // The goods id is appended directly to the detail URL, and no query parameters are
                // sent.
                val body = Api.coroutinesGet("${MallUrls.mallGoodsDetail()}$goodsId", mapOf())
                val result = withContext(Dispatchers.IO) {
                    // The anonymous subclass fixes MerchantEditGoods as the type argument at this
                    // call site.
                    object : ResponseConverter<MerchantEditGoods>(body) {}.invoke(body)
                }
                // code 700 is handed to the session manager
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // A cancellation becomes a failure with an empty message, so the failure branch
                // still toasts and closes the screen.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // failed requests become a local error response with code 110
                ZMResponse(message, 110, null)
            }
            // Dismissed before branching, so the dialog closes on both the success and the failure
            // path.
            dismissProgressDialog()
            if (response.success) {
                response.data?.let {
                    // True only when singleSku is exactly false; a null singleSku gives false and
                    // takes the first-SKU branch below.
                    viewModel.loading.value = it.singleSku == false
                    viewModel.name.value = it.classifyIdOne.toString()
                    viewModel.nameError.value = it.classifyIdOneName
                    viewModel.price.value = it.classifyIdTwo.toString()
                    viewModel.priceError.value = it.classifyIdTwoName
                    viewModel.stockError.value = it.goodsName
                    viewModel.stock.value = it.goodsImage
                    viewModel.selectedAttrs.clear()
                    // introImage holds comma-separated entries, so "a.jpg,b.jpg" gives two items.
                    // A null or empty introImage adds nothing to the cleared list.
                    val filter = it.introImage?.split(",")?.filter { it.isNotEmpty() }
                    if (!filter.isNullOrEmpty()) {
                        viewModel.selectedAttrs.addAll(filter)
                        imageAdapter.notifyDataSetChanged()
                    }
                    viewModel.coverUrl.value = it.videoPath
                    viewModel.description.value = it.appIntroH5
                    // Only the first SKU is read here, and nothing is set when goodsSkus is null
                    // or empty.
                    if (viewModel.loading.value == false) {
                        it.goodsSkus?.firstOrNull()?.let { sku ->
                            viewModel.skuTypeLabel.value = sku.imgUrl
                            viewModel.categoryError.value = sku.grepName
                            viewModel.groupError.value = sku.sellCost?.toString()
                            viewModel.skuError.value = sku.stock.toString()
                        }
                    } else {
                        // The old groups are replaced and not merged, and the summary is built
                        // after the refill so it reflects the new groups.
                        viewModel.skuGroups.clear()
                        viewModel.skuGroups.addAll(GoodsHelper.buildSkus(it.goodsSkus, it.goodsSpecs))
                        viewModel.descriptionError.value = GoodsHelper.buildSkuSummary(viewModel.skuGroups)
                    }
                }
            } else {
                // A failed prefill closes the screen instead of leaving a half-filled form.
                toast(response.message)
                finish()
            }
        }
    }

    override fun onConfirm() {
        // A null result stops the submit before any dialog or request.
        val params = buildSubmitParams() ?: return

        val path = if (isEditMode) {
            MallUrls.updateRiceGoods()
        } else {
            MallUrls.addRiceGoods()
        }

        if (isEditMode) {
            // In edit mode a null goods id is sent as an empty string.
            params["id"] = getGoodsId() ?: ""
        }

        launch {
            showProgressDialog()
            val response: ZMResponse<Any> = try {
                val body = Api.coroutinesPost(path, params)
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // code 700 is handed to the session manager
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // failed requests become a local error response with code 110
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                // The success screen receives the edit flag and the goods type, and this form is
                // finished so back navigation does not return to it.
                startActivity(
                    Intent(
                        this@MerchantRiceGoodsEditActivity,
                        GoodsEditSuccessActivity::class.java
                    )
                        .putExtra("isEdit", isEditMode)
                        .putExtra("goodsType", getGoodsType())
                )
                finish()
            } else {
                // On failure the form stays open with its input, so the user can retry.
                toast(response.message)
            }
        }
    }

}
