/*
 * Holds the search keyword as LiveData, which the management activity reads as its search text.
 */
package com.velviren.zlb.shop.business.merchant.goods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantGoodsMgtViewModel : ViewModel() {

    val keyword = MutableLiveData<CharSequence>()

}
