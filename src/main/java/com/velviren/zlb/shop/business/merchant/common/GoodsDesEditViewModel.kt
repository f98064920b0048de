package com.velviren.zlb.shop.business.merchant.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R

/**
 * isEditable and isShowLimit are fixed at construction; content, image and ratio change.
 */
class GoodsDesEditViewModel(val isEditable: Boolean, val isShowLimit: Boolean = true) : ViewModel() {
    val content = MutableLiveData<CharSequence>()
    val imageUrl = MutableLiveData<String>()
    val placeholderRes = R.mipmap.place_holder
    var ratio = 0.5
}
