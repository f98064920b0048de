/*
 * Bundles a sku id, a goods count and a sharer id, all nullable.
 */
package com.velviren.zlb.shop.business.model

class SkuParam(
    val skuId: String?, val goodsNum: Int?, val sharerId: String?
)
