package com.velviren.zlb.shop.business.merchant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantProfile

/**
 * The shop profile page's data: the loaded profile, the shop name, the logo and the header picture
 * that activity_merchant_profile shows.
 */
class MerchantProfileViewModel : ViewModel() {

    var profile: MerchantProfile? = null

    // shop name
    val textLiveData = MutableLiveData<CharSequence>()

    // logo url
    val messageLiveData = MutableLiveData<String>()

    // header picture url
    val backLiveData = MutableLiveData<String>()

    // the header picture's delete button shows only while there is a picture
    val backNotBlank: LiveData<Boolean> = Transformations.map(backLiveData) { !it.isNullOrBlank() }

    val uploadIconRes = R.mipmap.ic_merchant_upload
    val placeholderRes = R.mipmap.place_holder
}
