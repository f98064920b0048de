/*
 * Binds an order detail list in which each item's itemType picks one of four row providers: goods,
 * fee summary, a static section title and left/right info rows. The goods row derives its action
 * button and status label from the order state and the goods' evaluation and after-sale fields.
 * Info rows style themselves by whether they are the final row of the whole adapter. Taps on
 * tvAction reach the host through the child click listener.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.ViewGroup
import android.widget.TextView
import app.ext.dip as dipToPx
import app.ext.formatNumber
import app.ext.gone
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.buildSpannable as spannable
import app.ext.visible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.OrderDetailItem
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @desc 订单详情，商品、支付信息、详单适配器
 */
class OrderDetailAdapter(mData: java.util.ArrayList<OrderDetailItem>) : BaseProviderMultiAdapter<OrderDetailItem>(mData) {

    /**
     * Registering tvAction lets the host receive action button taps; each provider is added once
     * so types 0 to 3 resolve to it.
     */
    init {
        addChildClickViewIds(R.id.tvAction)
        addItemProvider(GoodsItemProvider())
        addItemProvider(PayInfoProvider())
        addItemProvider(InfoTitleProvider())
        addItemProvider(InfoContentProvider())
    }

    /**
     * The type comes straight from each item; values 0 to 3 match itemViewType in the four
     * providers below.
     */
    override fun getItemType(data: List<OrderDetailItem>, position: Int): Int {
        return data[position].itemType
    }


    class GoodsItemProvider : BaseItemProvider<OrderDetailItem>() {
        override val layoutId: Int = R.layout.item_list_order_detail_goods

        override val itemViewType: Int = 0

        override fun convert(helper: BaseViewHolder, data: OrderDetailItem) {
            helper.setImage(R.id.ivImage, data.goods?.goodsImage.ossResizeUrl(180,180))
            helper.setText(R.id.tvName, data.goods?.goodsName)
                .setText(R.id.tvSpec, "${data.goods?.grepName},${data.goods?.goodsNum}件")
                .setText(R.id.tvCount, "x${data.goods?.goodsNum}")
                .setText(R.id.tvPrice, "¥ ".spannable {
                    it.sizeAll(12)
                    it
                }.append(data.goods?.sellCost.formatNumber()))

            // Both views are hidden first so a recycled row never keeps the button or label from
            // its previous item; every later use is null-safe.
            val tvAction = helper.getViewOrNull<TextView>(R.id.tvAction)
            val tvState = helper.getViewOrNull<TextView>(R.id.tvState)
            tvAction?.gone()
            tvState?.gone()
            // States 4, 3 and 1 or 2 each show the button with its own label; any other state,
            // including a null order, leaves it hidden.
            when (data.order?.state) {
                4 -> {
                    tvAction?.text = "立即评价"
                    tvAction?.visible()
                }

                3 -> {
                    tvAction?.text = "申请退货"
                    tvAction?.visible()
                }

                1, 2 -> {
                    tvAction?.text = "申请退款"
                    tvAction?.visible()
                }

                else -> {
                    tvAction?.text = ""
                }
            }

            // 评价
            if (data.goods?.isEvaluate == 1) {
                // An evaluated item shows only the label, overriding what the state switch chose.
                tvState?.visible()
                tvAction?.gone()
                tvState?.text = "已评价"
            } else if (data.goods?.afterSaleType != -1) {
                // Reached for any afterSaleType other than -1, including a null goods, since null
                // is not -1; selected is true only for afterSaleState 0, 1 or 3.
                tvState?.isSelected = data.goods?.afterSaleState == 1 || data.goods?.afterSaleState == 0 || data.goods?.afterSaleState == 3
                tvAction?.gone()
                tvState?.visible()
                tvState?.text = data.goods?.afterSaleStateStr()
                // In state 4, an after-sale state of 10 or more restores the button and hides the
                // label; a null state counts as 0 and keeps the label.
                if (data.order?.state == 4 && (data.goods?.afterSaleState ?: 0) >= 10) {
                    tvAction?.visible()
                    tvState?.gone()
                }
            }
        }
    }

    class PayInfoProvider : BaseItemProvider<OrderDetailItem>() {
        override val layoutId: Int = R.layout.item_order_detail_goods_fee_info

        override val itemViewType: Int = 1

        override fun convert(helper: BaseViewHolder, data: OrderDetailItem) {
            helper.setText(R.id.tvGoodsPrice, "¥ ".spannable {
                it.sizeAll(12)
                it
            }.append(data.order?.goodsMoney.formatNumber()))
                .setText(R.id.tvFreight, "¥ ".spannable {
                    it.sizeAll(12)
                    it
                }.append(data.order?.freightMoney.formatNumber()))
                .setText(
                    R.id.tvPayTxt, when {
                        // State 0 or a missing payTime labels the amount as payable; for example,
                        // state 2 with a payTime set shows the paid label.
                        data.order?.state == 0 -> "应付款"
                        data.order?.payTime.isNullOrEmpty() -> "应付款"
                        else -> "实付款"
                    }
                )
                .setText(R.id.tvPayMoney, "¥ ".spannable {
                    it.sizeAll(12)
                    it
                }.append(data.order?.payMoney.formatNumber()))
        }
    }

    class InfoTitleProvider : BaseItemProvider<OrderDetailItem>() {
        override val layoutId: Int = R.layout.item_order_detail_info_title

        override val itemViewType: Int = 2

        /**
         * The title row has no per-item data, so nothing is bound.
         */
        override fun convert(helper: BaseViewHolder, data: OrderDetailItem) {
        }
    }

    class InfoContentProvider : BaseItemProvider<OrderDetailItem>() {
        override val layoutId: Int = R.layout.item_order_detail_info_content

        override val itemViewType: Int = 3

        override fun convert(helper: BaseViewHolder, data: OrderDetailItem) {
            // If getAdapter() returns null, the row is left unbound.
            val adapter = getAdapter() ?: return
            val count = adapter.itemCount
            // Compared with the adapter's full itemCount, so only the final row of the list
            // qualifies: with 6 items, position 5 gets the rounded background and 12dp bottom
            // margin.
            val isLast = helper.adapterPosition == count - 1
            if (isLast) {
                helper.itemView.setBackgroundResource(R.drawable.shape_white_bottom_4r)
                (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dipToPx(12)
            } else {
                // Both branches set the background and margin, so a recycled row that was once
                // last is restored.
                helper.itemView.setBackgroundResource(R.color.white)
                (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            }
            // The divider is hidden on the last row, where the rounded background ends the list.
            helper.setGone(R.id.line, isLast)
                .setText(R.id.tvName, data.itemLeft)
                .setText(R.id.tvContent, data.itemRight)
        }
    }
}
