/*
 * Holds the fields of one address form as LiveData and tracks whether the form is complete.
 * Assigning `address` copies each of its fields into the matching LiveData. A lazily built
 * MediatorLiveData watches the name, phone, area and detail fields and calls `validate()` on each
 * change, which writes true or false back into it. The mediator only forwards changes while it has
 * an active observer, so the screen must observe `getValidityState()` for live checking to happen.
 */
package com.velviren.zlb.shop.business.mine.address

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.isPhoneNumber
import com.velviren.zlb.shop.business.model.AddressModel

class AddressEditViewModel: ViewModel() {

    /**
     * 是否默认
     */
    val defaultLiveData = MutableLiveData<Boolean>()

    /**
     * 收货人
     */
    val takeNameLiveData = MutableLiveData<CharSequence>()

    /**
     * 手机号
     */
    val phoneLiveData = MutableLiveData<CharSequence>()

    /**
     * 行政区
     */
    val areaLiveData = MutableLiveData<CharSequence>()

    /**
     * 详细地址
     */
    val addressLiveData = MutableLiveData<CharSequence>()

    /**
     * 地址信息
     */
    var address: AddressModel? = null
        set(value) {
            // Setting null clears every field to null, so an empty form and a new address look the
            // same to observers.
            field = value
            defaultLiveData.value = value?.isDefault
            takeNameLiveData.value = value?.takeName
            phoneLiveData.value = value?.phone
            areaLiveData.value = value?.area
            addressLiveData.value = value?.address
        }

    /**
     * 完整性
     */
    private val validity = lazy {
        // `defaultLiveData` is not a source, so toggling the default flag never triggers a new
        // check.
        MediatorLiveData<Boolean>().apply {
            addSource(takeNameLiveData) { validate() }
            addSource(areaLiveData) { validate() }
            addSource(phoneLiveData) { validate() }
            addSource(addressLiveData) { validate() }
        }
    }

    /**
     * 完整性状态
     */
    fun getValidityState() = validity.value

    /**
     * true 表示有数据
     */
    fun hasAddress() = address!= null

    /**
     * true 表示编辑
     */
    fun hasAddressSet() = address != null

    /**
     * 校验数据
     */
    fun validate() {
        // Checks run in order name, phone, area, detail, and the first failure writes false; for
        // example, a blank name with a valid phone gives false without testing the phone. Reading
        // `validity.value` here creates the mediator if needed, and setting its value must happen
        // on the main thread.
        when {
            takeNameLiveData.value.isNullOrBlank() -> {
                validity.value.value = false
            }

            !phoneLiveData.value.isPhoneNumber() -> {
                validity.value.value = false
            }

            areaLiveData.value.isNullOrBlank() -> {
                validity.value.value = false
            }

            addressLiveData.value.isNullOrBlank() -> {
                validity.value.value = false
            }

            else -> {
                validity.value.value = true
            }
        }
    }

    var editPosition = -1

    var pickPosition = -1

    var pickedId = -1
}
