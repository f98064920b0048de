/*
 * Calls styleRange on the given SpanBuilder and returns that same builder for chaining.
 */
package com.velviren.zlb.shop.business.cart.fragment

import app.ext.SpanBuilder

private object ShopCartPaddingConfigurer : (SpanBuilder) -> SpanBuilder {
    override fun invoke(it: SpanBuilder) = it.apply {
        styleRange()
    }
}
