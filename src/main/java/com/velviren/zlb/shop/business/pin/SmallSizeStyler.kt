/*
 * Sets a span builder's whole text to size 14 and returns it.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.SpanBuilder

object SmallSizeStyler : (SpanBuilder) -> SpanBuilder {
    override fun invoke(builder: SpanBuilder): SpanBuilder {
        builder.sizeAll(14)
        return builder
    }
}
