/*
 * Confirms an activation, shows the end date of its validity taken from the time extra, and offers
 * either a return to PinMainActivity or a plain close.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.ext.parseDate
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.common.BaseTitleActivity

class AutoPinPaySuccessActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_auto_pin_pay_success) {
    /**
     * Nullable, and read lazily when the date text is built.
     */
    val time: String? by lazy { intent.getStringExtra("time") }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("\u5f00\u901a\u6210\u529f")
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            val intent = Intent(this, PinMainActivity::class.java)
            // With CLEAR_TOP, if a PinMainActivity is already in the task, the activities above it
            // are closed rather than a new copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            finish()
        }
        // The date is formatted as yyyy-MM-dd. If parseDate returns null, the ?. call also yields
        // null, and the template prints the word null.
        findViewById<TextView>(R.id.tvTime).text =
            "\u6709\u6548\u671f\u81f3 ${time.parseDate()?.toString("yyyy-MM-dd")}"

    }
}
