/*
 * Exposes orderDetails as goods, falling back to an empty list when orderDetails is null.
 */
package com.velviren.zlb.shop.business.model

class NormalOrder : MerchantOrder() {
    override val goods: List<MerchantGoodsInOrder>
        get() = orderDetails ?: listOf()
    var orderDetails : List<MerchantGoodsInOrder>? = null
}
