/*
 * Pairs a search text with an integer type and a mutable title type.
 */
package com.velviren.zlb.shop.business.model

class SearchRecord(
    val type: Int,
    val content: String
) {
    var titleType: Int = 0
}
