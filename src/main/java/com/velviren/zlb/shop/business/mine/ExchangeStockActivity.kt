/*
 * Runs the screen for exchanging an entered amount through the dividend-stock exchange endpoint.
 * Data binding gives the layout the view model and this activity as its action observer. onConfirm
 * checks the input against the available balance and the rate, makes sure a trade password exists,
 * asks for it, posts the request, then toasts the result and refreshes the view model. onUpdate
 * fills the input with the largest multiple of the rate that the balance covers.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.common.dialog.MallTradePwdDialog
import com.velviren.zlb.shop.databinding.ActivityExchangeStockBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launch
import app.ext.md5
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionObserver
import retrofit2.HttpException as ApiException

class ExchangeStockActivity: BaseBindingTitleActivity<ActivityExchangeStockBinding>(
    R.layout.activity_exchange_stock
), ActionObserver {

    private val viewModel: ExchangeStockViewModel by lazy {
        ViewModelProvider(this).get(ExchangeStockViewModel::class.java)
    }

    override fun onBindingReady(binding: ActivityExchangeStockBinding) {

        setTitle(R.string.my_score_exchange_score)

        lifecycle.addObserver(viewModel)

        // data binding variable ids: 2 = view model, 1 = action observer
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)

        // Starting with an empty string means onConfirm shows the fill-in toast until the user
        // types an amount.
        viewModel.amountInput.value = ""

    }

    override fun onConfirm() {
        if (viewModel.amountInput.value.isNullOrEmpty()) {
            toast("请填写要兑换的数量")
            return
        }

        val amount = viewModel.amountInput.value.toString().toInt()
        // A missing or zero rate ends the method without any toast, which also keeps the modulo
        // check below from dividing by zero.
        val rate = viewModel.rate.value?.toInt()?.takeIf { it != 0 } ?: return
        val score = viewModel.available.value?.toInt() ?: return

        if (score < amount) {
            toast("您的贡献值不足")
            return
        }

        // Example: with rate 100, an amount of 250 leaves remainder 50 and is rejected, while 300
        // passes.
        if (amount%rate!=0){
            toast("输入的贡献值须为${rate}的倍数")
            return
        }

        launch {
            showProgressDialog()

            //检测是否已设置交易密码，未设置则引导去设置
            val userInfo = AppHolder.getApp().userInfo()
            // A null userInfo is treated like having a password, so the flow goes on to password
            // entry.
            if (userInfo == null || userInfo.hasTradePwd){
                dismissProgressDialog()
            } else {
                dismissProgressDialog()
                val isConfirm = CommonDialogFragment.show(
                    manager = supportFragmentManager,
                    tag = "NotTradePwd"
                ) { title, content, left, right ->
                    title.text = "提示"
                    content.text = "您还没有设置交易密码"
                    left.text = "取消"
                    right.text = "去设置"
                }
                // The exchange stops whether or not the user confirms. Confirming only opens
                // SecurityVerifyActivity with request code 999.
                if (isConfirm) {
                    //跳转
                    startActivityForResult(
                        Intent(
                            this@ExchangeStockActivity,
                            SecurityVerifyActivity::class.java
                        ).putExtra("SecurityVerifyActivity", 2),
                        999
                    )
                }
                return@launch
            }

            // Suspends until the password dialog returns the entered password.
            val pwd: String = MallTradePwdDialog.awaitTradePwd(supportFragmentManager, tag = "PwdInput")

            showProgressDialog()
            val resp = try {
                val body = Api.coroutinesPost(
                    MallUrls.exchangeDividendStock(),
                    mapOf("amount" to amount, "tradePassword" to pwd.md5()),true,true
                )
                val json = withContext(Dispatchers.IO) {
                    object : ResponseConverter<Any>(body) {}.invoke(body)
                }.also { if (it.code == 700) BaseApplication.CONTEXT.onTokenExpired() }
                json
            } catch (e: Throwable) {
                e.printStackTrace()

                val errorMsg = when {
                    e is ApiException || e is ConnectException -> "网络连接异常"   //ConnectionError
                    e is SocketTimeoutException -> "网络连接超时"   //超时
                    e is JsonParseException -> "数据解析异常"       //JSON解析失败
                    e is CancellationException -> ""//kotlin协程取消
                    else -> e.message ?: "No Message Error"                //其他
                }

                // Every failure becomes a response with code 110 and the mapped message, so the
                // toast and refresh below run on both paths. A coroutine cancellation gives an
                // empty message.
                ZMResponse(errorMsg, 110, null)
            }
            dismissProgressDialog()

            toast(resp.message)
            // Refreshes after every request, whether it succeeded or failed.
            viewModel.updateUI()
        }
    }

    override fun onUpdate() {
        val available = viewModel.available.value?.toDouble() ?: 0.0
        val rate = viewModel.rate.value?.toDouble() ?: 1.0
        // Example: available 1050 and rate 100 give 10 times 100, so the input becomes 1000. A
        // fractional rate is cut to an integer before multiplying.
        viewModel.amountInput.value = ((available / rate).toInt() * rate.toInt()).toString()
    }

}
