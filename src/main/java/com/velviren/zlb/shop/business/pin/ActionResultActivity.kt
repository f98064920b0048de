/*
 * Shows a result screen whose message and title depend on the integer type extra, then lets the
 * user either close it or go on to PinWalletActivity. All text is set once in onCreate, and the
 * two buttons only finish or navigate.
 */
package com.velviren.zlb.shop.business.pin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.common.BaseTitleActivity

class ActionResultActivity : BaseTitleActivity(com.ralbefen.mall.R.layout.activity_action_result) {

    /**
     * Read on first use in onCreate; a missing extra gives 0, which leads to the else branch.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only type 1 selects the first message and title; any other value, including 0, selects
        // the second pair.
        if (type == 1) {
            findViewById<TextView>(R.id.tvInfo).text =
                "\u5546\u54c1\u91d1\u989d\u5df2\u9000\u8fd8\u81f3\u60a8\u7684\u62fc\u56e2\u94b1\u5305\n\u5269\u4f591\u4ef6\u5546\u54c1\u4f1a\u5c3d\u5feb\u90ae\u5bc4\u7ed9\u60a8"
            title = "\u9000\u8fd8\u6210\u529f"
        } else {
            findViewById<TextView>(R.id.tvInfo).text =
                "\u9009\u62e9\u7684\u4ef6\u5546\u54c1\u4f1a\u5c3d\u5feb\u90ae\u5bc4\u7ed9\u60a8\n\u5269\u4f59\u5546\u54c1\u91d1\u989d\u5df2\u9000\u8fd8\u81f3\u60a8\u7684\u62fc\u56e2\u94b1\u5305"
            title = "\u64cd\u4f5c\u6210\u529f"
        }
        // Reuses the title that either branch has just set, so the tips text always matches the
        // screen title.
        findViewById<TextView>(R.id.tvTips).text = title
        findViewById<TextView>(R.id.tvAction).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvAction1).setOnClickListener {
            // Finishing after the launch removes this screen, so backing out of the wallet does
            // not return here.
            startActivity(Intent(this, PinWalletActivity::class.java))
            finish()
        }
    }
}
