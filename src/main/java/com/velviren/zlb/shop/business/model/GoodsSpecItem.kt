/*
 * A spec value for display, with enable and selected flags that start false.
 */
package com.velviren.zlb.shop.business.model

class GoodsSpecItem(val valueId: String? = "") {
    var enable: Boolean = false
    var selected: Boolean = false
    var itemType: Int = 0
    var name: String? = ""
    var specId: String? = ""

}
