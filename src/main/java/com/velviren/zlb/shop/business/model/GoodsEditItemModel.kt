/*
 * Adapts a spec id and name to GoodsEditItem, turning null into an empty key or title.
 */
package com.velviren.zlb.shop.business.model

import app.order.detail.goods.GoodsEditItem

class GoodsEditItemModel(val specId: String? = "", val specName: String? = ""):GoodsEditItem {
    override var isSelected: Boolean = false

    override val title: String
        get() = specName ?: ""
    override val key: String
        get() = specId ?: ""
}
