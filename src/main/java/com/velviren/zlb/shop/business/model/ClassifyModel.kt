/*
 * Category entry, Serializable so it can be passed whole; only the selection flag and parent id
 * change after construction.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class ClassifyModel(
    val id: String = "",
    val classifyName: String = ""
) : Serializable {

    val isBanner: String = ""
    val sort: String = ""
    val icon: String = ""
    var isSelected = false
    var parentClassifyId = ""
    val parentClassifyName: String = ""

}
