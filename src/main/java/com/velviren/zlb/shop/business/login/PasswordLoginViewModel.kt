/*
 * Holds the password form's phone, password and device id, and derives submitState from phone and
 * password only: it is true when the phone text passes isNotEmptyString and the password is not
 * blank and has at least six characters.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.isNotEmptyString as isNotEmptyText

class PasswordLoginViewModel : ViewModel() {

    val phone = MutableLiveData<CharSequence>()
    val password = MutableLiveData<CharSequence>()
    val uuid = MutableLiveData<CharSequence>()


    val submitState by lazy {
        MediatorLiveData<Boolean>()
            .apply {
                addSource(phone) { updateSubmitState() }
                addSource(password) { updateSubmitState() }
            }
    }

    private fun updateSubmitState() {
        if (!phone.value?.toString().isNotEmptyText()) {
            submitState.value = false
            return
        }

        // The elvis binds before <, so a null length counts as 0 and fails; a five-character
        // password gives false.
        if (password.value.isNullOrBlank() || password.value?.length ?: 0 < 6) {
            submitState.value = false
            return
        }
        submitState.value = true
    }
}
