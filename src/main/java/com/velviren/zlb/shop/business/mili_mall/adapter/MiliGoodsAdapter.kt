/*
 * Binds each Goods item to a grid cell that shows its image, its name and a price line. The price
 * line is a spannable that joins two span setups from this package.
 */
package com.velviren.zlb.shop.business.mili_mall.adapter

import app.ext.buildSpannable as appendSpan
import app.ext.buildSpannableFrom as buildSpan
import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.Goods
import java.util.ArrayList

class MiliGoodsAdapter(mData: ArrayList<Goods>, layoutId: Int = 0): BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_grid_mili_goods, mData) {

    override fun convert(holder: BaseViewHolder, item: Goods) {
        // The image URL is passed through ossResizeUrl with 300 by 300 before it is loaded into
        // ivImage.
        holder.setImage(R.id.ivImage, item.goodsImage.ossResizeUrl(300, 300))
        // The formatted price is styled by PriceSpanSetup, and then the "助农券" label is appended at
        // size 14 by PriceTagSizeSetup.
        holder.setText(R.id.tvName, item.goodsName)
            .setText(R.id.tvPrice, buildSpan(item.price.formatNumber(), builder = PriceSpanSetup)
                .appendSpan("助农券", builder = PriceTagSizeSetup))
    }
}
