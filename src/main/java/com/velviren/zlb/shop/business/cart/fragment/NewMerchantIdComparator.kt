/*
 * Compares ShopCartInfo entries by merchantId string so a list can be ordered by merchant.
 */
package com.velviren.zlb.shop.business.cart.fragment

import com.velviren.zlb.shop.business.model.ShopCartInfo

private class NewMerchantIdComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // A null merchantId counts as empty and sorts first; casting any other element type throws
        // ClassCastException.
        return (o as ShopCartInfo).merchantId.orEmpty()
            .compareTo((o1 as ShopCartInfo).merchantId.orEmpty())
    }
}
