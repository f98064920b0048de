/*
 * Lets a merchant withdraw wallet balance to Alipay or WeChat, and bind or unbind the WeChat
 * account used for it. The layout gets the view model and this activity as its callback, so each
 * user action arrives as a listener method. Those methods read the view model's LiveData, check
 * the input, then run network calls inside launchSafely coroutines. Each call goes through
 * interceptNetError, which turns any failure into a response instead of an exception. A successful
 * bind or unbind refreshes the view model; a successful withdrawal opens a success screen whose OK
 * result closes this one.
 */
package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter as ResponseParser
import app.ext.runInLifeCycle as launchSafely
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import app.order.detail.OrderEventListener as MerchantWithdrawListener
import app.login.ShareManager
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.AliAccountActivity
import com.velviren.zlb.shop.business.mine.wallet.WithdrawSuccessActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MerchantWithdrawPwdDialog
import com.velviren.zlb.shop.databinding.ActivityMerchantWithdrawActivityBinding
import com.ralbefen.mall.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.util.concurrent.CancellationException

class MerchantWithdrawActivity :
    BaseBindingTitleActivity<ActivityMerchantWithdrawActivityBinding>(R.layout.activity_merchant_withdraw_activity),
    MerchantWithdrawListener {

    /**
     * Built lazily on first use in onBindingReady; ViewModelProvider keeps the same instance
     * across configuration changes.
     */
    private val viewModel: MerchantWithdrawViewModel by lazy {
        ViewModelProvider(this).get(MerchantWithdrawViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityMerchantWithdrawActivityBinding) {
        setTitle("立即提现")

        // Set up when the binding is ready, before any layout callback can reach the
        // ShareManager.loginWx call in onSetAccount.
        ShareManager.initQq(this, AppPrefs.getQqAppId(), "")
        ShareManager.initWx(this, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())

        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        // The view model is registered as a lifecycle observer, so its own lifecycle handlers run
        // with this activity's events.
        lifecycle.addObserver(viewModel)
    }

    override fun selectAlipay() {
        // Every check below uses isAlipay == true, so an unset (null) value is treated as WeChat.
        viewModel.isAlipay.value = true
    }

    override fun selectWechat() {
        viewModel.isAlipay.value = false
    }

    /**
     * 余额全提
     */
    override fun fillBalance() {
        // Does nothing until wallet info has loaded.
        val walletInfo = viewModel.walletInfo ?: return

        // A null or non-positive balance leaves the input as it is; a balance of 12.5 fills in
        // "12.5".
        if ((walletInfo.balance ?: 0.0) > 0) {
            viewModel.amountInput.value = walletInfo.balance.toString()
        }
    }

    override fun onSetAccount() {
        if (viewModel.isAlipay.value == true) {
            startActivity(
                Intent(this, AliAccountActivity::class.java)
                    .putExtra("Type", 0)
            )
        } else {
            launchSafely {
                val data = ShareManager.loginWx()
                // Any id other than 2 ends the bind with a failure toast and no request.
                if (data.id != 2) {
                    this@MerchantWithdrawActivity.toast("绑定失败")
                    return@launchSafely
                }

                showProgressDialog()
                // The nickname is URL-encoded as UTF-8, and a null nickname is sent as empty; the
                // openId is inserted as is.
                val response = interceptNetError {
                    Api.coroutinesPut(
                        MallUrls.updateBindWxOpenId() +
                                "?wxOpenId=${data.openId}&wxName=${URLEncoder.encode(data.info?.nickname.orEmpty(), "UTF-8")}"
                    )
                }
                dismissProgressDialog()
                // The server message is shown on both success and failure; a cancelled request
                // yields an empty message.
                this@MerchantWithdrawActivity.toast(response.message)
                if (response.success) {
                    viewModel.updateUI()
                }
            }
        }
    }

    override fun onEditAccount() {
        if (viewModel.isAlipay.value == true) {
            startActivity(
                Intent(this, AliAccountActivity::class.java)
                    .putExtra("Type", 0)
                    .putExtra("Account", viewModel.withdrawInfo?.aliAccount)
                    .putExtra("Name", viewModel.withdrawInfo?.aliName)
            )
        } else {
            launchSafely {
                // Suspends until the dialog closes; declining skips the unbind request.
                val isOk = CommonDialogFragment.show(supportFragmentManager, "AlertDialog") { title, content, cancel, sure ->
                    title.text = AppHolder.getApp().getString(R.string.hint)
                    content.text = "确定要解绑微信吗？"
                    cancel.text = getString(R.string.cancel)
                    sure.text = getString(R.string.sure)
                }
                if (!isOk) return@launchSafely

                showProgressDialog()
                val response = interceptNetError {
                    // Unbinding uses the bind endpoint with both parameters empty.
                    Api.coroutinesPut(MallUrls.updateBindWxOpenId() + "?wxOpenId=&wxName=")
                }
                dismissProgressDialog()
                this@MerchantWithdrawActivity.toast(response.message)
                if (response.success) {
                    viewModel.updateUI()
                }
            }
        }
    }

    override fun onConfirm() {
        // A null input becomes the text "null", which is not empty, so it fails parsing below and
        // shows the "enter a correct amount" toast.
        val amountText = viewModel.amountInput.value.toString()
        if (amountText.isEmpty()) {
            this.toast("请输入要提现的金额")
            return
        }
        val amount = try {
            amountText.toDouble()
        } catch (e: Exception) {
            this.toast("请输入正确的提现金额")
            return
        }

        // If wallet info or its minimum is missing, the method returns with no toast. With a
        // minimum of 10.0, an input of "5" shows "最低提现金额为10.0元".
        val minAmount = viewModel.walletInfo?.minWithdrawalAmount ?: return
        if (amount < minAmount) {
            this.toast("最低提现金额为${minAmount}元")
            return
        }

        val isAlipay = viewModel.isAlipay.value == true
        val account: String?
        val name: String?
        viewModel.withdrawInfo.apply {
            account = if (isAlipay) this?.aliAccount else this?.wxAccount
            name = if (isAlipay) this?.aliName else this?.wxName
        }
        if (account.isNullOrEmpty() || name.isNullOrEmpty()) {
            this.toast("请选择要提现的帐户")
            return
        }

        launchSafely {
            // Suspends until the password dialog returns; the dialog shows the raw input text.
            val password = MerchantWithdrawPwdDialog.show(supportFragmentManager) { title, amountView, type ->
                title.text = getString(R.string.withdraw_trade_amount)
                amountView.text = viewModel.amountInput.value
                type.text = AppHolder.getApp().getString(
                    if (viewModel.isAlipay.value == true) R.string.withdraw_zfb else R.string.withdraw_wx
                )
            }

            // The amount is sent re-formatted from the parsed Double, so an input of "050" is sent
            // as "50.0". accountType is "1" for Alipay and "2" for WeChat.
            val param = mapOf(
                "amount" to amount.toString(),
                "accountType" to if (viewModel.isAlipay.value == true) "1" else "2",
                "checkPassword" to password,
            )
            showProgressDialog()
            val response = interceptNetError {
                Api.coroutinesPost(MallUrls.merchantWithdrawal(), param)
            }
            dismissProgressDialog()
            if (response.success) {
                // Request code 999 is not checked on return; onActivityResult acts on the result
                // code alone.
                startActivityForResult(
                    Intent(this@MerchantWithdrawActivity, WithdrawSuccessActivity::class.java),
                    999
                )
            } else {
                this@MerchantWithdrawActivity.toast(response.message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK result closes this screen, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Runs the request and parses its body off the main thread; any failure
     * becomes a response with code 110 carrying a readable message.
     */
    private suspend fun interceptNetError(request: suspend () -> ResponseBody): ZMResponse<Any> {
        return try {
            // The request itself runs in the caller's coroutine context; only parsing below is
            // moved to the IO dispatcher.
            val body = request()
            val response = withContext(Dispatchers.IO) {
                object : ResponseParser<Any>(body) {}.invoke(body)
            }
            // Code 700 calls the application's token-expiry handler, but the response is still
            // returned, so the caller shows its message.
            if (response.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            // Connection failures and HTTP errors share one message; other exceptions fall back to
            // their own message, or a fixed text if they have none.
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<Any>(message, 110, null)
        }
    }
}
