/*
 * A Serializable SKU record: one spec combination of a goods item, with its stock, image and
 * prices.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class GoodsSku(
    val id: String? = "",
): Serializable {
    /**
     * Declared val, so Kotlin code can never reassign it after construction.
     */
    val specGrep: String? = ""
    var specIds: String? = ""
    var grepName: String? = ""
    var goodsId: String? = ""
    var merchantId: String? = ""
    var stock: Int? = 0
    var imgUrl: String? = ""
    var sellCost: Double? = 0.00
    var oldCost: Double? = 0.00
}
