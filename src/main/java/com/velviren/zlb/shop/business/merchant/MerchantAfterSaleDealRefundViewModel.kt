/*
 * Holds the refund form's state for two-way binding. The label and hint of the single remark field
 * are derived from agree, so switching between agree and refuse relabels that input.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class MerchantAfterSaleDealRefundViewModel : ViewModel() {
    val orderMoney = MutableLiveData<String>()
    /**
     * Stored as CharSequence for the bound input; the activity parses it through toString.
     */
    val refundAmount = MutableLiveData<CharSequence>()
    /**
     * Starts as true, so the screen opens in agree mode.
     */
    val agree = MutableLiveData(true)
    val remark = MutableLiveData<CharSequence>()
    val remarkLabel: LiveData<String> = Transformations.map(agree) {
        if (it) {
            "备注说明"
        } else {
            "拒绝原因"
        }
    }
    val remarkHint: LiveData<String> = Transformations.map(agree) {
        if (it) {
            "请输入备注说明"
        } else {
            "请输入拒绝原因"
        }
    }
}
