package com.velviren.zlb.shop.business.mili_mall

import app.ext.SpanBuilder

internal object ZeroPaddingConfigurerL {

    /**
     * Calls styleRange() on the passed builder and returns the same instance for chaining.
     */
    fun applyZeroPadding(builder: SpanBuilder): SpanBuilder {
        builder.styleRange()
        return builder
    }
}
