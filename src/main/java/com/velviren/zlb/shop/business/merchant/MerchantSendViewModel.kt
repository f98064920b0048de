/*
 * Holds the chosen express company name and waybill number as LiveData for the binding.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantSendViewModel : ViewModel() {

    val companyName = MutableLiveData<CharSequence>()
    val waybillNo = MutableLiveData<CharSequence>()

}
