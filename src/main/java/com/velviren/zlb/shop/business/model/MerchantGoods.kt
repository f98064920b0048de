/*
 * Open base for merchant goods models, holding a selection flag.
 */
package com.velviren.zlb.shop.business.model

open class MerchantGoods {
    var isSelected: Boolean = false
}
