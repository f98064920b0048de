/*
 * Holds the phone text that MyPhoneActivity sets and binds into its layout.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyPhoneViewModel : ViewModel() {
    val phoneText = MutableLiveData<CharSequence>()
}
