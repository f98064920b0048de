/*
 * Holds the formatted withdrawal total, which starts as "0" until loaded.
 */
package com.velviren.zlb.shop.business.mine.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WithdrawRecordModel : ViewModel() {
    val totalAmount = MutableLiveData<CharSequence>("0")
}
