package com.velviren.zlb.shop.business.mili_mall

import app.ext.SpanBuilder

internal object ZeroPaddingConfigurerL {

    /**
     * Calls padding() on the passed builder and returns the same instance for chaining.
     */
    fun applyZeroPadding(builder: SpanBuilder): SpanBuilder {
        builder.padding()
        return builder
    }
}
