/*
 * Shows the user's third-party binding state from ThirdBindVM and handles the layout's
 * SaleStateListener callbacks. Setup initialises the QQ and WeChat share SDKs, registers the
 * ViewModel as a lifecycle observer so it reloads on every resume, and forwards activity results
 * to ShareManager. Two callbacks only show a placeholder toast; the third opens
 * AliAccountActivity.
 */
package com.velviren.zlb.shop.business.mine.security

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import app.ext.toast
import app.merchant.goods.AppPrefs
import app.merchant.goods.UserCache
import app.merchant.goods.action.sale.SaleStateListener
import app.login.ShareManager

import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.AliAccountActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityThirdBindBinding

class ThirdBindActivity :
    BaseBindingTitleActivity<ActivityThirdBindBinding>(R.layout.activity_third_bind), SaleStateListener {
    val thirdBindViewModel: ThirdBindVM by lazy { ViewModelProvider(this).get(ThirdBindVM::class.java) }


    override fun onBindingReady(binding: ActivityThirdBindBinding) {
        ShareManager.run {
            initQq(this@ThirdBindActivity, AppPrefs.getQqAppId(), "")
            initWx(this@ThirdBindActivity, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
        }
        setTitle(R.string.third_bind)
        // Registering here makes updateUI run on each resume, so returning from AliAccountActivity
        // refreshes the shown state.
        lifecycle.addObserver(thirdBindViewModel)
        // data binding variable ids
        binding.setVariable(BR.viewModel, thirdBindViewModel)
        binding.setVariable(BR.callback, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that ShareManager sees every result this activity receives.
        ShareManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStateStart() {
        this.toast("暂未开放，敬请期待")
    }

    override fun onStateWait() {
        this.toast("暂未开放，敬请期待")
    }

    override fun onStateEnd() {
        // Does nothing when no user info is cached.
        val userInfoModel = UserCache.userInfoLiveData.value ?: return
        if (userInfoModel.bindZf) {
            // A bound account opens the editor with Type 0 plus the current account and name; an
            // unbound one opens it with no extras.
            val intent = Intent(this@ThirdBindActivity, AliAccountActivity::class.java)
                .putExtra("Type", 0)
                .putExtra("Account", userInfoModel.aliAccount)
                .putExtra("Name", userInfoModel.aliName)
            startActivity(intent)
        } else {
            startActivity(Intent(this@ThirdBindActivity, AliAccountActivity::class.java))
        }
    }
}
