/*
 * Builds styled text by appending pieces to one shared SpannableStringBuilder, each piece
 * optionally wrapped in size, color, style or click spans that cover exactly that piece. The
 * styled overloads pass through createStyledSpan and then the plain append. Every append returns
 * the same builder, so calls chain, and getContent hands out that same live instance.
 */
package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

class SpannableBuilder {

    private val text: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * Returns the internal builder itself, so anything appended after this call also appears in
     * the returned text.
     */
    fun getContent(): SpannableStringBuilder {
        return text
    }

    fun append(value: CharSequence): SpannableBuilder {
        this.text.append(value)
        return this
    }

    fun append(
        value: CharSequence,
        color: Int,
        size: Int,
        italic: Boolean = false,
        bold: Boolean = false
    ): SpannableBuilder {
        return append(createStyledSpan(value, color, size, italic, bold))
    }

    /**
     * Only the color and size of attr are applied here, never italic or bold, and the click span
     * covers the whole value from 0 to its length.
     */
    fun append(value: CharSequence, attr: Attribute, call: (View) -> Unit): SpannableBuilder {
        val spannable: SpannableString = createStyledSpan(value, attr.color, attr.size)
        spannable.setSpan(ClickSpan(call), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return append(spannable)
    }

    private class ClickSpan(private val call: (View) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            call(widget)
        }

        /**
         * super turns the underline on, and the transparent underline color then keeps it from
         * showing.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.underlineColor = Color.TRANSPARENT
        }
    }

    companion object {

        fun createStyledSpan(
            value: CharSequence,
            color: Int,
            size: Int,
            italic: Boolean = false,
            bold: Boolean = false
        ): SpannableString {
            val spannable = SpannableString(value)
            // The true flag makes size a dp value. Every span uses EXCLUSIVE_EXCLUSIVE, so text
            // appended right after this piece does not take on its styling.
            spannable.setSpan(
                AbsoluteSizeSpan(size, true),
                0,
                value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(ForegroundColorSpan(color), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (italic)
                spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannable
        }

        fun newBuilder(): SpannableBuilder {
            return SpannableBuilder()
        }
    }
}
