/*
 * Holds the withdrawal total as display text for data binding, starting at "0".
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantWithdrawRecordViewModel : ViewModel() {
    val totalAmount = MutableLiveData<CharSequence>("0")
}
