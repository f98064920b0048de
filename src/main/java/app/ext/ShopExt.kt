package app.ext

import android.text.SpannableStringBuilder
import android.view.View

// The home, cart, common and dialog screens call these helpers on their receiver (view.gone(),
// "¥".buildSpannableFrom { it.sizeAll(12); it }, text.appendSpan("¥") { it.sizeAll(12); it },
// text.append("¥") { sizeAll(12) }); each form hands over to the helper of the same name above.

fun View?.gone() = gone(this)

fun View?.visible() = visible(this)

fun CharSequence?.buildSpannableFrom(builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannableFrom(this, builder)

fun spannable(charSequence: CharSequence?, builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannableFrom(charSequence, builder)

fun CharSequence?.appendSpan(content: String, setup: (SpanBuilder) -> SpanBuilder) =
    buildSpannable(this, content, setup)

fun SpannableStringBuilder.append(content: String, builder: SpanBuilder.() -> SpanBuilder) =
    buildSpannable(this, content, builder)

/**
 * The whole text in the default style of styleRange (bold).
 */
fun SpanBuilder.styleAll(): SpanBuilder = styleRange()

fun Double?.formatFixed(digit: Int = 2): String = formatFixed(this, digit)

fun combine(charSequence: CharSequence?, content: String, builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannable(charSequence, content, builder)
