/*
 * Adds to the shared code view model the device number that the unbind screen submits.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.MutableLiveData
import com.velviren.zlb.shop.common.viewModel.CodeViewModel

class UnBindPhoneEquipmentViewModel : CodeViewModel() {

    /**
     * 设备号
     */
    val equipmentNumber = MutableLiveData<CharSequence>()

}
