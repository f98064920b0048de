/*
 * Holds the form state for the account screen: account, real name and type. The label and hint
 * strings are mapped from the type, and a validity flag is recomputed whenever the account or name
 * changes.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class AliAccountViewModel: ViewModel() {
    val account = MutableLiveData<CharSequence>()
    val realName = MutableLiveData<CharSequence>()
    val type = MutableLiveData(0)

    val hint: LiveData<String> = Transformations.map(type, AccountLabelMapper.instance)
    private val actionHint = Transformations.map(type, AccountHintMapper.instance)
    /**
     * Sources are only followed while validity has an active observer; its value stays null until
     * one of them emits.
     */
    val validity: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(realName) { updateConfirmEnabled() }
            addSource(account) { updateConfirmEnabled() }
        }
    }
    private fun updateConfirmEnabled() {
        // True only when both fields are non-blank, e.g. account "a" with name " " gives false.
        validity.value = when {
            account.value.isNullOrBlank() -> false
            realName.value.isNullOrBlank() -> false
            else -> true
        }
    }
}
