/*
 * Holds the new password text and a visibility flag that starts false; eyeIcon is derived from
 * that flag through EyeIconMapper.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class SetPasswordViewModel : ViewModel() {

    val confirmText = MutableLiveData<CharSequence>()
    val passwordVisible = MutableLiveData(false)
    val eyeIcon: LiveData<Int> = Transformations.map(passwordVisible, EyeIconMapper)
}
