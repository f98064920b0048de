package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantAfterSaleDealReturnViewModel : ViewModel() {

    /**
     * Starts as true, unlike the text fields below, which stay null until a value is posted.
     */
    val enabled: MutableLiveData<Boolean> = MutableLiveData(true)

    val reason: MutableLiveData<CharSequence?> = MutableLiveData()

    val description: MutableLiveData<CharSequence?> = MutableLiveData()

    val remark: MutableLiveData<CharSequence?> = MutableLiveData()

    val extra: MutableLiveData<CharSequence?> = MutableLiveData()

    val note: MutableLiveData<CharSequence?> = MutableLiveData()

}
