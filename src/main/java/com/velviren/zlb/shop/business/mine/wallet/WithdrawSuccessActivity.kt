/*
 * Shows the screen after a withdrawal. It sets the title, picks the wallet button's label from the
 * "isMerchant" intent extra, and wires two ways to close the screen.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.finishWithOk
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.BaseTitleActivity

class WithdrawSuccessActivity : BaseTitleActivity(R.layout.activity_withdraw_success) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.withdraw_success)

        val back: TextView = findViewById<AppCompatTextView>(R.id.back_wallet)
        val backContinue: TextView = findViewById<AppCompatTextView>(R.id.back_continue)
        // A missing "isMerchant" extra counts as false, which gives the plain wallet label.
        val isMerchant = intent.getBooleanExtra("isMerchant", false)
        back.text = if (isMerchant) "返回商家钱包" else "返回钱包"

        // The wallet button closes through finishWithOk, while the continue button uses plain
        // finish().
        back.setOnClickListener { finishWithOk() }
        backContinue.setOnClickListener { finish() }
    }

}
