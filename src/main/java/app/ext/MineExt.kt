package app.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder

/**
 * Receiver forms of the number and span helpers, for the callers that write
 * `value.formatDecimal()` or `"¥".buildSpannable { it.sizeAll(12); it }`; each one hands over to
 * the plain function.
 */
fun Double?.formatDecimal(digit: Int = 2): String = formatDecimal(this, digit)

fun Double?.formatFixed(digit: Int = 2): String = formatFixed(this, digit)

/** The receiver, styled whole by builder. */
fun CharSequence?.buildSpannable(builder: (SpanBuilder) -> SpanBuilder): SpannableStringBuilder =
    buildSpannableFrom(this) { builder(this) }

/** The receiver kept plain, followed by content styled by builder. */
fun CharSequence?.buildSpannable(content: String, builder: (SpanBuilder) -> SpanBuilder): SpannableStringBuilder =
    buildSpannable(this, content) { builder(this) }

/** Appends content styled by builder and returns the same builder, so appends chain. */
fun SpannableStringBuilder.appendSpannable(content: String, builder: (SpanBuilder) -> SpanBuilder): SpannableStringBuilder =
    append(builder(SpanBuilder(content)).spannable)

/** The whole text in style, bold unless told otherwise. */
fun SpanBuilder.style(style: Int = Typeface.BOLD): SpanBuilder = styleRange(style = style)
