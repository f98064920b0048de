/*
 * Fills a prompt layout that the caller supplies with the confirmation for cancelling automatic
 * group buying. It sets the illustration, a styled heading followed by a plain explanatory line,
 * and the labels of the two buttons.
 */
package app.merchant.goods.prompt

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.buildSpannable as buildSpan
import com.ralbefen.mall.R

/**
 * 取消提示
 */
object CancelPrompt {

    fun showCancelPrompt(
        icon: ImageView,
        content: AppCompatTextView,
        left: AppCompatTextView,
        right: AppCompatTextView,
    ) {
        icon.setImageResource(R.mipmap.illustrations_prompt)

        // 构建文案
        content.text = "是否确认取消自动拼团\n".buildSpan { s ->
            s.sizeAll(18)
            // These are the same sizeAll(18) and styleRange() steps that
            // PromptStyleBuilder.applyStyle performs. The heading ends in a newline, so the
            // appended sentence starts on the line below it.
            s.styleRange()
            s
        }.append("取消后本商品将不自动加入新的拼团")

        // The left button lets the user reconsider, and the right button confirms the
        // cancellation.
        left.text = "我再想想"
        right.text = "确认取消"
    }
}
