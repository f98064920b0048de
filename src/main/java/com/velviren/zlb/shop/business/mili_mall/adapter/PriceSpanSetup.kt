/*
 * Price span setup that applies styleRange to the builder and returns the same builder, so calls
 * can be chained.
 */
package com.velviren.zlb.shop.business.mili_mall.adapter

import app.ext.SpanBuilder

internal val PriceSpanSetup: (SpanBuilder) -> SpanBuilder = {
    it.styleRange()
    it
}
