/*
 * Holds the signature input and a hint text as LiveData for the edit screen. As a lifecycle
 * observer, it reloads the stored signature on each resume.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.ext.runInLifeCycle as launch
import app.shop.AppHolder
import com.ralbefen.mall.R

class EditSignVM : ViewModel(), LifecycleObserver {

    val signatureInput = MutableLiveData<CharSequence>()
    /**
     * The length hint is formatted with 200 as its argument.
     */
    val hintText = MutableLiveData<CharSequence>(
        AppHolder.getApp().getString(
            R.string.profile_nickname_sign_length_hint,
            200.toString()
        )
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateUI() {
        launch {
            val userInfo = AppHolder.getApp().userInfo() ?: return@launch

            // This overwrites any unsaved text the user typed whenever the screen resumes.
            signatureInput.value = userInfo.signature
        }
    }
}
