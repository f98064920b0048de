/*
 * One spec value, linked to its spec through specId.
 */
package com.velviren.zlb.shop.business.model

class GoodsSpecValue(val id: String? = "") {
    val specId: String? = ""
    val specValue: String? = ""
}
