package app.ext

import android.text.SpannableStringBuilder

// Call forms of the span helpers that the home, cart and dialog screens write:
// spannable("¥") { it.sizeAll(12); it }, text.appendSpan("¥") { it.sizeAll(12); it },
// text.append("¥") { sizeAll(12) } and combine(text, "¥") { it.sizeAll(12); it }; each hands over
// to buildSpannableFrom or buildSpannable.

fun spannable(charSequence: CharSequence?, builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannableFrom(charSequence, builder)

fun CharSequence?.appendSpan(content: String, setup: (SpanBuilder) -> SpanBuilder) =
    buildSpannable(this, content, setup)

fun SpannableStringBuilder.append(content: String, builder: SpanBuilder.() -> SpanBuilder) =
    buildSpannable(this, content, builder)

fun combine(charSequence: CharSequence?, content: String, builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannable(charSequence, content, builder)
