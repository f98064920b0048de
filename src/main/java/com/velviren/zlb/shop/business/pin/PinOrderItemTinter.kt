/*
 * A SpanBuilder transform for adapter items that colours the whole builder with color_fe7,
 * resolved through the adapter's context, and returns the same builder instance.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.SpanBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralbefen.mall.R

class PinOrderItemTinter(private val outer: BaseQuickAdapter<*, *>) :
	Function1<SpanBuilder, SpanBuilder> {

	override fun invoke(builder: SpanBuilder): SpanBuilder {
		builder.colorAll(outer.context, R.color.color_fe7)
		return builder
	}
}
