/*
 * Shows the merchant wallet. It binds MerchantWalletViewModel and the activity itself, as
 * OrderPriceCallback, into the layout, then sets both display texts to "0". On every resume it
 * requests wallet info, converts the body on the IO dispatcher, and writes the returned balance
 * into the view model. Failures become an error ZMResponse instead of being thrown, so the screen
 * keeps its previous texts. The callback methods open the withdraw, wallet-record and
 * withdraw-record screens.
 */
package com.velviren.zlb.shop.business.merchant

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatFixed
import app.ext.runInLifeCycle as launchSafely
import app.mall.api.Api
import app.mall.api.MallUrls
import app.order.detail.OrderPriceCallback
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.model.MerchantWalletInfo
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMerchantWalletBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MerchantWalletActivity :
    BaseBindingTitleActivity<ActivityMerchantWalletBinding>(R.layout.activity_merchant_wallet),
    OrderPriceCallback {

    /**
     * The ViewModel is looked up on first use, which happens in onBindingReady, and comes from
     * this activity's ViewModelProvider, so it survives configuration changes.
     */
    private val walletViewModel: MerchantWalletViewModel by lazy {
        ViewModelProvider(this).get(MerchantWalletViewModel::class.java)
    }

    override fun onWithdraw() {
        startActivity(Intent(this, MerchantWithdrawActivity::class.java))
    }

    override fun onWalletRecord() {
        startActivity(Intent(this, MerchantWalletRecordActivity::class.java))
    }

    override fun onBindingReady(binding: ActivityMerchantWalletBinding) {
        setTitle("商家钱包")
        binding.setVariable(BR.viewModel, walletViewModel)
        binding.setVariable(BR.callback, this)
        // These seeds show until the first successful fetch, and they remain if every fetch fails.
        walletViewModel.balanceText.value = "0"
        walletViewModel.accountText.value = "0"
    }

    override fun onResume() {
        super.onResume()
        // Running the fetch in onResume refreshes the balance each time the screen returns to the
        // foreground, for example after coming back from the withdraw screen.
        launchSafely {
            val response = try {
                val body = Api.coroutinesGet(MallUrls.merchantBank(), mapOf())
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<MerchantWalletInfo>(body) {}.invoke(body)
                }
                // Code 700 triggers onTokenExpired, but the result is still returned and its data,
                // if any, is still applied below.
                if (result.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                ZMResponse<MerchantWalletInfo>(
                    when (e) {
                        is ApiException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null
                )
            }
            // With null data the texts stay unchanged. Both texts receive the balance, and a null
            // balance sets them to null.
            response.data?.let {
                walletViewModel.balanceText.value = it.balance?.formatFixed()
                walletViewModel.accountText.value = it.balance?.formatFixed()
            }
        }
    }

    override fun onWithdrawRecord() {
        startActivity(Intent(this, MerchantWithdrawRecordActivity::class.java))
    }
}
