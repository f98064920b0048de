package com.velviren.zlb.shop.business.model

class ExpressCompany(val name: String? = "") {
    /**
     * Selection is not a constructor argument, so every company starts unselected.
     */
    var isSelected: Boolean = false
}
