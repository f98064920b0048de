/*
 * Shows a paged list of the merchant's goods, filtered by a name held in the view model. The user
 * picks one, and the rice-goods editor opens in create mode for it. goodsList is shared: the
 * adapter displays it, and the helper from bindActivityList receives each page through the loader
 * callback. Each request posts page, size and name, converts the body on the IO dispatcher and
 * passes the records to the loader. onBindingReady attaches the adapter before listHelper is first
 * created by reset().
 */
package com.velviren.zlb.shop.business.merchant.rice

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.adapter.MerchantChooseGoodsAdapter
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import com.velviren.zlb.shop.business.model.MerchantGoods
import com.velviren.zlb.shop.business.model.MerchantListModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.databinding.ActivityMerchantChooseGoodsBinding
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as aCoroutines
import app.ext.toast
import app.base.BaseApplication
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.desc.dialog.DescConfirmListener
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MerchantChooseGoodsActivity : BaseBindingTitleActivity<ActivityMerchantChooseGoodsBinding>(R.layout.activity_merchant_choose_goods),
    DescConfirmListener {
    private val viewModel by lazy{ ViewModelProvider(this).get(MerchantChooseGoodsViewModel::class.java)}
    /**
     * The item list shared by the adapter and the list helper; the items' isSelected flags drive
     * onConfirm.
     */
    private val goodsList = ArrayList<MerchantGoods>()
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val adapter by lazy{ MerchantChooseGoodsAdapter(goodsList) }

    private val listHelper by lazy {
        bindActivityList(this,goodsList, R.string.empty_online_goods, R.mipmap.kong_dd) { page, size, loader ->
            aCoroutines {
                // res is always a ZMResponse, so loader.updateData runs whether the request
                // succeeded or failed.
                val res = try {
                    // A null name is sent as an empty string, which means no name filter is
                    // applied.
                    val body = Api.coroutinesPost(MallUrls.mallGoodsPage(), mapOf(
                        "current" to page,
                        "size" to size,
                        "goodsName" to (viewModel.goodsName.value ?: "").toString(),
                        "state" to ""
                    ))
                    // Only the body conversion runs off the main thread.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<MerchantListModel<MerchantEditGoods>>(body) {}.invoke(body)
                    }
                    // Code 700 is handed to the session handler
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    // A 700 response is still returned, and its data is passed to the loader.
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Cancellation maps to an empty message; unknown errors keep their own message
                    // or fall back to a fixed text.
                    val message = when (e) {
                        is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Code 110 marks a local failure, and data is null, so the loader gets null
                    // records.
                    ZMResponse<MerchantListModel<MerchantEditGoods>>(message, 110, null)
                }
                // records is null when the request failed or the response had no data.
                loader.updateData(res.data?.records)
            }
        }
    }

    override fun onBindingReady(binding: ActivityMerchantChooseGoodsBinding) {
        title = "选择普通商品"
        binding.setVariable(BR.callback, this)
        binding.setVariable(BR.viewModel, viewModel)
        recyclerView.adapter = adapter
        listHelper.reset()
    }

    override fun onConfirm() {
        // If several items are flagged, only the first one is used.
        val selected = goodsList.firstOrNull { it.isSelected }
        if (selected == null) {
            toast("请选择一个商品")
            return
        }
        (selected as? MerchantEditGoods)?.let {
            // Opens the editor in create mode, passing the chosen goods' id as normalGoodsId.
            startActivity(Intent(this, MerchantRiceGoodsEditActivity::class.java)
                .putExtra("isEdit", false)
                .putExtra("goodsType", "RiceGoods")
                .putExtra("normalGoodsId",it.id))
        }

    }

}
