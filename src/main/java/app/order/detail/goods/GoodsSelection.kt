/*
 * Assigning selectedItem empties items, so add attributes after choosing; itemsTitle joins their
 * titles with "；".
 */
package app.order.detail.goods

import app.ext.concat as join

class GoodsSelection {
    var selectedItem: GoodsEditItem? = null
        set(value) {
            field = value
            items.clear()
        }
    val items = ArrayList<SkuAttr>()

    val itemsTitle: String
        get() = items.map { it.title }.join("；")

}
