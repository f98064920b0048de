/*
 * Sets size 12 across a SpanBuilder, applies styleRange, and returns that same builder.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.SpanBuilder

object RecommendPaddingApplier : (SpanBuilder) -> SpanBuilder {
    override fun invoke(span: SpanBuilder): SpanBuilder {
        return span.apply {
            sizeAll(12)
            styleRange()
        }
    }
}
