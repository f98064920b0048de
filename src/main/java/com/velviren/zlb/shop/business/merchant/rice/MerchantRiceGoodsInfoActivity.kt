/*
 * Shows the details of one merchant goods item and runs the merchant's actions on it. Each time
 * the screen resumes, loadData fetches the item and picks the endpoint and model type from
 * viewModel.type, which onBindingReady sets from the goodsType extra. A successful load goes to
 * bindGoods, which fills the view model's LiveData, rebuilds the spec rows and the H5 description
 * list, and then calls refreshActions. Action clicks come back through onActionClick and are
 * passed to GoodsHelper with the same goodsId.
 */
package com.velviren.zlb.shop.business.merchant.rice

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.formatFixed
import app.ext.gone
import app.ext.runInLifeCycle as launchSafe
import app.ext.ossResizeUrl
import app.ext.parseDate
import app.ext.toast
import app.ext.visible
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.GoodsHelper
import app.merchant.goods.setActivityRateSuspend
import app.order.detail.goods.GoodsTextCallback
import app.ui.SpannableBuilder
import app.ui.appendStyled
import app.ui.text
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.adapter.MerchantGoodsH5Adapter
import com.velviren.zlb.shop.business.model.GoodsSku
import com.velviren.zlb.shop.business.model.H5Model
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import com.velviren.zlb.shop.business.model.MerchantGoods
import com.velviren.zlb.shop.business.model.MerchantRiceGoods
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantGoodsInfoBinding
import com.velviren.zlb.shop.databinding.ItemMerchantGoodsInListBinding
import com.velviren.zlb.shop.view.adapter.EvaluateImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantRiceGoodsInfoActivity : BaseBindingTitleActivity<ActivityMerchantGoodsInfoBinding>(R.layout.activity_merchant_goods_info), GoodsTextCallback {

    /**
     * Read from the intent on every access; a missing extra yields an empty string, which is still
     * appended to the detail URL and passed to every action.
     */
    private val goodsId: String
        get() {
            return intent.getStringExtra("id") ?: ""
        }

    /**
     * Created on first use and scoped to this activity, so every LiveData written here lives on
     * one shared instance.
     */
    val viewModel: MerchantRiceGoodsViewModel by lazy {
        ViewModelProvider(this).get(MerchantRiceGoodsViewModel::class.java)
    }

    /**
     * This list is mutated in place by bindGoods, which clears and refills it and then notifies
     * h5Adapter, the adapter built from it.
     */
    private val h5Models = arrayListOf<H5Model>()
    private val h5Adapter by lazy { MerchantGoodsH5Adapter(h5Models) }

    /**
     * Only the exact value "NormalGoods" uses the mall detail endpoint with MerchantEditGoods; any
     * other type, null included, uses the rice endpoint with MerchantRiceGoods.
     */
    fun loadData() {
        launchSafe {
            if (viewModel.type.value == "NormalGoods") {
                val result: ZMResponse<MerchantEditGoods> = try {
                    val body = Api.coroutinesGet("${MallUrls.mallGoodsDetail()}$goodsId", mapOf())
                    // The body is converted to the typed response on the IO dispatcher, and the
                    // result comes back to the caller's context.
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<MerchantEditGoods>(body) {}.invoke(body)
                    }
                    // 状态码700交由全局处理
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
                    // The mapped message is wrapped with code 110 and no data.
                    ZMResponse(message, 110, null)
                }
                // A successful response with null data binds nothing and leaves the screen as it
                // was; a failure toasts the message and closes the screen.
                if (result.success) {
                    result.data?.apply {
                        bindGoods(this)
                    }
                } else {
                    toast(result.message)
                    finish()
                }
            } else {
                // This follows the same fetch, error mapping and outcome handling as the branch
                // above, but uses the rice detail URL and model.
                val result: ZMResponse<MerchantRiceGoods> = try {
                    val body = Api.coroutinesGet("${MallUrls.riceGoodsNewDetail()}$goodsId", mapOf())
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<MerchantRiceGoods>(body) {}.invoke(body)
                    }
                    // 状态码700交由全局处理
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
                    ZMResponse(message, 110, null)
                }
                if (result.success) {
                    result.data?.apply {
                        bindGoods(this)
                    }
                } else {
                    toast(result.message)
                    finish()
                }
            }
        }
    }

    override fun onBindingReady(binding: ActivityMerchantGoodsInfoBinding) {
        setTitle("商品信息")
        // This must be set before loadData runs, because both the endpoint choice and the spec
        // price format read it.
        viewModel.type.value = intent.getStringExtra("goodsType")
        binding.run {
            binding.setVariable(BR.model, viewModel)
            binding.setVariable(BR.callback, this@MerchantRiceGoodsInfoActivity)
            // 商品介绍图片处理
            viewModel.tags.observe(this@MerchantRiceGoodsInfoActivity) {
                // A null or empty tag list hides the image grid and detaches its adapter.
                if (null == it || it.isEmpty()) {
                    imgContainer.gone()
                    imgContainer.adapter = null
                } else {
                    // The tags are copied into a fresh list that is handed to a new adapter on
                    // each emission.
                    val tags = arrayListOf<String>()
                    tags.addAll(it)

                    imgContainer.visible()
                    imgContainer.layoutManager = GridLayoutManager(this@MerchantRiceGoodsInfoActivity, 3)
                    imgContainer.adapter = EvaluateImageAdapter(tags)
                }
            }
            // H5处理
            desContainer.layoutManager = LinearLayoutManager(this@MerchantRiceGoodsInfoActivity)
            desContainer.adapter = h5Adapter
        }
    }

    /**
     * Dispatches on the runtime subtype. Any other MerchantGoods subtype only gets the reset
     * below, no spec rows and the refreshActions call.
     */
    private fun bindGoods(goods: MerchantGoods) {
        val specs = arrayListOf<GoodsSku>()
        // Each load shows the item's current specs and description in place of the last load's;
        // the spec section's title row stays.
        binding.skuContainer.removeViews(1, binding.skuContainer.childCount - 1)
        h5Models.clear()
        h5Adapter.notifyDataSetChanged()
        // 处理商品
        if (goods is MerchantEditGoods) {
            // A null state is read as code 0.
            viewModel.state.value = GoodsHelper.stateFromCode(goods.state ?: 0)
            viewModel.goodsName.value = goods.classifyIdOneName
            viewModel.goodsCode.value = goods.classifyIdTwoName
            // The image list is split on commas and empty pieces are dropped, so "a,,b," gives [a,
            // b]; a null introImage gives null, which the observer treats like an empty list.
            viewModel.tags.value = goods.introImage?.split(",")?.filter { it.isNotEmpty() }
            // The thumbnail URL is resized to 90dp square, converted to pixels.
            viewModel.goodsImageUrl.value = goods.goodsImage.ossResizeUrl(
                dipToPx(90), dipToPx(
                    90
                )
            )
            viewModel.goodsSpec.value = goods.id
            viewModel.priceText.value = goods.goodsName
            viewModel.actionText.value = goods.lookCount.toString()
            viewModel.tagText.value = goods.collectCount.toString()
            // A null or unparseable createTime leaves the subtitle null.
            viewModel.subtitleText.value = goods.createTime?.run {
                parseDate()?.toString("yyyy-MM-dd HH:mm")
            }
            // A grey stock line is followed by the commission label in grey and backDisplay in
            // orange.
            viewModel.descriptionText.value = SpannableBuilder.newBuilder().let {
                it.appendStyled("库存：${goods.stock}", Color.parseColor("#666666"), 14, false, false)
                it.appendStyled("\n分佣比例：", Color.parseColor("#666666"), 14, false, false)
                it.appendStyled(goods.backDisplay, Color.parseColor("#FE7100"), 14, false, true)
                it
            }.text
            // The currency symbol is drawn at size 12, then the formatted price at size 20, both
            // in orange.
            viewModel.salesText.value = SpannableBuilder.newBuilder().let {
                it.appendStyled(getString(R.string.rmb), Color.parseColor("#FE7100"), 12, false, true)
                it.appendStyled(goods.price.formatFixed(), Color.parseColor("#FE7100"), 20, false, true)
                it
            }.text

            // 多规格
            specs.addAll(goods.goodsSkus ?: listOf())

            // H5
            GoodsHelper.parseH5Models(goods.appIntroH5)?.let {
                h5Models.addAll(it)
                h5Adapter.notifyDataSetChanged()
            }
        } else if (goods is MerchantRiceGoods) {
            viewModel.state.value = GoodsHelper.stateFromCode(goods.state ?: 0)
            viewModel.goodsName.value = goods.classifyIdOneName
            viewModel.goodsCode.value = goods.classifyIdTwoName
            viewModel.tags.value = goods.introImage?.split(",")?.filter { it.isNotEmpty() }
            viewModel.goodsImageUrl.value = goods.goodsImage.ossResizeUrl(
                dipToPx(90), dipToPx(
                    90
                )
            )
            viewModel.goodsSpec.value = goods.id
            viewModel.priceText.value = goods.goodsName
            viewModel.actionText.value = goods.lookCount.toString()
            viewModel.tagText.value = goods.collectCount.toString()
            viewModel.subtitleText.value = goods.createTime?.run {
                parseDate()?.toString("yyyy-MM-dd HH:mm")
            }
            // Rice goods show only the stock line here, with no commission row.
            viewModel.descriptionText.value = SpannableBuilder.newBuilder().let {
                it.appendStyled("库存：${goods.stock}", Color.parseColor("#666666"), 14, false, false)
                it
            }.text
            viewModel.salesText.value = SpannableBuilder.newBuilder().let {
                // The price is shown as the formatted amount followed by the 助农券 suffix, with no
                // currency symbol.
                it.appendStyled("${goods.price.formatFixed()}助农券", Color.parseColor("#FE7100"), 20, false, true)
                it
            }.text

            // 多规格
            specs.addAll(goods.goodsSkus ?: listOf())

            // H5
            GoodsHelper.parseH5Models(goods.appIntroH5)?.let {
                h5Models.addAll(it)
                h5Adapter.notifyDataSetChanged()
            }
        }
        // 处理商品规格
        for (sku in specs) {
            val child = MerchantRiceSkuItem()
            child.priceLiveData.value = sku.grepName
            child.titleLiveData.value = sku.imgUrl.ossResizeUrl(dipToPx(90), dipToPx(90))
            child.hintLiveData.value = "库存：${sku.stock}"
            // The price format is chosen by type again. NormalGoods shows the currency symbol and
            // then sellCost; other types show sellCost with the 助农券 suffix. A null sellCost leaves
            // the amount empty, so only the symbol or the suffix appears.
            child.subtitleLiveData.value = if (viewModel.type.value == "NormalGoods") {
                SpannableBuilder.newBuilder().let {
                    it.appendStyled(getString(R.string.rmb), Color.parseColor("#fe7110"), 12, false, true)
                    it.appendStyled(sku.sellCost?.formatFixed().orEmpty(), Color.parseColor("#fe7110"), 20, false, true)
                    it
                }.text
            } else {
                SpannableBuilder.newBuilder().let {
                    it.appendStyled("${sku.sellCost?.formatFixed().orEmpty()}助农券", Color.parseColor("#fe7110"), 20, false, true)
                    it
                }.text
            }

            // The row is inflated without attaching so that its binding can be set first; it is
            // added to the container explicitly below.
            val itemBinding = DataBindingUtil.inflate<ItemMerchantGoodsInListBinding>(layoutInflater, R.layout.item_merchant_goods_in_list, binding.skuContainer, false)
            itemBinding.setVariable(BR.model, child)
            // Each row is appended after the container's first child, which stays on top. SKUs
            // [A, B] therefore end up as first child, A, B.
            binding.skuContainer.addView(itemBinding.root)
        }
        // This is called last, once every field of this load has been set.
        viewModel.refreshActions()
    }

    /**
     * Unknown action strings are ignored. "online" and "offline" both call the same helper and
     * differ only in the boolean passed.
     */
    override fun onActionClick(action: String) {
        when (action) {
            "edit" -> {
                GoodsHelper.switchGoodsEdit(this@MerchantRiceGoodsInfoActivity, goodsId)
            }
            "setBackRate" -> {
                // Runs as a coroutine tied to this activity's lifecycle.
                launchSafe { setActivityRateSuspend(goodsId) }
            }
            "online" -> {
                GoodsHelper.setRiceGoodsOffShelf(this@MerchantRiceGoodsInfoActivity, goodsId, true)
            }
            "offline" -> {
                GoodsHelper.setRiceGoodsOffShelf(this@MerchantRiceGoodsInfoActivity, goodsId, false)
            }
            "delete" -> {
                GoodsHelper.deleteRiceGoods(this@MerchantRiceGoodsInfoActivity, goodsId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The data is reloaded every time the screen comes back to the foreground, so changes made
        // by the actions are shown on return.
        loadData()
    }
}
