/*
 * Bundles a chosen SKU, its goods and a quantity; the SKU and goods may be null.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class ExchangeBean(
    val sku: GoodsSku?,
    val goods: GoodsDetail?,
    val number: Int
) : Serializable
