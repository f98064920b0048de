/*
 * Holds the registration form inputs and decides whether submitting is allowed. Phone and code
 * reuse the parent's input LiveData, and submitState re-runs updateSubmitState whenever password,
 * phone, code or the parent's submitEnabled changes.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velviren.zlb.shop.common.viewModel.CodeViewModel

open class FillInfoViewModel : CodeViewModel() {
    /**
     * Returns the parent's phoneInput object itself, so a write through either name changes the
     * same value.
     */
    val phone: MutableLiveData<String> get() = phoneInput

    val code: MutableLiveData<String> get() = codeInput

    val nickname: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

    val passwordData: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

    val inviteCodeData: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

    val uuidData: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

    val cityAreaData: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

    /**
     * Nickname, invite code, uuid and city area are not sources, so editing only those never
     * re-runs the check.
     */
    val submitState: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(submitEnabled) { updateSubmitState() }
            addSource(passwordData) { updateSubmitState() }
            addSource(phone) { updateSubmitState() }
            addSource(code) { updateSubmitState() }
        }
    }

    /**
     * 校验输入内容并更新提交状态
     */
    fun updateSubmitState() {
        // The password must be non-blank and at least 6 characters: "12345" gives false, while
        // "123456" goes on to the phone check.
        if (passwordData.value.isNullOrBlank() || passwordData.value!!.length < 6) {
            submitState.value = false
            return
        }
        if (phone.value.isNullOrBlank()) {
            submitState.value = false
            return
        }
        if (code.value.isNullOrBlank()) {
            submitState.value = false
            return
        }
        // With all three inputs present, the result copies submitEnabled's current value
        // unchanged.
        submitState.value = submitEnabled.value
    }
}
