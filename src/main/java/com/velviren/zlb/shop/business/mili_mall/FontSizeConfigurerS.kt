/*
 * Calls sizeAll(14) on the given builder and returns the same instance for chaining.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.SpanBuilder

internal object FontSizeConfigurerS {

    fun applyFontSize(builder: SpanBuilder): SpanBuilder {
        builder.sizeAll(14)
        return builder
    }
}
