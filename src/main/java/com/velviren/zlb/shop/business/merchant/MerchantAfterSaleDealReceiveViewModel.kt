package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The data of the screen that confirms the receipt of returned goods: the merchant's remark.
 */
class MerchantAfterSaleDealReceiveViewModel : ViewModel() {
    val remark = MutableLiveData<CharSequence>()
}
