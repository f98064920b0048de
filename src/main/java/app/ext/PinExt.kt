package app.ext

// The group-buy, voucher-mall, lucky-draw and message screens call the span helpers on the text
// they style, with a builder that takes the SpanBuilder as its argument
// ("¥".buildSpannableFrom { it.sizeAll(12); it }); each form hands over to the helper of the same
// name in SpannableKt.

fun CharSequence?.buildSpannable(content: String, builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannable(this, content, builder)

fun CharSequence?.buildSpannableFrom(builder: (SpanBuilder) -> SpanBuilder) =
    buildSpannableFrom(this, builder)
