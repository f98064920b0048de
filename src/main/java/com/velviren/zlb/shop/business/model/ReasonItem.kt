/*
 * Pairs a fixed reason text with a mutable selection flag that starts out false.
 */
package com.velviren.zlb.shop.business.model

class ReasonItem(val content: String) {
    var isSelected: Boolean = false
}
