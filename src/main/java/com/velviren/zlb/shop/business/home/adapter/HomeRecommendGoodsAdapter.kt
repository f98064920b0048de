/*
 * Binds recommended goods into home-page grid cells: an image resized to 300 by 300, the name, a
 * sale count and a styled price. The price text is built by chaining style functions. Two of them
 * are stateless objects, and the third is an inner class because it needs the adapter's context
 * for its colour.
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

class HomeRecommendGoodsAdapter(mData: ArrayList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_grid_recommend_goods_home, mData) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.setImage(
            R.id.ivImage,
            item.goodsImage.ossResizeUrl(300, 300)
        )
        // The price is assembled in order: an empty base styled by HomeRecommendFontSize14, then
        // the formatted price with HomeRecommendSpacingReset, then the 助农券 label with a new
        // HomeRecommendSubsidyStyle.
        holder.setText(R.id.tvName, item.goodsName)
            .setText(R.id.tvSaleCount, "已售 ${formatCount(item.buyCount)}")
            .setText(
                R.id.tvPrice, ("").buildSpannable(HomeRecommendFontSize14)
                    .appendSpan(item.price.formatNumber(), HomeRecommendSpacingReset)
                    .appendSpan("助农券", HomeRecommendSubsidyStyle())
            )
    }
    object HomeRecommendFontSize14: (SpanBuilder) -> SpanBuilder {
        override fun invoke(span: SpanBuilder): SpanBuilder {
            span.sizeAll(14)
            return span
        }
    }

    object HomeRecommendSpacingReset: (SpanBuilder) -> SpanBuilder {
        override fun invoke(span: SpanBuilder): SpanBuilder {
            span.styleRange()
            return span
        }
    }

    /**
     * Declared inner because colorAll needs the adapter's context, so a new instance is made on
     * each convert call.
     */
    inner class HomeRecommendSubsidyStyle: (SpanBuilder) -> SpanBuilder {
        override fun invoke(span: SpanBuilder): SpanBuilder {
            span.colorAll(context, R.color.color_333333)
            span.sizeAll(12)
            return span
        }
    }
}
