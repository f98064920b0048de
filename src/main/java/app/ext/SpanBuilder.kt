/*
 * Wraps a SpannableStringBuilder and layers colour, absolute size and style spans on it. Each call
 * adds one span and returns the same builder, so calls chain and spans over one range stack.
 */
package app.ext

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class SpanBuilder(content: CharSequence) {
    val spannable = SpannableStringBuilder(content)

    fun colorAll(context: Context, @ColorRes color: Int): SpanBuilder {
        return colorRange(context, 0, spannable.length, color)
    }

    /**
     * Start and end must lie within 0..length or setSpan throws; exclusive-exclusive flags leave
     * text inserted at either edge unstyled.
     */
    fun colorRange(context: Context, start: Int, end: Int, @ColorRes color: Int): SpanBuilder {
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun sizeAll(size: Int): SpanBuilder {
        return sizeRange(0, spannable.length, size)
    }

    fun sizeRange(start: Int, end: Int, size: Int): SpanBuilder {
        // The true flag reads size as dp, not pixels.
        spannable.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun styleRange(start: Int = 0, end: Int = spannable.length,
                   style: Int = Typeface.BOLD): SpanBuilder {
        spannable.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
