/*
 * Extends CodeViewModel with a LiveData for the verification code the user types.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.MutableLiveData

import com.velviren.zlb.shop.common.viewModel.CodeViewModel

class SecurityVerifyVM : CodeViewModel() {
    val verifyCode = MutableLiveData<String>()
}
