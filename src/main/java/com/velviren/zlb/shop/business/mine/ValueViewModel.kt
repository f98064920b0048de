/*
 * Holds text, title and subtitle as LiveData that start empty, and a fixed default avatar resource
 * id.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R

class ValueViewModel : ViewModel(){

  val text : MutableLiveData<String> = MutableLiveData()

  val defaultAvatarRes = R.mipmap.default_avatar

  val title = MutableLiveData<CharSequence?>()

  val subtitle = MutableLiveData<CharSequence?>()
}
