/*
 * Runs a withdrawal screen that takes the balance from the launching intent and binds the
 * WithdrawViewModel and this activity, as callback, into the layout. onConfirm checks the typed
 * amount against several rules: the minimum and its multiples, the available amount, today's limit
 * and the contribution cost. It then asks for confirmation and a trade password and posts the
 * request. Other callbacks pick Alipay or WeChat and bind or unbind that account. Every network
 * call parses on the IO dispatcher, reports code 700 as an expired token and turns any thrown
 * error into a code 110 ZMResponse. A RESULT_OK coming back from PinWithdrawSuccessActivity closes
 * this page.
 */
package com.velviren.zlb.shop.business.pin

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.AliAccountActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.TradePwdDialog
import com.velviren.zlb.shop.databinding.ActivityPinWithdrawBinding
import com.ralbefen.mall.R
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as coroutines
import app.ext.md5
import app.ext.optBoolean
import app.ext.optString
import app.ext.toEditable
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.AppPrefs
import app.merchant.goods.prompt.ActionPromptListener
import app.login.ShareManager
import retrofit2.HttpException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提现页
 */
class PinWithdrawActivity :
    BaseBindingTitleActivity<ActivityPinWithdrawBinding>(R.layout.activity_pin_withdraw),
    ActionPromptListener {

    /**
     * Lazy, so the first access creates the ViewModel and copies the intent balance into balance
     * once; onBindingReady is where that first access happens.
     */
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this)[WithdrawViewModel::class.java].apply {
            balance.value = withdrawData
        }
    }
    /**
     * 传入的余额
     */
    private val withdrawData by lazy {
        // Falls back to 0.0 when the intent has no "data" extra.
        intent.getDoubleExtra("data", 0.0)
    }

    /**
     * zfbSelected is the one switch that onEditAccount, onSetAccount and onConfirm read; true
     * means Alipay, and false or null means WeChat.
     */
    override fun onSelectAli() { //选择支付宝
        viewModel.zfbSelected.value = true
    }

    override fun onEditAccount() { //修改支付宝账户或解绑微信
        // Compared with true, so a null selection takes the WeChat unbind path.
        if (viewModel.zfbSelected.value == true) {
            startActivity(
                Intent(
                    this,
                    AliAccountActivity::class.java
                ).putExtra("Type", 0).putExtra("Account", viewModel.withdrawInfo?.aliAccount)
                    .putExtra("Name", viewModel.withdrawInfo?.aliName)
            )
        } else {
            //解除微信绑定
            coroutines {
                // Suspends until the dialog closes; only a true result goes on to the request.
                val result = CommonDialogFragment.show(
                    supportFragmentManager,
                    "AlertDialog"
                ) { title, content, leftBtn, rightBtn ->
                    title.text = AppHolder.getApp().getString(R.string.hint)
                    content.text = "确定要解绑微信吗？"
                    leftBtn.text = getString(R.string.cancel)
                    rightBtn.text = getString(R.string.sure)
                }
                when (result) {
                    true -> {
                        showProgressDialog()
                        val response = try {
                            // Uses the same endpoint as binding in onSetAccount, but leaves both
                            // query parameters without values.
                            val url =
                                MallUrls.updateBindWxOpenId() + "?wxOpenId=&wxName="
                            val body = Api.coroutinesPut(url)
                            val data = withContext(Dispatchers.IO) {
                                object : ResponseConverter<Any>(body) {}(body)
                            }
                            // Code 700 calls onTokenExpired, but the response is still returned
                            // and its message is shown.
                            if (data.code == 700) {
                                BaseApplication.CONTEXT.onTokenExpired()
                            }
                            data
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            // Any throwable, cancellation included, becomes a response with code
                            // 110 and null data, so the progress dialog below is always dismissed.
                            ZMResponse<Any>(errorMessage(e), 110, null)
                        }
                        dismissProgressDialog()
                        toast(response.message)
                        if (response.success) {
                            // Reloads the screen data after the binding change succeeds.
                            viewModel.updateUI()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onBindingReady(b: ActivityPinWithdrawBinding) {
        setTitle(R.string.withdraw_title)
        // This is the first use of viewModel, so it creates the ViewModel and seeds the balance
        // before the layout binds to it.
        b.setVariable(BR.viewModel, viewModel);b.setVariable(BR.callback, this)
        // Passes this activity's lifecycle events on to the ViewModel.
        lifecycle.addObserver(viewModel)
        //初始化微信 AppId
        ShareManager.initWx(this, AppPrefs.getWxAppId(), AppPrefs.getWxSecret())
        //监听 输入的数据 保证输入框里面的数 不超过 可提现金额
        viewModel.amountInput.observe(this, Observer {
            // Input that is not a number is ignored. Example: available 50.0 and typed 80 gives
            // compareTo 1, so the field is reset to "50.0".
            it.toString().toBigDecimalOrNull()?.let { input ->
                if (input.compareTo(viewModel.availableAmount.value?.let { w ->
                        BigDecimal(w.toString())
                    }) == 1) {
                    b.amountEdit.setText(viewModel.availableAmount.value?.toString()?.toEditable())
                    // Posted, so the cursor moves to the end only after the reset text is in
                    // place.
                    b.amountEdit.post {
                        b.amountEdit.setSelection(
                            b.amountEdit.text?.length ?: 0
                        )
                    }
                }
            }
        })
    }

    /**
     * Any RESULT_OK closes the page, whatever the request code; REQUEST_CODE is only used to
     * launch the success screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            //提现成功 关闭本页面
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onConfirm() {
        val inputStr = viewModel.amountInput.value.toString()
        if (inputStr.isEmpty()) {
            toast("请输入要提现的金额")
            return
        }
        val amount = try {
            inputStr.toDouble()
        } catch (e: Exception) {
            toast("请输入正确的提现金额")
            return
        }
        // Returns silently, with no toast, while the withdrawal info is not loaded.
        val withdrawInfo = viewModel.withdrawInfo
        if (withdrawInfo == null) {
            return
        }
        // Example: minimum 100 and amount 250 gives 250 % 100 = 50, so the multiple toast shows. A
        // null minimum ends the method with no message.
        val minAmount = withdrawInfo.minAmount?.let { ma ->
            if (amount < ma) {
                toast("最低提现金额为${ma}元"); return
            } else if (amount % ma != 0.0) {
                toast("提现金额应为${ma}的倍数"); return
            }
            ma
        } ?: return

        // Two separate checks, one for zero and one for less than the amount; both show the same
        // toast.
        if (viewModel.availableAmount.value == 0.0) {
            toast("可提现金额不足")
            return
        }
        if ((viewModel.availableAmount.value ?: 0.0) < amount) {
            toast("可提现金额不足")
            return
        }
        //验证提现方式的账号输入
        val isZFB = viewModel.zfbSelected.value == true
        // Takes the account number and name from the chosen method's fields in the loaded info.
        // Both must be non-empty.
        val inputAccount = viewModel.withdrawInfo
        val accountNo =
            if (isZFB) inputAccount?.aliAccount.orEmpty() else inputAccount?.wxAccount.orEmpty()
        val accountName =
            if (isZFB) inputAccount?.aliName.orEmpty() else inputAccount?.wxName.orEmpty()
        if (accountNo.isEmpty() || accountName.isEmpty()) {
            toast("请选择要提现的帐户");return
        }
        //校验今日提现额度
        val todayTotal = viewModel.withdrawalToday.value ?: 0.0
        // A null count of what was already withdrawn today counts as 0.
        val todayDone = viewModel.alreadyWithdrawalToday.value
        val todayNeed = amount.plus((todayDone ?: "0").toString().toDouble())
        // Reaching the limit exactly is also rejected. Example: limit 1000, 600 done and 400
        // requested gives 1000 <= 1000, so it is blocked.
        if (todayTotal <= todayNeed) {
            toast("今日提现额度已达上限，请明日再来")
            return
        }
        coroutines {
            //预计消耗的贡献值
            //验证贡献度是否可以提现
            val contribution = viewModel.currentContribution.value ?: 0.0
            val subscriptionRatio =
                viewModel.subscriptionRatio.value ?: 0.0
            // The cost is ceil(amount / subscriptionRatio). Example: 100 at ratio 3 gives 33.33,
            // shown as 34.
            val matchDialog = CommonDialogFragment.show(
                supportFragmentManager
            ) { title, content, leftBtn, rightBtn ->
                title.text = getString(R.string.hint)
                content.text =
                    "提现需要消耗${
                        Math.ceil((amount / subscriptionRatio)).toInt()
                    }贡献值，是否确认提现?"
                leftBtn.text = "取消"
                rightBtn.text = "确认"
            }
            // Cancelling stops here; no contribution check and no request.
            if (!matchDialog) return@coroutines
            // loading holds whether the contribution covers the same rounded-up cost shown in the
            // dialog.
            viewModel.loading.value =
                contribution >= Math.ceil(amount / subscriptionRatio)
            if (viewModel.loading.value == false) {
                toast("当前贡献值不足")
                return@coroutines
            }
            // fee is read as a percentage. Example: 100 at fee 2 gives 100 - 100*2*0.01 = 98.0.
            val realMoney = viewModel.amountInput.value.toString().toDouble() -
                    viewModel.amountInput.value.toString().toDouble() * viewModel.fee.value.toString().toDouble() * 0.01
            // 输入交易密码
            val payPsw = TradePwdDialog.show(
                supportFragmentManager
            ) { title, input, money, type ->
                title.text = getString(R.string.withdraw_trade_amount)
                // The dialog shows the amount after the fee here, and the raw typed amount in
                // money.
                input.text = realMoney.toString()
                money.text = viewModel.amountInput.value
                type.text = AppHolder.getApp().getString(
                    if (viewModel.zfbSelected.value == true)
                        R.string.withdraw_zfb else R.string.withdraw_wx
                )
            }
            // 提交数据
            val param = mapOf(
                "amount" to amount.toString(),
                "accountType" to if (viewModel.zfbSelected.value == true) "1" else "0",
                "accountNo" to accountNo,
                "accountName" to accountName,
                "tradePwd" to payPsw.md5()
            )
            // The request sends the amount, accountType "1" for Alipay or "0" for WeChat, the
            // account details and the md5 hash of the password from the dialog.
            showProgressDialog()
            val response = try {
                val body = Api.coroutinesPost(
                    MallUrls.pinApplyWithdraw(),
                    param,
                    true, true
                )
                val data = withContext(Dispatchers.IO) {
                    object : ResponseConverter<JsonElement>(body) {}(body)
                }
                // Code 700 triggers onTokenExpired, but the response still flows on to the success
                // check.
                if (data.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                data
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse<JsonElement>(errorMessage(e), 110, null)
            }
            dismissProgressDialog()
            // There are two levels of success: the response must succeed, and its data object must
            // also have success true. When that flag is missing or false, the data's msg is shown.
            if (response.success) {
                if (response.data != null) {
                    val data = response.data?.asJsonObject
                    when (data?.optBoolean("success", false)) {
                        //执行 提现成功跳转到提现成功界面
                        true -> {
                            // The success screen is launched for a result; its RESULT_OK makes
                            // onActivityResult close this page.
                            startActivityForResult(
                                Intent(
                                    this@PinWithdrawActivity,
                                    PinWithdrawSuccessActivity::class.java
                                ), REQUEST_CODE
                            )
                        }
                        //执行 提现异常提示数据
                        else -> toast(data?.optString("msg") ?: "")
                    }
                } else {
                    // A response that succeeds but has no data gets a generic server-error toast.
                    toast("服务器异常")
                }
            } else {
                toast(response.message)
            }
        }
    }

    override fun onSelectWx() {
        //选择微信
        viewModel.zfbSelected.value = false
    }

    override fun onWithdrawAll() { //点击全部 自动填入 可提现额度
        // Does nothing until the withdrawal info has loaded and the available amount is above
        // zero.
        if (viewModel.withdrawInfo == null) {
            return
        }
        if ((viewModel.availableAmount.value ?: 0.0) <= 0) {
            return
        }
        // Setting the text also fires the amountInput observer, which accepts the value because it
        // is not above the available amount.
        viewModel.amountInput.value = viewModel.availableAmount.value.toString()
    }

    override fun onSetAccount() { //前往绑定
        if (viewModel.zfbSelected.value == true) {
            startActivity(
                Intent(this, AliAccountActivity::class.java).putExtra("Type", 0)
            )
        } else {
            coroutines {
                // Suspends until the WeChat login finishes. Only event id 2 goes on to binding;
                // any other id shows the failure toast.
                val event = ShareManager.loginWx()
                when (event.id) {
                    2 -> {
                        //绑定微信
                        showProgressDialog()
                        val response = try {
                            // The openId goes into the URL as it is, and the nickname is
                            // URL-encoded. A null nickname leaves wxName empty.
                            val url =
                                MallUrls.updateBindWxOpenId() + "?wxOpenId=" + event.openId + "&wxName=" + event.info?.nickname?.let {
                                    URLEncoder.encode(it, "UTF-8")
                                }.orEmpty()
                            val body = Api.coroutinesPut(url)
                            val data = withContext(Dispatchers.IO) {
                                object : ResponseConverter<Any>(body) {}(body)
                            }
                            if (data.code == 700) {
                                BaseApplication.CONTEXT.onTokenExpired()
                            }
                            data
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            ZMResponse<Any>(errorMessage(e), 110, null)
                        }
                        dismissProgressDialog()
                        toast(response.message)
                        if (response.success) {
                            viewModel.updateUI()
                        }
                    }
                    else ->
                        toast("绑定失败")
                }
            }
        }
    }

    /**
     * Maps an exception to a toast message. Network and parse errors get fixed texts, coroutine
     * cancellation gets an empty message, and anything else uses the exception's own message.
     */
    private fun errorMessage(th: Throwable) = when (th) {
        is HttpException,
        is ConnectException ->
            "网络连接异常"
        is SocketTimeoutException ->
            "网络连接超时"
        is JsonParseException ->
            "数据解析异常"
        is CancellationException -> ""
        else -> th.message ?: "No Message Error"
    }

    companion object {
        /**
         * Request code for the success screen launched in onConfirm.
         */
        const val REQUEST_CODE = 999
    }

}
