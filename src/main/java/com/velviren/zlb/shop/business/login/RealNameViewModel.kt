/*
 * Holds the real-name form's name and ID number and keeps submitState true only when both are
 * non-empty and IdCardValidator accepts the number; a change to either field re-runs all three
 * checks in order.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lib.identity.card.util.IdCardValidator

class RealNameViewModel : ViewModel() {
    val name = MutableLiveData<CharSequence>()
    val idNumber = MutableLiveData<CharSequence>()

    /**
     * Built lazily, so the sources attach on first access, and they forward changes only while
     * submitState has an active observer.
     */
    val submitState by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(name) {
                updateSubmitState()
            }
            addSource(idNumber) {
                updateSubmitState()
            }
        }
    }

    private fun updateSubmitState() {
        if (name.value.isNullOrEmpty()) {
            submitState.value = false
            return
        }

        if (idNumber.value.isNullOrEmpty()) {
            submitState.value = false
            return
        }

        if (!IdCardValidator.isValid(idNumber.value)) {
            submitState.value = false
            return
        }

        submitState.value = true
    }
}
