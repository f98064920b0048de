/*
 * Runs the settings screen. It puts SettingsVM and this activity into the layout's binding, then
 * fills in the app version and the size of Glide's photo cache. The overridden ActionBatchListener
 * methods open the entry named in the comment inside each, whatever the method's name: either a
 * web page or another activity. Logout and cache clearing each wait for a confirmation dialog
 * first.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.security.AccountSecurityActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.databinding.ActivitySettingsBinding
import app.ext.formatLongSize
import app.ext.getFolderSize
import app.ext.getVersionName
import app.ext.runInLifeCycle as launch
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionBatchListener
import app.update.UpdateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsActivity : BaseBindingTitleActivity<ActivitySettingsBinding>(layoutId = R.layout.activity_settings),
  ActionBatchListener {

  /**
   * Tied to this activity through ViewModelProvider, and lazy, so it is built on first use in
   * onBindingReady.
   */
  val viewModel by lazy { ViewModelProvider(this).get(SettingsVM::class.java) }

  override fun onLogout() {
    // launch is runInLifeCycle imported under another name. The dialog's boolean result is awaited
    // inside it.
    launch {
      val result = CommonDialogFragment.show(supportFragmentManager) { title, content, left, right ->
        title.text = getString(R.string.hint)
        content.text = "是否退出登录?"
        left.text = "不退出了"
        right.text = "仍要退出"
      }
      if (result) {
        // The app logs out before the screen closes, so nothing here runs with a logged-out
        // session after finish.
        AppHolder.getApp().logout()
        finish()
      }
    }
  }

  override fun checkVersion() {
    launch {
      UpdateHelper.checkUpdate(this@SettingsActivity, isAlert = true)
    }
  }

  override fun onClearCache() {
    launch {
      val result = CommonDialogFragment.show(supportFragmentManager) { title, content, left, right ->
        title.text = getString(R.string.hint)
        content.text = "确认清除缓存么?"
        left.text = "取消"
        right.text = "确定"
      }
      if (result) {
        showProgressDialog()
        // Glide's clearDiskCache must not run on the main thread, so it is moved to IO. The toast,
        // dialog dismissal and size refresh run only after it returns.
        withContext(Dispatchers.IO) {
          Glide.get(this@SettingsActivity).clearDiskCache()
        }
        toast("清除完成")
        dismissProgressDialog()
        // Recomputes the shown size, so it reflects the emptied cache.
        updateCacheSize()
      }
    }
  }

  /**
   * Each web entry adds ?id=N to the MallUrls.queryH5() base; here the privacy agreement page uses
   * id 204.
   */
  override fun onSelectAll() {
    // 隐私协议
    WebActivity.start(this, "隐私协议", MallUrls.queryH5() + "?id=204")
  }

  override fun onUnselectAll() {
    // 平台介绍
    WebActivity.start(this, "平台介绍", MallUrls.queryH5() + "?id=5")
  }

  override fun onMarkRead() {
    // 账号与安全
    startActivity(Intent(this, AccountSecurityActivity::class.java))
  }

  override fun onPin() {
    // 使用帮助
    WebActivity.start(this, "使用帮助", MallUrls.queryH5() + "?id=203")
  }

  override fun onUnpin() {
    // 意见反馈
    startActivity(Intent(this, FeedbackActivity::class.java))
  }

  override fun onUnlock() {
    // 用户协议
    WebActivity.start(this, "用户协议", MallUrls.queryH5() + "?id=2")
  }

  override fun onExport() {
    // 平台客服
    WebActivity.start(this, "平台客服", MallUrls.queryH5() + "?id=6")
  }

  override fun onGroup() {
    // 我的评价
    startActivity(Intent(this, MyEvaluateActivity::class.java))
  }

  override fun onBindingReady(binding: ActivitySettingsBinding) {
    setTitle(R.string.settings_title)
    // data binding variables: the view model and the click handler
    binding.setVariable(BR.viewModel, viewModel)
    // Passes this activity as the layout's callback variable, so the bound views can reach the
    // listener methods above.
    binding.setVariable(BR.callback, this)
    // postValue delivers on the main thread later; the placeholder "V 1.0.0" shows until then.
    viewModel.version.postValue("V ${getVersionName()}")
    updateCacheSize()
  }

  fun updateCacheSize() {
    // let is called without ?., so a null cache directory passes null to formatLongSize.
    viewModel.cacheSize.value = Glide.getPhotoCacheDir(this)?.getFolderSize().let { formatLongSize(it) }
  }
}
