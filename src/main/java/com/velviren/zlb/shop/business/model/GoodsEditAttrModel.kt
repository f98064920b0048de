/*
 * Adapts a spec option to SkuAttr: key reads id, title reads specValue, and a null becomes an
 * empty string.
 */
package com.velviren.zlb.shop.business.model

import app.order.detail.goods.SkuAttr

class GoodsEditAttrModel(val id: String? = "", val specValue: String? = "") :
    SkuAttr {
    override val key: String
        get() = id ?: ""
    override val title: String
        get() = specValue ?: ""
    override var isSelected: Boolean = false
}
