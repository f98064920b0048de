/*
 * Shows an "exchange succeeded" screen. Tapping tvAction returns RESULT_OK to the caller and
 * closes the activity.
 */
package com.velviren.zlb.shop.business.mili_mall

import android.os.Bundle
import android.widget.TextView
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.common.BaseTitleActivity

class ExchangeSuccessActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_exchange_success) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("兑换成功")
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
