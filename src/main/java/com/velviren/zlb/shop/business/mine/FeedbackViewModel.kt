/*
 * Keeps the feedback text input in a ViewModel so it survives configuration changes.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel() {
    val input = MutableLiveData<CharSequence>()
}
