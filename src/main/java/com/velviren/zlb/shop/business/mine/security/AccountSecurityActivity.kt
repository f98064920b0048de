/*
 * Runs the account security screen. It hands the layout a view model for display and this activity
 * as the click callback. On every resume it refreshes the masked phone number. Each of the five
 * callbacks starts a related security screen.
 */
package com.velviren.zlb.shop.business.mine.security

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ext.hidePhone
import app.ext.runInLifeCycle as launch
import app.shop.AppHolder
import app.merchant.goods.action.sale.SaleListener
import app.merchant.goods.UserCache
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.MyPhoneActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityAccountSecurityBinding

/**
 * 账号安全。
 */
class AccountSecurityActivity : BaseBindingTitleActivity<ActivityAccountSecurityBinding>(
	R.layout.activity_account_security
), SaleListener {

	/**
	 * Lazy, so the provider lookup waits until first use after the activity exists. Scoping it to
	 * this activity keeps the phone value across configuration changes.
	 */
	val viewModel by lazy {
		ViewModelProvider(this).get(AccountSecurityVM::class.java)
	}

	override fun onBindingReady(binding: ActivityAccountSecurityBinding) {
		setTitle(R.string.settings_account_security)
		// Data binding variable ids: 2 is the view model, 1 is the click listener
		binding.setVariable(BR.viewModel, viewModel)
		binding.setVariable(BR.callback, this)
	}


	override fun onResume() {
		super.onResume()
		launch {
			// If no user info is returned, the shown phone keeps whatever value it already had.
			val userInfo = AppHolder.getApp().userInfo() ?: return@launch
			viewModel.phone.value = userInfo.phone?.hidePhone()
		}
	}

	override fun onSaleOn() {
		// Only an explicit true counts. A null LiveData value or a null flag both go to the verify
		// screen. That screen gets extra 2 here, while onSaleEnd passes 1 under the same key.
		if (UserCache.userInfoLiveData.value?.hasTradePwd == true) {
			startActivity(Intent(this, TradePasswordActivity::class.java).putExtra("TradePasswordActivity", 3))
		} else {
			startActivity(Intent(this, SecurityVerifyActivity::class.java).putExtra("SecurityVerifyActivity", 2))
		}
	}

	override fun onSaleOff() {
		startActivity(Intent(this, MyPhoneActivity::class.java))
	}

	override fun onSaleSchedule() {
		startActivity(Intent(this, ThirdBindActivity::class.java))
	}

	override fun onSaleEnd() {
		startActivity(Intent(this, SecurityVerifyActivity::class.java).putExtra("SecurityVerifyActivity", 1))
	}

	override fun onSaleReset() {
		startActivity(Intent(this, RealNameActivity::class.java))
	}


}
