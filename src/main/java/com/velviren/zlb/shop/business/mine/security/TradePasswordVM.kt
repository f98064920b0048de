/*
 * Holds the state of a multi-step trade-password entry: the step number feeds derived LiveData for
 * the step flags and hint text, while the typed, first and old passwords are kept for the screen
 * to set and compare.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.shop.AppHolder
import com.ralbefen.mall.R

class TradePasswordVM : ViewModel() {
    val password = MutableLiveData<CharSequence>()
    var firstPassword: CharSequence = ""
    var oldPassword: CharSequence = ""
    val step = MutableLiveData<Int>()
    val isThirdStep: LiveData<Boolean> = Transformations.map(step) { it == 3 }
    /**
     * Any step value other than 1 or 2 gets the step-three hint.
     */
    val stepHint: LiveData<String> = Transformations.map(step) {
        when (it) {
            1 -> AppHolder.getApp().getString(R.string.trade_password_hint_step_one)
            2 -> AppHolder.getApp().getString(R.string.trade_password_hint_step_two)
            else -> AppHolder.getApp().getString(R.string.trade_password_hint_step_three)
        }
    }
    val isSecondStep: LiveData<Boolean> = Transformations.map(step) { it == 2 }
}
