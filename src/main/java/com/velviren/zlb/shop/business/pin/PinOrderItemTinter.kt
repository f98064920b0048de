package com.velviren.zlb.shop.business.pin

import app.ext.SpanBuilder
import com.ralbefen.mall.R

class PinOrderItemTinter(private val outer: PinOrderAdapterItem) :
	Function1<SpanBuilder, SpanBuilder> {

	/**
	 * Recolors the given builder and returns that same instance, so calls can chain.
	 */
	override fun invoke(builder: SpanBuilder): SpanBuilder {
		builder.applyColor(outer.adapterContext, R.color.color_fe7)
		return builder
	}
}
