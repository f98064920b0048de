/*
 * Holds the edited merchant name as LiveData, so the layout and the screen share one value.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditMerchantNameViewModel : ViewModel(), LifecycleObserver {

    val name: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
}
