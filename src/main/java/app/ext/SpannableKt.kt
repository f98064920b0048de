/*
 * Builds styled text by running a SpanBuilder lambda on the content; the lambda must return the
 * builder, whose spannable is then appended.
 */
package app.ext

import android.text.SpannableStringBuilder

fun buildSpannable(charSequence: CharSequence?, content: String,
                   builder: SpanBuilder.() -> SpanBuilder): SpannableStringBuilder {
    return SpannableStringBuilder(charSequence).apply {
        append(SpanBuilder(content).builder().spannable)
    }
}

fun buildSpannableFrom(charSequence: CharSequence?,
                       builder: SpanBuilder.() -> SpanBuilder): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        // A null input becomes an empty string.
        append(SpanBuilder(charSequence ?: "").builder().spannable)
    }
}
