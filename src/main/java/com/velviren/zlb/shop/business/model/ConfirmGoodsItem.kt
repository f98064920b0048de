/*
 * One goods line for order confirmation; quantity and price are nullable but default to zero.
 */
package com.velviren.zlb.shop.business.model

class ConfirmGoodsItem(
    val id: String = "",
    val number: Int? = 0,
    val goodsName: String = "",
    val goodsImage: String = "",
    val skuId: String = "",
    val grepName: String = "",
    val price: Double? = 0.0
)
