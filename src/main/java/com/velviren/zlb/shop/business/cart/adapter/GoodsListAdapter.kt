/*
 * Binds one read-only goods row: a thumbnail requested at 200 by 200 through ossResizeUrl, the
 * name, the spec with quantity, the price with a smaller currency sign, and the quantity again as
 * "x" followed by the count.
 */
package com.velviren.zlb.shop.business.cart.adapter

import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.buildSpannable as span
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ConfirmGoodsItem

class GoodsListAdapter(mData: ArrayList<ConfirmGoodsItem>) : BaseQuickAdapter<ConfirmGoodsItem, BaseViewHolder>(
    R.layout.item_list_goods, mData
) {
    override fun convert(holder: BaseViewHolder, item: ConfirmGoodsItem) {
        holder.setImage(R.id.ivImage, item.goodsImage.ossResizeUrl(200, 200))
        holder.setText(R.id.tvName, item.goodsName)
            .setText(R.id.tvSpec, "${item.grepName},${item.number}件")
            .setText(R.id.tvPrice, "¥".span {
                it.sizeAll(12)
                it
            }.append(item.price.formatNumber()))
            .setText(R.id.tvCount, "x${item.number}")


    }
}
