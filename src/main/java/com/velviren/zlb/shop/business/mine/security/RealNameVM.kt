/*
 * Holds the name and ID-card text as mutable LiveData, empty until set.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RealNameVM : ViewModel() {
    val name = MutableLiveData<CharSequence>()
    val idCard = MutableLiveData<CharSequence>()
}
