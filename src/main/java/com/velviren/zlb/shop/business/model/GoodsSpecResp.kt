/*
 * Gson-parsed response that pairs spec definitions with their SKU list.
 */
package com.velviren.zlb.shop.business.model

import com.google.gson.annotations.SerializedName

class GoodsSpecResp {
    val voGoodsSpecList: List<GoodsSpec>? = null
    /**
     * Either JSON key fills this list.
     */
    @SerializedName(value = "goodsSkuList", alternate = ["riceGoodsSkuList"])
    val goodsSkuList: List<GoodsSku>? = null

}
