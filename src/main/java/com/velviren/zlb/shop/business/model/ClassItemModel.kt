package com.velviren.zlb.shop.business.model

/**
 * Holds a spec name with its id, both nullable and empty by default.
 */
class ClassItemModel {
    var id: String? = ""
    var specName: String? = ""
}
