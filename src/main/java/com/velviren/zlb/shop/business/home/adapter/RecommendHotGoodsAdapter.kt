/*
 * Binds each Goods item into a grid cell. The cell holds the image requested at 300 by 300 through
 * ossResizeUrl, the name, a sold-count line formatted by formatCount, and a price text built from
 * three spannable pieces.
 */
package com.velviren.zlb.shop.business.home.adapter

import app.ext.append as appendSpannable
import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.buildSpannableFrom as spannableOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.Goods
import com.velviren.zlb.shop.config.formatCount

class RecommendHotGoodsAdapter(mData: ArrayList<Goods>) : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_grid_recommend_hot_goods, mData) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.setImage(R.id.ivImage, item.goodsImage.ossResizeUrl(300, 300))
        holder.setText(R.id.tvName, item.goodsName)
            .setText(R.id.tvSaleCount, "已售 ${formatCount(item.buyCount)}")
            .setText(
                R.id.tvPrice,
                spannableOf("") {
                    sizeAll(14)
                }.appendSpannable(
                    item.price.formatNumber()
                ) {
                    styleRange()
                }.appendSpannable("助农券") {
                    colorAll(context, R.color.color_333333)
                    sizeAll(12)
                }
            )
    }
}
