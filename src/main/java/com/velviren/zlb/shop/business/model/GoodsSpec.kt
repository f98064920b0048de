/*
 * A spec with an id and name, plus two separate nullable value lists that both default to null.
 */
package com.velviren.zlb.shop.business.model

class GoodsSpec(
    val specId: String? = "",
    val specName: String? = ""
) {
    var specValues: List<GoodsSpecValue>? = null
    val goodsSpecValueList: List<GoodsSpecValue>? = null

    var id: String? = ""

}
