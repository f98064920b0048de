/*
 * Generic holder of records: null by default, with a private setter.
 */
package com.velviren.zlb.shop.business.model

class MerchantListModel<T> {

    var records: List<T>? = null
        private set
}
