/*
 * Pairs a required path and a type with a mutable url that starts empty.
 */
package com.velviren.zlb.shop.business.model

class ImageBean(val path: String, val type: Int = 0) {

    var url: String = ""
}
