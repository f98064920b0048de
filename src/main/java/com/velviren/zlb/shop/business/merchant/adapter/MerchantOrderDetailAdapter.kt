/*
 * Renders a merchant's order detail as one list of GoodsOrderItem rows in five layouts: purchased
 * goods, price summary, red-envelope commission, order info and cancel info. getItemType returns
 * each row's orderId as its view type, and each provider declares a fixed itemViewType from 0 to
 * 4, so whoever builds the list must set orderId to the value of the layout wanted. Each provider
 * reads either goodsInOrder or order from its row and writes formatted text, spans and images
 * through BaseViewHolder setters. All providers and the copy click id are registered once in init.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import app.ext.dip as dipToPx
import app.ext.formatNumber as formatPrice
import app.ext.isNotEmptyString
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.parseDate
import app.ext.setImage
import app.ext.buildSpannable as spannable
import app.ui.SpannableBuilder
import app.order.detail.item.GoodsOrderItem
import app.ui.appendStyled
import app.ui.text
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R

class MerchantOrderDetailAdapter(
    data: ArrayList<GoodsOrderItem>
) : BaseProviderMultiAdapter<GoodsOrderItem>(data) {

    /**
     * Binds one purchased goods line, view type 0, from the row's goodsInOrder.
     */
    inner class GoodsItemProvider : BaseItemProvider<GoodsOrderItem>() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_list_merchant_order_detail_goods

        override fun convert(helper: BaseViewHolder, item: GoodsOrderItem) {
            // A row without goodsInOrder returns before any view is set.
            val goods = item.goodsInOrder ?: return

            val image = goods.goodsImage
            val name = goods.goodsName
            val spec = goods.grepName
            // A missing count or price falls back to 0 or 0.0, so a null count shows as "x0".
            val count = goods.goodsNum ?: 0
            val price = goods.sellCost ?: 0.0

            // The goods image URL goes through ossResizeUrl with 180 by 180 before it is set on
            // ivImage.
            helper.setImage(
                R.id.ivImage,
                image.ossResizeUrl(180, 180)
            )
            // The spec line joins spec and count, e.g. spec "红色" with count 2 gives "红色,2件".
            helper.setText(R.id.tvName, name)
                .setText(R.id.tvSpec, "${spec},${count}件")
                .setText(R.id.tvCount, "x$count")
                .setText(
                    R.id.tvPrice,
                    "¥ ".spannable {
                        // The lambda returns the same builder, so only the "¥ " prefix is sized 12
                        // and the formatted price is appended after it.
                        it.sizeAll(12)
                        it
                    }.append(price.formatPrice())
                )
            // Only the row whose goodsId is 0 gets the background with rounded top corners; every
            // other goods row gets the plain white shape.
            helper.itemView.setBackgroundResource(
                if (item.goodsId == 0)
                    R.drawable.shape_white_top_4r else R.drawable.shape_white
            )
        }
    }

    /**
     * Binds the price summary, view type 1, from the row's order; rows without an order are left
     * unbound.
     */
    inner class PriceInfoProvider : BaseItemProvider<GoodsOrderItem>() {

        override val itemViewType: Int
            get() = 1
        override val layoutId: Int
            get() = R.layout.item_merchant_order_detail_price_info

        override fun convert(helper: BaseViewHolder, item: GoodsOrderItem) {
            val order = item.order ?: return
            val goodsTotalPrice = order.goodsMoney ?: 0.0
            val totalPrice = order.payMoney ?: 0.0
            val postPrice = order.freightMoney ?: 0.0
            // A null mark becomes an empty string, which later hides the memo block.
            val demo = order.mark ?: ""


            // Goods total and freight share one style: a bold #333333 sign at size 12, then the
            // amount at size 18.
            val goodPrice = SpannableBuilder.newBuilder().apply {
                appendStyled("¥ ", Color.parseColor("#333333"), 12, bold = true)
                appendStyled(
                    goodsTotalPrice.formatPrice(),
                    Color.parseColor("#333333"),
                    18,
                    bold = true
                )
            }

            val postPriceBuilder = SpannableBuilder.newBuilder().apply {
                appendStyled("¥ ", Color.parseColor("#333333"), 12, bold = true)
                appendStyled(
                    postPrice.formatPrice(),
                    Color.parseColor("#333333"),
                    18,
                    bold = true
                )
            }

            // The total line mixes styles: a plain label at 14, then an orange bold sign at 14 and
            // the amount at 24.
            val actualPriceBuilder = SpannableBuilder.newBuilder().apply {
                appendStyled(
                    "合计总价",
                    Color.parseColor("#333333"),
                    14
                )
                appendStyled(
                    "¥ ",
                    Color.parseColor("#FE7100"),
                    14,
                    bold = true
                )
                appendStyled(
                    totalPrice.formatPrice(),
                    Color.parseColor("#FE7100"),
                    24,
                    bold = true
                )
            }
            // setGone hides demo_container when the mark is empty; demo_tv is still set, to the
            // empty string.
            helper.setText(R.id.goods_price, goodPrice.text)
                .setText(R.id.post_fee, postPriceBuilder.text)
                .setGone(R.id.demo_container, demo.isEmpty())
                .setText(R.id.demo_tv, demo)
                .setText(R.id.total_price, actualPriceBuilder.text)

        }
    }

    /**
     * Binds the red-envelope commission, view type 2, in orange.
     */
    inner class RedEnvelopeProvider : BaseItemProvider<GoodsOrderItem>() {

        override val itemViewType: Int
            get() = 2
        override val layoutId: Int
            get() = R.layout.item_merchant_order_item_red_env

        override fun convert(helper: BaseViewHolder, item: GoodsOrderItem) {
            val order = item.order
            // Unlike the other order-based providers, this one does not stop on a null order; the
            // nullable shareCommissionFee goes straight to formatPrice.
            val goodsTotalPrice = order?.shareCommissionFee

            val goodPrice = SpannableBuilder.newBuilder().apply {
                appendStyled("¥ ", Color.parseColor("#FE7100"), 12, bold = true)
                appendStyled(
                    goodsTotalPrice.formatPrice(),
                    Color.parseColor("#FE7100"), 18, bold = true
                )
            }
            helper.setText(R.id.red_price, goodPrice.text)
        }
    }

    /**
     * Binds order number, timestamps and buyer, view type 3; nothing is set when order is null.
     */
    inner class OrderInfoProvider : BaseItemProvider<GoodsOrderItem>() {
        override val itemViewType: Int
            get() = 3
        override val layoutId: Int
            get() = R.layout.item_merchant_detail_item_order_info

        override fun convert(helper: BaseViewHolder, item: GoodsOrderItem) {
            val order = item.order
            if (order != null) {
                // Each of the pay, send and receive rows is shown only when its raw time string
                // passes isNotEmptyString.
                val isPay = order.payTime.isNotEmptyString()
                val isSend = order.sendTime.isNotEmptyString()
                val isTake = order.takeTime.isNotEmptyString()

                val orderNumber = order.orderNo
                // Every timestamp is parsed and rewritten as "yyyy-MM-dd HH:mm"; a null raw value
                // leaves a null text.
                val orderTime = order.createTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")
                val orderPayTime = order.payTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")
                val orderSendTime = order.sendTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")
                val orderTakeTime = order.takeTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")
                val userHeadUrl = order.avatar
                val user = order.userNickname

                helper.setGone(R.id.pay_time,!isPay)
                    .setGone(R.id.send_time,!isSend)
                    .setGone(R.id.receive_time,!isTake)
                    .setText(R.id.order_no, orderNumber)
                    .setText(R.id.order_time, orderTime)
                    .setText(R.id.pay_time_tv, orderPayTime)
                    .setText(R.id.send_time_tv, orderSendTime)
                    .setText(R.id.receive_time_tv, orderTakeTime)
                    .setText(R.id.buyer, user)
                // The avatar URL is resized to 40dp converted to pixels on both sides, with
                // default_avatar passed for both fallback images.
                helper.getView<AppCompatImageView>(R.id.buyer_avatar).loadImage(
                    userHeadUrl.ossResizeUrl(context.dipToPx(40), context.dipToPx(40)),
                    R.mipmap.default_avatar, R.mipmap.default_avatar
                )
            }

        }
    }

    /**
     * Binds who cancelled the order and when, view type 4; nothing is set when order is null.
     */
    inner class CancelInfoProvider : BaseItemProvider<GoodsOrderItem>() {
        override val itemViewType: Int
            get() = 4
        override val layoutId: Int
            get() = R.layout.item_merchant_ordetail_cancel_info
        override fun convert(helper: BaseViewHolder, item: GoodsOrderItem) {
            val order = item.order
            if (order != null) {
                // A cancelType of 0 means the user cancelled and 1 the platform; every other value
                // is shown as an automatic cancel.
                val cancelRole = when (order.cancelType) {
                    0 -> "用户取消"
                    1 -> "平台取消"
                    else -> "自动取消"
                }
                val cancelTimeStr = order.cancelTime
                val cancelTime = cancelTimeStr?.parseDate()?.toString("yyyy-MM-dd HH:mm")

                helper.setText(R.id.cancel_role_tv, cancelRole)
                    .setText(R.id.cancel_time_tv, cancelTime)
            }
        }
    }

    /**
     * The row's orderId is used directly as the view type, so it must equal one of the registered
     * itemViewType values 0 to 4.
     */
    override fun getItemType(data: List<GoodsOrderItem>, position: Int): Int {
        return data[position].orderId
    }

    /**
     * Registers one provider for each view type, then adds the copy view id so taps on it reach
     * the adapter's child click listener.
     */
    init {
        addItemProvider(GoodsItemProvider())
        addItemProvider(PriceInfoProvider())
        addItemProvider(RedEnvelopeProvider())
        addItemProvider(OrderInfoProvider())
        addItemProvider(CancelInfoProvider())
        addChildClickViewIds(R.id.copy)
    }
}
