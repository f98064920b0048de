/*
 * Applies the shared prompt heading style, size 18 plus styleRange, to a SpanBuilder and returns
 * the same builder for chaining.
 */
package app.merchant.goods.prompt

import app.ext.SpanBuilder

/**
 * 文案样式构建器
 */
object PromptStyleBuilder {

    fun applyStyle(builder: SpanBuilder): SpanBuilder {
        builder.sizeAll(18)
        builder.styleRange()
        return builder
    }
}
