/*
 * Runs the withdrawal screen. It binds WithdrawViewModel and this activity as the click callback
 * to the layout, keeps the typed amount no higher than the balance, checks and submits a
 * withdrawal after the user enters a trade password, binds or unbinds the Alipay or WeChat
 * account, and shows the fee rules. The handlers share state through the view model's
 * withdrawInfo, amount, isAlipay, feeRatio and withdrawFees. Each network call follows the same
 * path: show progress, call Api, convert the body on the IO dispatcher, and turn any thrown error
 * into a response with errorResponse.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.md5
import app.ext.toEditable
import app.ext.toast
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.stock.StockFullListener
import app.login.ShareManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.AliAccountActivity
import com.velviren.zlb.shop.business.model.WithdrawFeeModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.SimpleDialogFragment
import com.velviren.zlb.shop.common.dialog.TradePwdDialog
import com.velviren.zlb.shop.databinding.ActivityWithdrawBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.util.concurrent.CancellationException

/*
* 提现页面
* */
class WithdrawActivity : BaseBindingTitleActivity<ActivityWithdrawBinding>(R.layout.activity_withdraw), StockFullListener {

    /**
     * Created lazily on first access, which happens in onBindingReady, and scoped to this activity
     * through ViewModelProvider.
     */
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this).get(WithdrawViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityWithdrawBinding) {
        setTitle(R.string.withdraw_title)
        // binding variable ids: 2 holds the view model, 1 the click handler
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // Adds the view model as an observer of this activity's lifecycle, so it receives its
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        // Caps the input at the balance: if the text parses and exceeds the balance, the box is
        // overwritten with it. For example, with a balance of 50.0 and an input of 80, the box
        // shows "50.0". Input that does not parse is ignored.
        viewModel.amount.observe(this, androidx.lifecycle.Observer {
            val amount = it.toString().toBigDecimalOrNull()
            amount?.let { value ->
                val balance = viewModel.withdrawInfo?.balance?.let {
                    BigDecimal(it.toString())
                }
                if (value > balance) {
                    binding.inputEdit.text = viewModel.withdrawInfo?.balance?.toString()?.toEditable()
                    // Moves the cursor to the end in a post, so this runs after the new text has
                    // been set.
                    binding.inputEdit.post {
                        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
                    }
                }
            }
        })
    }

    /**
     * Any OK result finishes this screen without checking the request code, including the result
     * from the success screen started with 999.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Checks run in order and each failure stops submission. A missing withdrawInfo, fee ratio or
     * minimum returns silently, while the other failures show a toast.
     */
    override fun onConfirm() {
        viewModel.withdrawInfo ?: return
        val feeRatio = viewModel.withdrawInfo?.serviceFeeRatio ?: return
        val withdrawAmount = viewModel.amount.value.toString()
        if (withdrawAmount.isEmpty()) {
            toast("请输入要提现的金额")
            return
        }
        val check = try {
            withdrawAmount.toDouble()
        } catch (e: Exception) {
            toast("请输入正确的提现金额")
            return
        }
        val minAmount = viewModel.withdrawInfo?.minMoney ?: return
        val minValue = minAmount.toDouble()
        // For example, with minMoney 10 and an input of 5, the minimum is shown and nothing is
        // sent.
        if (check < minValue) {
            toast("最低提现金额为${minValue}元")
            return
        }
        var account = ""
        var name = ""
        // The account and name come from the channel chosen by isAlipay, and both must be
        // non-empty.
        if (viewModel.isAlipay.value == true) {
            account = viewModel.withdrawInfo?.aliAccount ?: ""
            name = viewModel.withdrawInfo?.aliName ?: ""
            if (account.isEmpty() || name.isEmpty()) {
                toast("请选择要提现的帐户")
                return
            }
        } else {
            account = viewModel.withdrawInfo?.wxAccount ?: ""
            name = viewModel.withdrawInfo?.wxName ?: ""
            if (account.isEmpty() || name.isEmpty()) {
                toast("请选择要提现的帐户")
                return
            }
        }

        // Fee is ratio / 100 × amount. For example, a ratio of 0.6 and an amount of 100 give 0.006
        // × 100.0 = 0.6000, which toPlainString sends without an exponent.
        val fee = BigDecimal.valueOf(feeRatio).divide(BigDecimal.valueOf(100))
            .multiply(BigDecimal.valueOf(check))

        launch {
            // Amount received, shown only in the password dialog: amount − amount × feeRatio ×
            // 0.01, read from the view model's feeRatio. For example, 100 at 0.6 gives about 99.4.
            val realAmount = viewModel.amount.value.toString().toDouble() -
                    viewModel.amount.value.toString().toDouble() * viewModel.feeRatio.value.toString().toDouble() * 0.01

            // Suspends until the dialog returns the entered password. The lambda fills its title,
            // received, amount and channel labels.
            val tradePassword = TradePwdDialog.show(supportFragmentManager) { _title, _reality, _amount, _channel ->
                _title.text = getString(R.string.withdraw_trade_amount)
                _reality.text = realAmount.toString()
                _amount.text = viewModel.amount.value
                if (viewModel.isAlipay.value == true) {
                    _channel.text = AppHolder.getApp().getString(R.string.withdraw_zfb)
                } else {
                    _channel.text = AppHolder.getApp().getString(R.string.withdraw_wx)
                }
            }

            // accountType is "1" for Alipay and "2" otherwise. The password is sent only as its
            // md5 digest.
            val params = mapOf(
                "amount" to check.toString(),
                "poundage" to fee.toPlainString(),
                "accountType" to if (viewModel.isAlipay.value == true) "1" else "2",
                "accountNo" to account,
                "accountName" to name,
                "tradePassword" to tradePassword.md5()
            )
            showProgressDialog()
            val response = try {
                val url = MallUrls.applyWithdrawal()
                val body = Api.coroutinesPost(url, params, true, true)
                val result = withContext(Dispatchers.IO) {
                    // Conversion of the response body runs on the IO dispatcher.
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }
                // A code of 700 calls onTokenExpired, but the result is still returned and handled
                // like any other.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                errorResponse<Any>(e)
            }
            dismissProgressDialog()
            // On success, opens WithdrawSuccessActivity for a result, and its OK result closes
            // this screen in onActivityResult.
            if (response.success) {
                startActivityForResult(Intent(this@WithdrawActivity, WithdrawSuccessActivity::class.java), 999)
            } else {
                toast(response.message)
            }
        }
    }

    /**
     * Selects Alipay as the withdrawal channel.
     */
    override fun onStockAdd() {
        viewModel.isAlipay.value = true
    }

    /**
     * For Alipay, opens AliAccountActivity with Type 0 and the current account and name filled in.
     * For WeChat, asks for confirmation and then sends the unbind request.
     */
    override fun onEditAccount() {
        if (viewModel.isAlipay.value == true) {
            startActivity(
                viewModel.withdrawInfo.let { model ->
                    Intent(this, AliAccountActivity::class.java)
                        .putExtra("Type", 0)
                        .putExtra("Account", model?.aliAccount)
                        .putExtra("Name", viewModel.withdrawInfo?.aliName)
                }
            )
        } else {
            launch {
                val ret = CommonDialogFragment.show(
                    supportFragmentManager,
                    "AlertDialog"
                ) { title, content, cancel, sure ->
                    title.text = AppHolder.getApp().getString(R.string.hint)
                    content.text = "确定要解绑微信吗？"
                    cancel.text = getString(R.string.cancel)
                    sure.text = getString(R.string.sure)
                }
                // Cancelling the dialog skips the request.
                if (!ret) {
                    return@launch
                }

                showProgressDialog()
                val response = try {
                    // Sends the bind endpoint with both query values left blank.
                    val url = "${MallUrls.updateBindWxOpenId()}" + "?wxOpenId=&wxName="
                    val body = Api.coroutinesPut(url)
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                } catch (e: Throwable) {
                    errorResponse<Any>(e)
                }
                handleResponse(response)
            }
        }
    }

    /**
     * Selects WeChat as the withdrawal channel.
     */
    override fun onStockTake() {
        viewModel.isAlipay.value = false
    }

    override fun onStockView() {
        // Fills in the whole balance only when it is above zero. A null balance counts as 0.0, so
        // nothing changes.
        val model = viewModel.withdrawInfo ?: return
        if ((model.balance ?: 0.0) > 0) {
            viewModel.amount.value = model.balance.toString()
        }
    }

    /**
     * For Alipay, opens AliAccountActivity with Type 0 and no prefilled data. For WeChat, logs in
     * through ShareManager and then sends the returned openId and nickname to the bind endpoint.
     */
    override fun onSetAccount() {
        if (viewModel.isAlipay.value == true) {
            startActivity(Intent(this, AliAccountActivity::class.java).putExtra("Type", 0))
        } else {
            launch {

                val result = ShareManager.loginWx()
                // Any login result other than id 2 is reported as failed, and no request is sent.
                if (result.id != 2) {
                    toast("绑定失败")
                    return@launch
                }

                showProgressDialog()
                val response = try {
                    // The nickname is URL-encoded as UTF-8 because it goes into the query string,
                    // and a missing nickname becomes empty. The openId is inserted unencoded.
                    val nickname = result.info?.nickname?.let { URLEncoder.encode(it, "UTF-8") }.orEmpty()
                    val wxName = "${MallUrls.updateBindWxOpenId()}" + "?wxOpenId=${result.openId}&wxName=${nickname}"
                    val body = Api.coroutinesPut(wxName)
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<Any>(body) {}.invoke(body)
                    }
                } catch (e: Throwable) {
                    errorResponse<Any>(e)
                }
                handleResponse(response)
            }
        }
    }

    override fun onFee() {
        launch {
            // Fee rules are fetched once and cached in withdrawFees. If the fetch fails, the data
            // stays null, no dialog appears, and the next tap tries again.
            var model = viewModel.withdrawFees
            if (model == null) {
                val response = try {
                    val url = MallUrls.withdrawalServiceFeeRule()
                    val body = Api.coroutinesGet(url)
                    val result = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<WithdrawFeeModel>>(body) {}.invoke(body)
                    }
                    if (result.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    result
                } catch (e: Throwable) {
                    errorResponse<List<WithdrawFeeModel>>(e)
                }
                model = response.data
            }
            model?.let { list ->
                viewModel.withdrawFees = list
                // Reuses a dialog already registered under the "SimpleDialog" tag instead of
                // building a new one.
                val fragment = supportFragmentManager.findFragmentByTag("SimpleDialog")
                if (fragment is SimpleDialogFragment) {
                    fragment.show(supportFragmentManager, "SimpleDialog")
                } else {
                    val grey = Color.parseColor("#333333")
                    val orange = Color.parseColor("#FE7100")
                    val builder = SpannableBuilder.newBuilder()
                    builder.append("提现手续费按照级别来:\n", grey, 15)
                    // A rule with count 0 is the new-user row. Any other rule reads, for example
                    // with count 3 and ratio 0.5: "分享3个人，手续费0.5%".
                    list.forEachIndexed { i, it ->
                        if (it.count == 0) {
                            builder.append("新人注册，手续费", grey, 15)
                            builder.append("${it.serviceFeeRatio}%\n", orange, 15)
                        } else {
                            builder.append("分享", grey, 15)
                            builder.append("${it.count}", orange, 15)
                            builder.append("个人，手续费", grey, 15)
                            builder.append("${it.serviceFeeRatio}%\n", orange, 15)
                        }
                    }
                    val dialog = SimpleDialogFragment()
                    dialog.setViewBinder { title, content, confirm ->
                        title.text = AppHolder.getApp().getString(R.string.withdraw_fee_title)
                        content.text = builder.getContent()
                        confirm.text = getString(R.string.sure)
                        content.setLineSpacing(14.0F, 1.0F)
                        // Confirm looks the dialog up by tag and dismisses it allowing state loss,
                        // so a dismiss after state is saved does not throw.
                        confirm.setOnClickListener {
                            val f = supportFragmentManager.findFragmentByTag("SimpleDialog")
                            (f as? SimpleDialogFragment)?.dismissAllowingStateLoss()
                        }
                    }
                    dialog.show(supportFragmentManager, "SimpleDialog")
                }
            }
        }
    }

    /**
     * Shared ending for the bind and unbind requests. It shows the server message whether the call
     * worked or not, and refreshes the view model only on success.
     */
    private fun handleResponse(response: ZMResponse<Any>) {
        if (response.code == 700) {
            BaseApplication.CONTEXT.onTokenExpired()
        }
        dismissProgressDialog()
        toast(response.message)
        if (response.success) {
            viewModel.updateUI()
        }
    }

    /**
     * Logs the error and maps its type to a user-facing message. The result carries code 110 and
     * null data, so callers handle it like a server reply.
     */
    private fun <T> errorResponse(e: Throwable): ZMResponse<T> {
        e.printStackTrace()
        val msg = when (e) {
            is SocketTimeoutException -> {
                "网络连接超时"
            }
            is ConnectException, is HttpException -> {
                "网络连接异常"
            }
            is JsonParseException -> {
                "数据解析异常"
            }
            is CancellationException -> {
                ""
            }
            else -> {
                // Any other error uses its own message, with a fixed fallback when that message is
                // null.
                e.message ?: "No Message Error"
            }
        }
        return ZMResponse(msg, 110, null)
    }


}
