/*
 * Tells a merchant whose qualification passed where to manage their shop. A three-part styled
 * message puts shopUrl in orange between two dark-grey phrases, with all parts underlined at size
 * 16. The confirm button copies the same URL to the clipboard.
 */
package com.velviren.zlb.shop.business.mine.merchant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ext.toast
import app.ui.SpannableBuilder
import app.ui.appendStyled
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.BaseTitleActivity

class RegisterShopCenterActivity : BaseTitleActivity(R.layout.activity_shop_center) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.shop_register_center)
        val webUrlTv: AppCompatTextView = findViewById(R.id.web_url)

        val primaryTextColor = Color.parseColor("#333333")
        val secondColor = Color.parseColor("#FE7100")

        // Parts are appended in order, so the URL sits between the prompt line and the closing
        // phrase.
        val builder = SpannableBuilder.newBuilder()
        builder.appendStyled(
            "商家资质审核通过，可前往\n",
            textColor = primaryTextColor,
            textSize = 16,
            underline = true
        )
        builder.appendStyled(
            shopUrl(),
            textColor = secondColor,
            textSize = 16,
            underline = true
        )
        builder.appendStyled(
            " 添加商品经营店铺",
            textColor = primaryTextColor,
            textSize = 16,
            underline = true
        )
        webUrlTv.text = builder.getContent()

        findViewById<View>(R.id.confirm_bt).setOnClickListener {
            // The safe cast lets a missing clipboard service skip the copy, though the toast still
            // shows.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText("Label", shopUrl()))
            toast("已复制到剪切板")
        }
    }

    /**
     * A single source for both the displayed text and the copied text, so they always match.
     */
    fun shopUrl(): String = "http://admin.merchant.example/mercms"
}
