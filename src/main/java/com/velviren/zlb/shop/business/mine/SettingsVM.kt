/*
 * Holds the settings screen's cache size and version text as LiveData, with placeholders until
 * they are filled in.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsVM : ViewModel() {
  val cacheSize: MutableLiveData<CharSequence?> = MutableLiveData("0M")
  val version = MutableLiveData<CharSequence?>("V 1.0.0")
}
