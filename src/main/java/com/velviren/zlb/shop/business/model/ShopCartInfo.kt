/*
 * Holds one cart line's merchant, goods and sku data as Serializable so ShopCart can write it into
 * a parcel; only number and goodsState can change.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class ShopCartInfo(
    val cartId: String? = "",
    val merchantId: String? = "",
    val merchantName: String? = "",
    val getRiceGrains: Double? = 0.0,
    val sellCost: Double? = 0.0,
    val merchantGradeId: Int? = 0,
    val goodsImage: String? = "",
    val goodsId: String? = "",
    val goodsName: String? = "",
    val skuId: String? = "",
    val grepName: String? = "",
    val logo: String? = "",
    var number: Int? = 0,
    var goodsState: Int? = 0
) : Serializable
