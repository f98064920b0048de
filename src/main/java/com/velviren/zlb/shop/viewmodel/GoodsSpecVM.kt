/*
 * Drives a goods spec picker. A spec response is loaded over the network and flattened into a list
 * of header and value items. Each value is then marked enabled or selected by checking it against
 * a map of skus and their stock. The chosen value for each spec is kept in one map that both the
 * load step and user taps update, and every change reruns the same state pass, which posts the
 * item list, the matched sku and a clamped buy count through LiveData. A spec loader or
 * handleGoodsSpec must run before toggleSpecItem, because skuMap is only assigned there.
 */
package com.velviren.zlb.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.debugLog
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.mall.api.Api.coroutinesGet
import app.mall.api.Api.coroutinesPost
import app.merchant.goods.GoodsSkuUtil
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velviren.core.base.BaseRxViewModel
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.GoodsDetail
import com.velviren.zlb.shop.business.model.GoodsSku
import com.velviren.zlb.shop.business.model.GoodsSpecItem
import com.velviren.zlb.shop.business.model.GoodsSpecResp
import com.velviren.zlb.shop.business.model.MerchantInfo
import com.velviren.zlb.shop.business.model.ShopCart
import com.velviren.zlb.shop.business.model.ShopCartInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class GoodsSpecVM : BaseRxViewModel() {

    var merchantInfo: MerchantInfo? = null
    /**
     * Assigned only in handleGoodsSpec; reading it earlier, as toggleSpecItem would through
     * updateSpecStates, throws because the property is lateinit.
     */
    lateinit var skuMap: HashMap<String, GoodsSku>
    /**
     * Number of spec groups in the last response; updateSpecStates treats the choice as complete
     * only when the selection map holds this many values.
     */
    var specCount = 0
    var goodsDetail: GoodsDetail? = null
        private set

    val specItemsLive = MutableLiveData<List<GoodsSpecItem>>()
    val selectedSkuLive = MutableLiveData<GoodsSku?>()
    /**
     * Starts at 1 and is lowered by updateSpecStates when the matched sku has less stock.
     */
    val mBuyCount = MutableLiveData<Int>(1)
    /**
     * Flat list in response order: each spec group's header item (itemType 1) followed by its
     * value items.
     */
    private val specItemList = arrayListOf<GoodsSpecItem>()
    /**
     * Maps specId to the chosen valueId, so each spec holds at most one choice; handleGoodsSpec
     * adds preselections and toggleSpecItem changes it afterwards.
     */
    private val _selectedIds = hashMapOf<String, String>()
    private var goodsId = ""

    /**
     * merchantInfo set here is what add2Cart and buildShopCart read for the merchant fields.
     */
    fun setGoods(goods: GoodsDetail) {
        goodsDetail = goods
        merchantInfo = goods.goodsMerchantInfo
    }

    /**
     * 获取商品规格
     */
    suspend fun loadGoodsSpec(rGoodsId: String?) {
        // Each spec loader records goodsId, and add2Cart sends it.
        goodsId = rGoodsId ?: ""
        // Any throwable from the request or conversion becomes a failed ZMResponse carrying a
        // message, so only a successful response reaches handleGoodsSpec and a failure ends the
        // load silently.
        val response: ZMResponse<GoodsSpecResp> = try {
            val url = MallUrls.goodsSpec()
            val data = Api.coroutinesGet(url + rGoodsId)
            // The raw result is converted on the IO dispatcher, off the calling thread.
            withContext(Dispatchers.IO) {
                object : ResponseConverter<GoodsSpecResp>() {}.invoke(data)
            }.apply {
                // 700: token expired
                if (code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ZMResponse(
                when {
                    e is HttpException || e is ConnectException -> "网络连接异常"
                    e is SocketTimeoutException -> "网络连接超时"
                    e is JsonParseException -> "数据解析异常"
                    // Cancellation maps to an empty message instead of being rethrown.
                    e is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
            )
        }
        if (response.success) {
            handleGoodsSpec(response)
        }
    }

    /**
     * 获取商品规格
     */
    suspend fun loadRiceGoodsSpec(rGoodsId: String?) {
        // Same flow as loadGoodsSpec, differing only in the URL it requests.
        goodsId = rGoodsId ?: ""
        val response: ZMResponse<GoodsSpecResp> = try {
            val url = MallUrls.riceGoodsSpec()
            val data = Api.coroutinesGet(url + rGoodsId)
            withContext(Dispatchers.IO) {
                object : ResponseConverter<GoodsSpecResp>() {}.invoke(data)
            }.apply {
                // 700: token expired
                if (code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ZMResponse(
                when {
                    e is HttpException || e is ConnectException -> "网络连接异常"
                    e is SocketTimeoutException -> "网络连接超时"
                    e is JsonParseException -> "数据解析异常"
                    e is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
            )
        }
        if (response.success) {
            handleGoodsSpec(response)
        }
    }

    /**
     * Builds the spec title/value items from the response and preselects the first sku in stock.
     */
    fun handleGoodsSpec(response: ZMResponse<GoodsSpecResp>) {
        specItemList.clear()
        var skuList = arrayListOf<GoodsSku>()
        response.data?.goodsSkuList?.let { skuList.addAll(it) }
        // The default selection comes from the first sku with stock above zero: its specGrep is
        // split on commas into value ids, e.g. "12,34" gives ["12","34"]. With skus but none in
        // stock this is null and nothing is preselected; with no skus it is an empty list.
        val specList: List<String>? = if (skuList.isNotEmpty()) {
            skuList.firstOrNull { (it.stock ?: 0) > 0 }?.specGrep?.split(",")
        } else {
            emptyList()
        }

        specCount = response.data?.voGoodsSpecList?.size ?: 0

        response.data?.voGoodsSpecList?.forEach { spec ->
            val t = GoodsSpecItem().apply {
                specId = spec.specId
                name = spec.specName
                itemType = 1
            }
            specItemList.add(t)

            spec.goodsSpecValueList?.let {
                val l = it.map { goodsSpecValue ->
                    if (specList?.contains(goodsSpecValue.id) == true) {
                        // A value whose id appears in the default sku's ids becomes the chosen
                        // value for its spec.
                        _selectedIds[spec.specId ?: ""] = goodsSpecValue.id ?: ""
                    }
                    GoodsSpecItem(goodsSpecValue.id).apply {
                        name = goodsSpecValue.specValue
                        specId = spec.specId
                    }
                }
                specItemList.addAll(l)
            }
        }
        // Built from every sku, including ones with no stock; updateSpecStates checks stock
        // itself.
        skuMap = GoodsSkuUtil.buildSkuMap(skuList)
        debugLog(skuMap)
        updateSpecStates()
    }

    fun updateSpecStates() {
        specItemList.forEach {
            if (it.itemType != 1) {
                // Trial selection: the current choices with this item's spec set to this value, so
                // the key tests what picking it would give.
                val temp = HashMap(_selectedIds).apply {
                    this[it.specId ?: ""] = it.valueId ?: ""
                }
                // The key is the chosen value ids joined with commas in the map's iteration order;
                // while some specs are unchosen it holds fewer ids than specCount, so the item is
                // enabled only if skuMap has such a shorter key.
                val k = temp.values.toList().joinToString(",")

                // Example: with color red chosen and size unchosen, the item for size L tries a
                // key of the red and L ids and is enabled only if that sku exists with stock above
                // 0.
                it.enable = skuMap.containsKey(k) && (skuMap[k]?.stock ?: 0) > 0

                // Checks this value against the chosen values of all specs, not only its own spec.
                it.selected = _selectedIds.values.contains(it.valueId ?: "")
            }
        }
        // Only a full selection posts a sku; the lookup may give null when no entry matches the
        // key.
        if (_selectedIds.values.size == specCount) {
            val k = _selectedIds.values.toList().joinToString(",")
            val sku = skuMap[k]
            selectedSkuLive.postValue(sku)

            // 如果用户当前选择的购买数量大于剩余的库存, 自动将购买数量更新为库存值
            if ((mBuyCount.value ?: 0) > (sku?.stock ?: 0)) {
                // For example a count of 5 with a sku stock of 3 posts 3.
                mBuyCount.postValue(sku?.stock)
            }
        }

        // Posts the same list instance each time, with its items changed in place.
        specItemsLive.postValue(specItemList)
    }

    fun toggleSpecItem(item: GoodsSpecItem) {
        val specId = item.specId ?: ""
        // Tapping a selected value clears its spec; tapping another value replaces that spec's
        // previous choice, because the map keeps one value per specId.
        if (item.selected) {
            _selectedIds.remove(specId)
        } else {
            _selectedIds[specId] = item.valueId ?: ""
        }
        updateSpecStates()
    }

    /**
     * 加入购物车
     */
    fun add2Cart(success: () -> Unit) {
        // Values are read before the coroutine starts; postValue delivers later, so a change
        // posted just before this call may not be seen yet.
        val skuId: String = selectedSkuLive.value?.id ?: ""
        val number = mBuyCount.value ?: 0
        val merchantId = merchantInfo?.id ?: ""

        launch {
            val response: ZMResponse<JsonElement> = try {
                val url = MallUrls.addGoodsCart()
                // Request body; userId carries Api.refreshToken.
                val t = mapOf(
                    "goodsId" to goodsId,
                    "merchantId" to merchantId,
                    "goodsSkuId" to skuId,
                    "number" to number,
                    "userId" to Api.refreshToken
                )
                val data = Api.coroutinesPost(url, t)
                withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>() {}.invoke(data)
                }.apply {
                    // 700: token expired
                    if (code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse(
                    when {
                        e is HttpException || e is ConnectException -> "网络连接异常"
                        e is SocketTimeoutException -> "网络连接超时"
                        e is JsonParseException -> "数据解析异常"
                        e is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                )
            }
            // Success shows a toast and then runs the callback; failure toasts the response
            // message, which is empty for a cancelled request.
            if (response.success) {
                AppHolder.getApp().toast("加入购物车成功")
                success.invoke()
            } else {
                AppHolder.getApp().toast(response.message)
            }
        }
    }

    /**
     * Builds a cart entry locally from the current goods, merchant, selected sku and count,
     * without any request; each field is null if its source has not been set.
     */
    fun buildShopCart(): ShopCart {
        val sku = selectedSkuLive.value
        return ShopCart(
            cartInfo = ShopCartInfo(
                "",
                merchantId = merchantInfo?.id,
                merchantName = merchantInfo?.merchantName,
                sellCost = sku?.sellCost,
                merchantGradeId = merchantInfo?.gradeId,
                goodsImage = goodsDetail?.goodsImage,
                goodsId = goodsDetail?.id,
                goodsName = goodsDetail?.goodsName,
                skuId = sku?.id,
                grepName = sku?.grepName,
                logo = merchantInfo?.logo,
                number = mBuyCount.value
            )
        )
    }
}
