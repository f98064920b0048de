/*
 * Shows a payment-complete screen where every exit reports RESULT_OK to the caller. The back key
 * and tvAction1 just close the screen. tvAction first opens MiliMallOrderActivity with state "1",
 * then closes.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.mili_mall.MiliMallOrderActivity
import com.velviren.zlb.shop.common.BaseTitleActivity

class FarmerPackagePaySuccessActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_package_pay_success) {

    override fun onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    private val orderId: String? by lazy { intent.getStringExtra("id") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("支付完成")
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            val intent = Intent(this, MiliMallOrderActivity::class.java)
                .putExtra("state", "1")
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }

    }
}
