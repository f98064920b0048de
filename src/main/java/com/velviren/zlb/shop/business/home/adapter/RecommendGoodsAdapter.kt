/*
 * Binds recommended goods into grid cells with a 300 by 300 image, the name, a sale count and a
 * styled price. It follows the same binding steps as the home recommend adapter but uses its own
 * cell layout.
 */
package com.velviren.zlb.shop.business.home.adapter

import app.ext.SpanBuilder
import app.ext.appendSpan
import app.ext.buildSpannable
import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.config.formatCount

class RecommendGoodsAdapter(mData: ArrayList<Goods>) : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_grid_recommend_goods, mData) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.setImage(R.id.ivImage, item.goodsImage.ossResizeUrl(300, 300))
        // The price is assembled in order: an empty base styled by RecommendFontSize14, then the
        // formatted price with RecommendSpacingReset, then the 助农券 label with a new
        // RecommendSubsidyStyle.
        holder.setText(R.id.tvName, item.goodsName)
                .setText(R.id.tvSaleCount, "已售 ${formatCount(item.buyCount)}")
                .setText(R.id.tvPrice, ("").buildSpannable(RecommendFontSize14)
                        .appendSpan(item.price.formatNumber(), RecommendSpacingReset)
                        .appendSpan("助农券", RecommendSubsidyStyle()))
    }

    object RecommendFontSize14: (SpanBuilder) -> SpanBuilder {
        override fun invoke(span: SpanBuilder): SpanBuilder {
            span.sizeAll(14)
            return span
        }
    }

    object RecommendSpacingReset: (SpanBuilder) -> SpanBuilder {
        override fun invoke(span: SpanBuilder): SpanBuilder {
            span.styleRange()
            return span
        }
    }

    /**
     * Inner because colorAll reads the adapter's context, so a fresh instance is made for every
     * convert call.
     */
    inner class RecommendSubsidyStyle: (SpanBuilder) -> SpanBuilder {
        override fun invoke(span: SpanBuilder): SpanBuilder {
            span.colorAll(context, R.color.color_333333)
            span.sizeAll(12)
            return span
        }
    }
}
