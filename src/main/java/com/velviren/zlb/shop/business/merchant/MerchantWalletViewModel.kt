/*
 * Holds the wallet screen's balance and account texts for its layout binding.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantWalletViewModel : ViewModel() {
    val balanceText = MutableLiveData<CharSequence>()
    val accountText = MutableLiveData<CharSequence>()
}
