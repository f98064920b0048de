/*
 * Holds one ad or banner entry. Only id comes through the constructor; every other field starts at
 * an empty string or a fixed value until Gson, guided by the annotations below, fills it from
 * JSON.
 */
package com.velviren.zlb.shop.business.model

import com.google.gson.annotations.SerializedName

data class AdModel(
    val id: Int,
) {
    val cityCode: String = ""
    val goodsNo: String = ""
    val linkAddress: String = ""
    val orderby: String = ""
    val remark: String = ""
    val resources: String = ""
    val content: String = ""
    val coverImg: String = ""
    var bannerImg: String? = ""
    val title: String = ""

    /**
     * Gson reads this field from the key url or from its alternate urlHtml.
     */
    @SerializedName(
        value = "url",
        alternate = ["urlHtml"]
    )
    val urlHtml: String = ""
    val goodsId: String = ""
    val merchantId: String = ""

    /**
     * Filled from the key img or from its alternate adsImage.
     */
    @SerializedName(
        value = "img"
        , alternate = ["adsImage"]
    )
    val adsImage: String = ""
    val urlPage: String = ""
    val urlType: UrlType = UrlType.UNPUBLISHED

    //列数
    var layoutSpan = 1

    //跳转类型
    val jump: Int? = 0
}
