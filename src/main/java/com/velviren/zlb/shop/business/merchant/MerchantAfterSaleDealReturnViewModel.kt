/*
 * Holds observable form state for a merchant's return-handling screen: an agree flag that starts
 * true, and five nullable text fields that start with no value.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantAfterSaleDealReturnViewModel : ViewModel() {

    val agree: MutableLiveData<Boolean> = MutableLiveData(true)

    val receive: MutableLiveData<CharSequence?> = MutableLiveData()

    val contact: MutableLiveData<CharSequence?> = MutableLiveData()

    val mark: MutableLiveData<CharSequence?> = MutableLiveData()

    val area: MutableLiveData<CharSequence?> = MutableLiveData()

    val detail: MutableLiveData<CharSequence?> = MutableLiveData()

}
