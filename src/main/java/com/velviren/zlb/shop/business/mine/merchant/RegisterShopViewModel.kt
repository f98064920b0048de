/*
 * Holds the shop registration form as LiveData and derives the screen's flags and texts from
 * reviewState. The map values follow reviewState alone. The lazy mediators recompute whenever any
 * of their sources changes, and they do so only while observed. validateForm writes into
 * formValid, so the two depend on each other.
 */
package com.velviren.zlb.shop.business.mine.merchant

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R
import com.velviren.zlb.shop.App.Companion.app
import kit.base.util.text.isValidFormat

class RegisterShopViewModel : ViewModel() {

    val storeName = MutableLiveData<CharSequence>()

    // The layout binds the contact person's name here, the phone to businessLicense and the licence
    // picture's address to verifyCode.
    val contactPhone = MutableLiveData<CharSequence>()

    val businessLicense = MutableLiveData<CharSequence>()

    val verifyCode = MutableLiveData<String>()

    val placeholderImageRes = R.mipmap.certificate_place_holder

    /**
     * A plain list, so adding images notifies no observer and nothing here derives from it.
     */
    val certificateImages = ArrayList<String>()

    val addressInput = MutableLiveData<CharSequence>()

    val reviewState = MutableLiveData(0) // 审核状态：0 待提交，1 审核中，2 被拒绝

    /**
     * Only state 1 locks the form, so a refused shop (2) can edit again.
     */
    val isEditable = Transformations.map(reviewState) {
        when (it) {
            1 -> false
            else -> true
        }
    }

    val isSubmitted = Transformations.map(reviewState) {
        when (it) {
            0 -> false
            else -> true
        }
    }

    val refuseReason = MutableLiveData<CharSequence>()

    /**
     * Both sources run the same branch, so the refused text is rebuilt when the reason arrives
     * after the state. For example, state 2 is set first, then the reason "x" arrives and the
     * message is formatted with "x".
     */
    val statusMessage by lazy {
        val data = MediatorLiveData<String>()
        data.addSource(reviewState) {
            when (it) {
                1 -> data.value = app.getString(R.string.shop_register_review)
                2 -> data.value = app.getString(R.string.shop_register_refused, refuseReason.value)
                else -> data.value = ""
            }
        }
        data.addSource(refuseReason) {
            when (reviewState.value) {
                1 -> data.value = app.getString(R.string.shop_register_review)
                2 -> data.value = app.getString(R.string.shop_register_refused, refuseReason.value)
                else -> data.value = ""
            }
        }
        data
    }

    /**
     * True only for a non-blank code in state 0. With state 2 and a code entered, it is false.
     */
    val submitEnabled by lazy {
        val data = MediatorLiveData<Boolean>()
        data.addSource(verifyCode) {
            data.value = !it.isNullOrBlank() && reviewState.value == 0
        }
        data.addSource(reviewState) {
            data.value = !verifyCode.value.isNullOrBlank() && it == 0
        }
        data
    }

    /**
     * While under review (1) the button text is empty.
     */
    val submitButtonText = Transformations.map(reviewState) {
        when (it) {
            1 -> ""
            2 -> app.getString(R.string.shop_register_refill_in)
            else -> app.getString(R.string.submit)
        }
    }

    val isIdle = Transformations.map(reviewState) { it == 0 }

    /**
     * Any change to one of these five sources reruns validateForm, which sets this value.
     */
    val formValid by lazy {
        val data = MediatorLiveData<Boolean>()
        data.addSource(storeName) { validateForm() }
        data.addSource(contactPhone) { validateForm() }
        data.addSource(businessLicense) { validateForm() }
        data.addSource(verifyCode) { validateForm() }
        data.addSource(reviewState) { validateForm() }
        data
    }

    /**
     * Any non-zero state counts as valid without checking fields. In state 0 the first failing
     * check sets false and stops the rest.
     */
    private fun validateForm() {
        if (reviewState.value != 0) {
            formValid.value = true
            return
        }
        if (storeName.value.isNullOrEmpty()) {
            formValid.value = false
            return
        }
        if (contactPhone.value.isNullOrEmpty()) {
            formValid.value = false
            return
        }
        if (businessLicense.value.isNullOrEmpty()) {
            formValid.value = false
            return
        }
        if (!verifyCode.value.isValidFormat()) {
            formValid.value = false
            return
        }
        formValid.value = true
    }

}
