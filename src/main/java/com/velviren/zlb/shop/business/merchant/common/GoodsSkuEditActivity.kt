/*
 * Lets the user set a price, stock count and image for each SKU passed in through start, then
 * hands the edited list back to the calling screen. start keeps the list in a companion field, so
 * it must run before onCreate, which wraps each GoodsEditState in a GoodsSkuViewModel row shown by
 * the adapter. Row clicks pick and upload one photo to fill that row's image URL. onConfirm checks
 * every row, copies the values into the rows' GoodsEditState objects, puts the list in
 * GoodsHelper.cache under "FlowSku" and finishes with RESULT_OK.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatFixed
import app.ext.concat as join
import app.ext.runInLifeCycle as launch
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.goods.GoodsEditState
import app.order.detail.goods.GoodsSkuListener
import app.merchant.goods.GoodsHelper
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.merchant.adapter.MerchantGoodsSkuAdapter
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class GoodsSkuEditActivity : BaseTitleActivity(R.layout.activity_merchant_edit_sku),
    GoodsSkuListener {

    companion object Launcher {

        /**
         * Holds the list between start and the next onCreate; rows keep references to these same
         * states, so the writes in onConfirm change the caller's objects.
         */
        private var pendingSkus: ArrayList<GoodsEditState>? = null

        fun start(ctx: Activity, data: ArrayList<GoodsEditState>) {
            pendingSkus =data
            val intent = Intent(ctx,GoodsSkuEditActivity::class.java)
            ctx.startActivityForResult(intent,999)
        }
    }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val confirmButton by lazy { findViewById<AppCompatButton>(R.id.confirm_button) }
    val skuList = arrayListOf<GoodsSkuViewModel>()
    private val adapter by lazy { MerchantGoodsSkuAdapter(skuList,this) }

    /**
     * Read from the shared cache on every access; only the exact value "RiceGoods" picks the other
     * unit label in onCreate.
     */
    val goodsType: String
        get() = GoodsHelper.cache["GoodsType"].toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("编辑规格明细")
        val it = pendingSkus
        if (it != null && it.size > 0) {
            it.forEach {state->
                val model = GoodsSkuViewModel()
                // Joins the second title of each pair with commas, so titles "Red" and "XL" give
                // "Red,XL".
                model.specName.value = state.pairs.map { it.second.title }.join(",")
                model.sku = state
                // A zero quantity or weight shows an empty field instead of "0"; weight is the
                // field used as the price.
                model.stockText.value = if (state.quantity == 0) "" else "${state.quantity}"
                model.priceText.value = if (state.weight == 0.0) "" else state.weight.formatFixed()
                model.imageUrl.value = state.remark
                model.unitText.value = if (goodsType == "RiceGoods") "助农券"else "元"
                skuList.add(model)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        confirmButton.setOnClickListener {
            onConfirm()
        }
    }

    /**
     * Stops at the first row that fails a check and shows a toast naming that row; rows before it
     * have already been copied into their sku by then.
     */
    private fun onConfirm() {
        skuList.forEach {
            // Blank or unparsable text becomes 0 and fails the check, so "12.5" passes while "" or
            // "abc" does not.
            val price = it.priceText.value.toString().toDoubleOrNull() ?: 0.0
            if (price <= 0) {
                toast("${it.specName.value}没有设置价格")
                return
            }
            val stock = it.stockText.value.toString().toIntOrNull() ?: 0
            if (stock <= 0) {
                toast("${it.specName.value}没有设置库存")
                return
            }
            val image = it.imageUrl.value ?: ""
            if (image.isEmpty()) {
                toast("${it.specName.value}没设置规格图片")
                return
            }
            it.sku?.weight = price
            it.sku?.quantity = stock
            it.sku?.remark = image
        }
        setResult(Activity.RESULT_OK)
        // The !! relies on onCreate having set sku on every row.
        GoodsHelper.cache["FlowSku"] = skuList.map {
            it.sku!!
        }
        finish()
    }

    /**
     * Picks one photo, shows progress while it uploads on the IO dispatcher, then hides progress
     * and updates the row only if the upload succeeded.
     */
    override fun onSkuClick(vm: GoodsSkuViewModel) {
        launch {
            val imagePick = ImagePickDialog.pickPhotos(supportFragmentManager, 1, "ImagePick")
            showProgressDialog()
            // Upload the picked image; any failure is turned into an error response
            val result = try {
                val filePath = imagePick[0].getFilePath()
                val parts = listOf(filePath.toMultipartPart("picture"))
                val body = Api.uploadParts(MallUrls.uploadImages(),parts)
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<String>(body) {}.invoke(body)
                }
                // A 700 code calls onTokenExpired, but the response is still returned and checked
                // below.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation maps to an empty message, so no toast is shown for it.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                if (message.isNotEmpty()) toast(message)
                // The fallback response carries the message and no data, so no image URL can be
                // set from it.
                ZMResponse<String>(message, 110, null)
            }
            dismissProgressDialog()
            if (result.success) {
                vm.imageUrl.value = result.data
                // Finds the row's position by looking up the clicked view model in skuList.
                adapter.notifyItemChanged(skuList.indexOf(vm))
            }
        }
    }

    override fun onSkuDelete(vm: GoodsSkuViewModel) {
        // Clearing the URL makes hasImage false and makes onConfirm reject this row until a new
        // image is uploaded.
        vm.imageUrl.value = ""
    }

}
