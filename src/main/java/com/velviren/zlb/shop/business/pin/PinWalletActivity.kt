/*
 * Shows the group-buy wallet figures fetched from pinWalletInfo and keeps the last loaded response
 * in wallet, which the withdraw and withdraw-record buttons read. The progress dialog is shown
 * once in onCreate. loadWallet runs on every onResume, so the first load, which follows onCreate,
 * dismisses it and later reloads run without it. A failed load shows its message and leaves the
 * previously shown figures and wallet in place.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatNumber
import app.ext.runInLifeCycle as launchCoroutine
import app.ext.toast
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.model.PinWalletResp
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 拼团钱包: the balance and totals of the group-buy wallet, with the way to withdraw, the withdraw
 * records and the account detail.
 */
class PinWalletActivity : BaseTitleActivity(R.layout.activity_pin_wallet) {

    /**
     * Null until the first successful load that carries data; showWallet is the only writer.
     */
    private var wallet: PinWalletResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("拼团钱包")
        findViewById<TextView>(R.id.tvWithdraw).setOnClickListener {
            // Withdrawing needs the balance, so the button does nothing until the wallet loaded.
            val data = wallet ?: return@setOnClickListener
            startActivity(Intent(this, PinWithdrawActivity::class.java).putExtra("data", data.balance ?: 0.0))
        }
        findViewById<TextView>(R.id.tvWithdrawRecord).setOnClickListener {
            // Unlike withdrawing, the record page opens before the wallet loads, and is then
            // passed 0.0 as the total.
            startActivity(
                Intent(this, PinWithdrawRecordActivity::class.java)
                    .putExtra("total", wallet?.withdrawTotal ?: 0.0)
            )
        }
        findViewById<TextView>(R.id.tvAccountDetail).setOnClickListener {
            startActivity(Intent(this, PinAccountRecordActivity::class.java))
        }
        // Paired with the dismissProgressDialog in loadWallet; later resumes call dismiss with no
        // dialog shown.
        showProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Loaded on every resume, so the balance is current after a withdrawal.
        loadWallet()
    }

    private fun loadWallet() {
        launchCoroutine {
            val response: ZMResponse<PinWalletResp> = try {
                val body = Api.coroutinesGet(MallUrls.pinWalletInfo())
                val result = withContext(Dispatchers.IO) {
                    object : ResponseConverter<PinWalletResp>(body) {}.invoke(body)
                }
                // Code 700 ends the session, but the response is still handled below.
                if (result.code == 700) {
                    // The request is not retried; the result's message is still toasted below.
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // Same mapping as elsewhere: for example, ConnectException gives "网络连接异常" and
                // JsonParseException gives "数据解析异常".
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Code 110 with null data, so the branch below shows the mapped message.
                ZMResponse(message, 110, null)
            }
            dismissProgressDialog()
            if (response.success) {
                // A success with null data changes nothing on screen.
                response.data?.let { showWallet(it) }
            } else {
                toast(response.message)
            }
        }
    }

    private fun showWallet(data: PinWalletResp) {
        // Stored before the texts are set, so the buttons pass the same figures the screen shows.
        wallet = data
        findViewById<TextView>(R.id.tvBalance).text = data.balance.formatNumber()
        findViewById<TextView>(R.id.tvTodayEstimate).text = data.todayEstimate.formatNumber()
        findViewById<TextView>(R.id.tvPinReward).text = data.pinReward.formatNumber()
        findViewById<TextView>(R.id.tvPayBack).text = data.payBack.formatNumber()
        findViewById<TextView>(R.id.tvWithdrawTotal).text = data.withdrawTotal.formatNumber()
    }
}
