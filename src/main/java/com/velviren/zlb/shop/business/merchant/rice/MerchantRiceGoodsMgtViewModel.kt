/*
 * Holds the keyword shared through the activity's data binding.
 */
package com.velviren.zlb.shop.business.merchant.rice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantRiceGoodsMgtViewModel : ViewModel() {

    val keyword = MutableLiveData<CharSequence?>()

}
