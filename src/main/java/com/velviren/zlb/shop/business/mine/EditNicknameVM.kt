/*
 * Holds the nickname text for the edit screen and refills it from the app's user info on every
 * ON_RESUME; a null user info leaves the current value as it is.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.ext.runInLifeCycle as launch
import app.shop.AppHolder

class EditNicknameVM : ViewModel(), LifecycleObserver {

    val nicknameLiveData = MutableLiveData<CharSequence>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launch {
            AppHolder.getApp().userInfo()?.let {
                nicknameLiveData.value = it.nickname
            }
        }

    }

}
