/*
 * Holds two URLs, each with a derived flag that is true only for a non-empty URL and that has no
 * value until its URL is set.
 */
package com.velviren.zlb.shop.business.mine.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R

class UploadQrCodeViewModel : ViewModel() {
    val wxUrl: MutableLiveData<String> = MutableLiveData()
    val hasWxUrl: LiveData<Boolean> = Transformations.map(wxUrl) { !it.isNullOrEmpty() }

    val aliUrl: MutableLiveData<String> = MutableLiveData()
    val hasAliUrl: LiveData<Boolean> = Transformations.map(aliUrl) { !it.isNullOrEmpty() }

    val placeholderRes = R.mipmap.shoukuan
}
