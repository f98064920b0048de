/*
 * Specialises MerchantOrder so that goods exposes its single orderDetail as a one-item list, or an
 * empty list when orderDetail is null.
 */
package com.velviren.zlb.shop.business.model

class RiceOrder : MerchantOrder() {

    var orderDetail: MerchantGoodsInOrder? = null

    override val goods get() = orderDetail?.let { listOf(it) } ?: emptyList()

}
