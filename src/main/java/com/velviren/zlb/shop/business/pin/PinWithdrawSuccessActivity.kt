/*
 * Confirms a submitted withdrawal and sets its label and rule text in code. "Return to wallet"
 * calls finishWithOk, while back_continue simply finishes. The two buttons are looked up with
 * findViewById, while tvRule1 comes from synthetic view access.
 */
package com.velviren.zlb.shop.business.pin

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.ext.finishWithOk
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_withdraw_success.*

class PinWithdrawSuccessActivity :
    BaseTitleActivity(R.layout.activity_withdraw_success){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.withdraw_success)

        val back = findViewById<AppCompatTextView>(R.id.back_wallet)
        val backContinue = findViewById<AppCompatTextView>(R.id.back_continue)

        back.text = "返回钱包"
        tvRule1.text = "审核通过后1–7个工作日内完成打款"

        back.setOnClickListener {
            // This exit goes through finishWithOk, whereas back_continue below calls plain finish.
            finishWithOk()
        }

        backContinue.setOnClickListener {
            finish()
        }
    }
}
