package app.ext

import android.view.View

// The group-buy, voucher-mall, lucky-draw and message screens call these helpers on their
// receiver (view.gone(), "¥".buildSpannableFrom { it.sizeAll(12); it }); each form hands over to
// the helper of the same name above.

fun View?.gone() = gone(this)

fun View?.visible() = visible(this)

fun View?.invisible() = invisible(this)

fun CharSequence?.buildSpannable(content: String, builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannable(this, content, builder)

fun CharSequence?.buildSpannableFrom(builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannableFrom(this, builder)
