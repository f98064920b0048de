/*
 * Shows the member's phone number masked through data binding and opens security verification when
 * the bound close callback fires. The activity binds its view model and itself into the layout,
 * then refreshes phoneText on every resume.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ext.runInLifeCycle as launch
import app.ext.hidePhone
import app.shop.AppHolder
import app.merchant.goods.action.ActionCloseListener
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMyPhoneBinding

/**
 * 安全设置-手机
 */
class MyPhoneActivity : BaseBindingTitleActivity<ActivityMyPhoneBinding>(R.layout.activity_my_phone),
    ActionCloseListener {

    override fun onBindingReady(binding: ActivityMyPhoneBinding) {
        setTitle(R.string.account_security_phone)
        // data binding variable ids: 2 holds the view model, 1 the listener
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
    }

    override fun onResume() {
        super.onResume()

        // Rereading on each resume keeps the text current after returning from another screen.
        launch {
            viewModel.phoneText.value =
                getString(
                    R.string.my_phone_current_phone,
                    AppHolder.getApp().userInfo()?.phone?.hidePhone()
                )
        }
    }


    override fun onClose() {
        startActivity(
            Intent(
                this,
                SecurityVerifyActivity::class.java
            ).putExtra("SecurityVerifyActivity", 3)
        )
    }

    /**
     * Scoped to this activity; lazy, so onBindingReady can use it before this declaration.
     */
    private val viewModel: MyPhoneViewModel by lazy {
        ViewModelProvider(this)[MyPhoneViewModel::class.java]
    }
}
