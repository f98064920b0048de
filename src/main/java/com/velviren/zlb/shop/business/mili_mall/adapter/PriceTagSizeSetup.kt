/*
 * Label span setup that sets every span in the builder to size 14 and returns the same builder for
 * chaining.
 */
package com.velviren.zlb.shop.business.mili_mall.adapter

import app.ext.SpanBuilder

internal val PriceTagSizeSetup: (SpanBuilder) -> SpanBuilder = {
    it.sizeAll(14)
    it
}
