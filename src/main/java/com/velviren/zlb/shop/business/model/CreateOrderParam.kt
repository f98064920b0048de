/*
 * Order-creation parameters for one merchant; there are no defaults, so callers supply every
 * field, including the SKU list.
 */
package com.velviren.zlb.shop.business.model

class CreateOrderParam(
    val merchantId: String,
    val goodsMoney: Double?,
    val mark: String,
    val number: Int?,
    val phone: String,
    val takeName: String,
    val address: String,
    val skuList: MutableList<SkuParam>
)
