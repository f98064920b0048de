package app.ui

import android.text.Spannable
import android.text.style.UnderlineSpan

/**
 * Appends value in the given colour and size (dp), underlined when asked; returns the builder so
 * calls chain.
 */
fun SpannableBuilder.appendStyled(
    value: CharSequence,
    textColor: Int,
    textSize: Int,
    underline: Boolean = false
): SpannableBuilder {
    val span = SpannableBuilder.createStyledSpan(value, textColor, textSize)
    if (underline) {
        span.setSpan(UnderlineSpan(), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return append(span)
}
