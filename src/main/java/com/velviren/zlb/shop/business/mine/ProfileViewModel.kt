package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.ext.runInLifeCycle as launch
import app.shop.AppHolder
import com.ralbefen.mall.R

/**
 * The profile page's data: what activity_profile shows, refreshed from the user info each time the
 * page resumes. The page writes back the values it has just saved.
 */
class ProfileViewModel : ViewModel(), LifecycleObserver {

    val avatar = MutableLiveData<String>()
    val defaultAvatar = R.mipmap.default_avatar
    val nickname = MutableLiveData<CharSequence>()
    val gender = MutableLiveData<CharSequence>()
    val birthday = MutableLiveData<CharSequence>()
    val signature = MutableLiveData<CharSequence>()
    val fullName = MutableLiveData<CharSequence>()
    val address = MutableLiveData<CharSequence>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launch {
            // With no user info the values shown stay as they are.
            val userInfo = AppHolder.getApp().userInfo() ?: return@launch
            avatar.value = userInfo.avatar
            nickname.value = userInfo.nickname
            gender.value = userInfo.gender
            birthday.value = userInfo.birthday
            signature.value = userInfo.signature
            fullName.value = userInfo.fullName
            address.value = userInfo.address
        }
    }
}
