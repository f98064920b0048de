/*
 * Adapts a classification entry to SelectableItem, mapping id to key and classifyName to title.
 */
package com.velviren.zlb.shop.business.model

import app.order.detail.item.SelectableItem

class ClassXModel(val id: String? = "", val classifyName: String? = "") : SelectableItem {
    override var isSelected: Boolean = false
    /**
     * A null id or name becomes an empty string, so key and title are never null.
     */
    override val key: String
        get() = id ?: ""
    override val title: String
        get() = classifyName ?: ""

    var parentClassifyId: String? = ""
    val parentClassifyName: String? = ""
}
