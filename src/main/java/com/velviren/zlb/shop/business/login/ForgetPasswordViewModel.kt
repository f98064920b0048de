/*
 * Adds a confirmation field and a derived submitState to the inherited code-entry state,
 * recomputing submitState whenever password, confirmPassword or submitEnabled changes.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velviren.zlb.shop.common.viewModel.CodeViewModel

/**
 * 忘记密码
 */
class ForgetPasswordViewModel : CodeViewModel() {

    /**
     * 确认密码值
     */
    val confirmPassword = MutableLiveData<CharSequence>()

    /**
     * 是否可以提交
     */
    val submitState by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(password) { updateSubmitState() }
            addSource(confirmPassword) { updateSubmitState() }
            addSource(submitEnabled) { updateSubmitState() }
        }
    }

    /**
     * False if password is empty, shorter than 6, or unequal to the confirmation; otherwise it
     * mirrors submitEnabled, so "abc123"/"abc123" with submitEnabled true gives true.
     */
    private fun updateSubmitState() {
        if (password.value.isNullOrEmpty() || password.value!!.length < 6) submitState.value =
            false
        else if (password.value != confirmPassword.value) submitState.value =
            false
        else submitState.value = submitEnabled.value
    }
}
