/*
 * Extends the code-entry state with the device UUID that login sends as equipmentNumber.
 */
package com.velviren.zlb.shop.business.login

import androidx.lifecycle.MutableLiveData
import com.velviren.zlb.shop.common.viewModel.CodeViewModel

class LoginViewModel : CodeViewModel() {
	val mUuid = MutableLiveData<CharSequence>()
}
