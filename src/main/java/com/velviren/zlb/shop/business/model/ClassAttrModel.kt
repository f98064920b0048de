package com.velviren.zlb.shop.business.model

/**
 * Holds a spec value with its id, both nullable and empty by default.
 */
class ClassAttrModel {
    var id: String? = ""
    var specValue: String? = ""
}
