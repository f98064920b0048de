/*
 * Renders an order detail screen as a list with several row types: each OrderDetailItem's itemType
 * selects one of four providers registered in init (0 goods row, 1 fee summary, 2 section title, 3
 * label/value row). The goods and fee rows read from item.mallOrder and format each amount, then
 * append a 助农券 suffix set to size 14. Content rows read itemLeft and itemRight, and they check the
 * adapter's item count to style the final row. Clicks on tvAction are registered as child clicks
 * for the host screen to handle.
 */
package com.velviren.zlb.shop.business.mili_mall.adapter

import android.view.ViewGroup
import app.ext.buildSpannable as appendSuffix
import app.ext.buildSpannable as buildSpan
import app.ext.dip as dipToPx
import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage as setCover
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MallOrderState
import com.velviren.zlb.shop.business.model.OrderDetailItem

/**
 * The backing list is passed straight to the base adapter, and getItemType picks a provider by
 * position in that list.
 */
class MiliOrderDetailAdapter(mData: ArrayList<OrderDetailItem>) :
    BaseProviderMultiAdapter<OrderDetailItem>(mData) {
    inner class GoodsItemProvider : BaseItemProvider<OrderDetailItem>() {
        /**
         * The itemType values in the data must use this 0 to pick this provider.
         */
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_list_mili_order_detail_goods

        override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {
            helper.setCover(
                R.id.ivImage,
                item.mallOrder?.goodsImage.ossResizeUrl(100, 100)
            )
            // The same number appears twice: with number 2, tvSpec ends in ",2件" and tvCount shows
            // "x2".
            helper.setText(R.id.tvName, item.mallOrder?.goodsName)
                .setText(R.id.tvSpec, "${item.mallOrder?.grepName},${item.mallOrder?.number}件")
                .setText(R.id.tvCount, "x${item.mallOrder?.number}")
                .setText(
                    R.id.tvPrice,
                    item.mallOrder?.goodsMoney
                        .formatNumber()
                        .buildSpan {
                            // styleRange applies to the formatted amount before the 助农券 suffix is
                            // added at size 14.
                            it.apply { styleRange() }
                        }
                        .appendSuffix("助农券") {
                            it.apply { sizeAll(14) }
                        }
                )
        }
    }

    /**
     * 费用详情
     */
    inner class FeeInfoProvider : BaseItemProvider<OrderDetailItem>() {
        override val itemViewType: Int
            get() = 1
        override val layoutId: Int
            get() = R.layout.item_mili_order_detail_goods_fee_info

        /**
         * Goods price, handling fee and freight go through the same format, style and suffix
         * chain, so they look alike.
         */
        override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {
            helper.setText(R.id.tvGoodsPrice,
                    item.mallOrder?.goodsMoney
                        .formatNumber()
                        .buildSpan { it.apply { styleRange() } }
                        .appendSuffix("助农券") {
                            it.apply { sizeAll(14) }
                        }
                )
                .setText(R.id.tvFee,
                    item.mallOrder
                        ?.handlingFee
                        .formatNumber()
                        .buildSpan { it.apply { styleRange() } }
                        .appendSuffix("助农券") {
                            it.apply { sizeAll(14) }
                        }
                )
                .setText(R.id.tvFreightFee,
                    item.mallOrder
                        ?.freightMoney
                        .formatNumber()
                        .buildSpan {
                            it.apply { styleRange() }
                        }
                        .appendSuffix("助农券") {
                            it.apply { sizeAll(14) }
                        }
                )
                .setText(
                    R.id.tvPayTxt,
                    when (item.mallOrder?.state) {
                        // Only WAIT_PAY shows 应付款 (amount due). Every other state, including a
                        // null mallOrder, shows 实付款 (amount paid).
                        MallOrderState.WAIT_PAY -> {
                            "应付款"
                        }
                        else -> {
                            "实付款"
                        }
                    }
                )
                .setText(R.id.tvPayMoney,
                    item.mallOrder
                        ?.payMoney
                        .formatNumber()
                        .appendSuffix("助农券") {
                            it.apply { sizeAll(14) }
                        }
                )
        }
    }

    inner class TitleProvider : BaseItemProvider<OrderDetailItem>() {
        override val itemViewType: Int
            get() = 2
        override val layoutId: Int
            get() = R.layout.item_order_detail_info_title

        /**
         * The title row binds nothing; its layout supplies all of its content.
         */
        override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {}
    }

    inner class ContentProvider : BaseItemProvider<OrderDetailItem>() {
        override val itemViewType: Int
            get() = 3
        override val layoutId: Int
            get() = R.layout.item_order_detail_info_content

        override fun convert(helper: BaseViewHolder, item: OrderDetailItem) {
            // If getAdapter returns null, the row is left unbound.
            val adapter = getAdapter()
            adapter?.let {
                // The last row gets rounded bottom corners, a bottom margin and no divider
                if (helper.adapterPosition == adapter.itemCount - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.shape_white_bottom_4r)
                    (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                        bottomMargin = context.dipToPx(12)
                    }
                } else {
                    helper.itemView.setBackgroundResource(R.color.white)
                    (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                        bottomMargin = 0
                    }
                }
                // The divider is hidden only on the last row, so the rounded bottom shape shows no
                // line.
                helper.setGone(
                    com.iBookStar.R.id.line,
                    helper.adapterPosition == adapter.itemCount - 1
                ).setText(R.id.tvName, item.itemLeft)
                    .setText(R.id.tvContent, item.itemRight)
            }
        }
    }

    /**
     * Each provider's itemViewType (0 to 3) must be unique so getItemType can map to exactly one
     * of them.
     */
    init {
        addChildClickViewIds(R.id.tvAction)
        addItemProvider(GoodsItemProvider())
        addItemProvider(FeeInfoProvider())
        addItemProvider(TitleProvider())
        addItemProvider(ContentProvider())
    }

    /**
     * The stored itemType is returned as is; a value outside 0 to 3 matches none of the registered
     * providers.
     */
    override fun getItemType(data: List<OrderDetailItem>, position: Int): Int {
        return data[position].itemType
    }
}
