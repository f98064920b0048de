/*
 * Holds binding flags and display text for the third-party binding screen. On each ON_RESUME of an
 * observing lifecycle, it reads user info, then sets the three flags and the masked aliAccount.
 * Each bind text is mapped from its flag, so it stays unset until the first successful load.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import app.ext.hidePhone
import app.ext.runInLifeCycle as launchSafe
import app.shop.AppHolder

class ThirdBindVM : ViewModel(), LifecycleObserver {
    val wxBound = MutableLiveData<Boolean>()
    val aliBound = MutableLiveData<Boolean>()

    val qqBound = MutableLiveData<Boolean>()
    val wxAccount = MutableLiveData<CharSequence>()
    val aliAccount = MutableLiveData<CharSequence>()
    val qqAccount = MutableLiveData<CharSequence>()
    val wxBindText: LiveData<String> = Transformations.map(wxBound, WxBindTextMapper)
    val aliBindText: LiveData<String> = Transformations.map(aliBound, AliBindTextMapper)
    val qqBindText: LiveData<String> = Transformations.map(qqBound, QqBindTextMapper)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launchSafe {
            // A null user info leaves all previous values unchanged.
            val userInfoModel = AppHolder.getApp().userInfo() ?: return@launchSafe
            wxBound.value = userInfoModel.bindWx
            aliBound.value = userInfoModel.bindZf
            qqBound.value = userInfoModel.bindQQ
            // Stores the hidePhone form of the account, or null when there is none.
            aliAccount.value = userInfoModel.aliAccount?.hidePhone()
        }
    }
}
