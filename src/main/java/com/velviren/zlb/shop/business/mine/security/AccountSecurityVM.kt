/*
 * Holds the phone text shown on the account security screen, set by its activity.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 账号安全
 */
class AccountSecurityVM : ViewModel() {

	val phone: MutableLiveData<CharSequence> = MutableLiveData()

}
