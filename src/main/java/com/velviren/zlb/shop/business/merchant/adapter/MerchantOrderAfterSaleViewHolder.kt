/*
 * Binds one merchant after-sale record into a list row: a header with the requesting user's avatar
 * and nickname, a refund or return tag, then either a detailed block for a single item or a strip
 * of up to three thumbnails, and finally a status area with up to three action buttons. View
 * references are looked up lazily from itemView on first use and reused across later binds of the
 * same holder. bind first turns the order's state code and type into statusKey, then fills the
 * goods area, then chooses status texts, button styles and click handlers from that key. Each
 * button click is forwarded to the optional AfterSaleCallback with the holder's adapter position,
 * and the same callback's after-sale type decides the tag.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder
import app.ext.dip as dipToPx
import app.ext.formatDecimal
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.setVisibleWhen as setVisibleIf
import app.merchant.goods.*
import app.order.detail.item.AfterSaleCallback
import app.shop.AppHolder
import app.ui.SpannableBuilder
import app.ui.appendStyled
import app.ui.text

/**
 * The inflated layout must contain every id looked up below, including the goods_img and count ids
 * inside each of the three goods slots.
 */
class MerchantOrderAfterSaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lazy view is resolved with findViewById on first access and cached, so later binds of a
     * recycled holder skip the lookup.
     */
    val shopIcon: ShapeableImageView by lazy {
        itemView.findViewById(R.id.ivShopIcon)
    }
    val shopName: TextView by lazy {
        itemView.findViewById(R.id.tvShopName)
    }
    val typeTag: TextView by lazy {
        itemView.findViewById(R.id.tvTypeTag)
    }
    val goodsImage: ShapeableImageView by lazy {
        itemView.findViewById(R.id.ivImage)
    }
    val goodsName: TextView by lazy {
        itemView.findViewById(R.id.tvGoodsName)
    }
    val spec: TextView by lazy {
        itemView.findViewById(R.id.tvSpec)
    }
    val count: TextView by lazy {
        itemView.findViewById(R.id.tvCount)
    }
    val price: TextView by lazy {
        itemView.findViewById(R.id.tvPrice)
    }
    val realPay: AppCompatTextView by lazy {
        itemView.findViewById(R.id.real_pay)
    }
    val state: TextView by lazy {
        itemView.findViewById(R.id.tvState)
    }
    val stateContent: TextView by lazy {
        itemView.findViewById(R.id.tvStateContent)
    }

    val moreIcon: View by lazy {
        itemView.findViewById(R.id.more_icon)
    }

    /**
     * The three thumbnail slots, kept in this order so that slot index i shows orderDetails[i]; an
     * order with more than three items shows only its first three.
     */
    val goodsViews: ArrayList<View> by lazy {
        arrayListOf<View>(
            itemView.findViewById(R.id.goods_0),
            itemView.findViewById(R.id.goods_1),
            itemView.findViewById(R.id.goods_2)
        )
    }

    val midContainer: LinearLayout by lazy {
        itemView.findViewById(R.id.mid_container)
    }
    val action2: TextView by lazy {
        itemView.findViewById(R.id.tvAction2)
    }
    val action1: TextView by lazy {
        itemView.findViewById(R.id.tvAction1)
    }
    val action: TextView by lazy {
        itemView.findViewById(R.id.tvAction)
    }

    /**
     * Empty until the first bind, then replaced on each bind by the key from getStateFromCode; the
     * when block in bind chooses its branch by this value.
     */
    var statusKey: String = ""

    /**
     * Assigned by the owner of the holder; while it is null the tag shows the return variant and
     * every button click does nothing.
     */
    var listener: AfterSaleCallback? = null

    /**
     * A null order returns at once and changes no view, so the row keeps whatever an earlier bind
     * put there.
     */
    fun bind(order: MerchantAfterSaleOrder?) {
        order ?: return
        // A missing state is treated as code 0 before it is mapped together with the order's type.
        val stateCode = order.state ?: 0
        val typeApp = order.getTypeApp()
        statusKey = getStateFromCode(stateCode, typeApp)

        val userAvatar = order.userAvatar
        val userNickname = order.userNickname
        // Only the exact string "refund" selects the refund tag and the tk icon; any other value,
        // and a null listener, selects the return tag and the th icon.
        val isRefund = listener?.getAfterSaleType() == "refund"
        val orderDetails = order.orderDetails
        val orderCount = orderDetails?.size ?: 0

        typeTag.text = if (isRefund) "退款" else "退货"
        // The drawable goes into the left slot, and the top, right and bottom slots are set to
        // null.
        typeTag.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                AppHolder.getApp(),
                if (isRefund) R.mipmap.tk else R.mipmap.th
            ), null, null, null
        )
        shopName.text = userNickname
        // The avatar URL is built for a 28dp square, with dipToPx turning the size into pixels for
        // the current screen.
        val shopUrl = userAvatar.ossResizeUrl(
            AppHolder.getApp().dipToPx(28),
            AppHolder.getApp().dipToPx(28)
        )
        shopIcon.loadImage(shopUrl, R.mipmap.place_holder, R.mipmap.place_holder)

        // Only an order with exactly one item takes the detailed layout; zero or several items
        // take the thumbnail branch, so an order without details ends there with every slot
        // hidden.
        if (orderCount == 1) {
            // If that single entry is null, the detailed views keep the values from their previous
            // bind.
            val goodsInfo = orderDetails?.firstOrNull()
            if (goodsInfo != null) {
                val image = goodsInfo.goodsImage
                val goodsTitle = goodsInfo.goodsName
                // Joins grepName, a full-width comma and the quantity with the piece unit; the
                // quantity is also shown on its own in count as "x" plus goodsNum.
                val goodsSpec = goodsInfo.grepName + "，" + goodsInfo.goodsNum + "件"
                // The item's sellCost is shown as the refund amount; a null sellCost leaves
                // goodsPriceText null, and string templates render a null as the text null.
                val goodsPriceText = goodsInfo.sellCost?.formatDecimal()
                goodsImage.loadImage(image, R.mipmap.place_holder, R.mipmap.place_holder)
                goodsName.text = goodsTitle
                spec.text = goodsSpec

                count.text = "x" + goodsInfo.goodsNum
                price.text = "退款金额：¥ $goodsPriceText"
            }
        } else {
            // For several items the amount comes from the order-level refundMoney, not from the
            // prices of single items.
            val price = order.refundMoney?.formatDecimal()
            // The more icon appears only when items outnumber the three slots: 4 items show it, 3
            // items hide it.
            moreIcon.setVisibleIf {
                orderCount > 3
            }
            // Three styled runs are appended in order: the total count in grey at size 14, the
            // label in dark grey at 14, and the amount in the #FE7100 accent at 18 in italics; the
            // count uses order.goodsNum, not the number of detail entries.
            val builder = SpannableBuilder.newBuilder().apply {
                appendStyled("共${order.goodsNum}件商品", Color.parseColor("#999999"), 14)
                appendStyled("退款金额", Color.parseColor("#333333"), 14)
                appendStyled("¥${price}", Color.parseColor("#FE7100"), 18, italic = true)
            }
            realPay.text = builder.text
            // Slot i is visible only when i < orderCount: with 2 items slots 0 and 1 show and slot
            // 2 hides; with 5 items all three show and the more icon stands for the rest.
            goodsViews.forEachIndexed { index, view ->
                view.setVisibleIf {
                    index < orderCount
                }
                if (index < orderCount) {
                    // A null entry skips its slot, which stays visible with the image and count
                    // from its previous bind.
                    val goods = orderDetails?.get(index) ?: return@forEachIndexed
                    val imageView = view.findViewById<AppCompatImageView>(R.id.goods_img)
                    val countView = view.findViewById<AppCompatTextView>(R.id.count)
                    // Thumbnails are requested as 90dp squares, converted to pixels in the same
                    // way as the avatar.
                    val url = goods.goodsImage.ossResizeUrl(
                        AppHolder.getApp().dipToPx(90),
                        AppHolder.getApp().dipToPx(90)
                    )
                    imageView.loadImage(url, R.mipmap.place_holder, R.mipmap.place_holder)
                    // Each slot shows only the item's quantity; the multi-item row has no per-item
                    // price.
                    countView.text = goods.goodsNum.toString()
                }
            }
        }

        // Status texts and action buttons for each after-sale state
        when (statusKey) {
            "waitHandle" -> {
                // waitHandle and returnWaitHandle differ in the heading text and in the order of
                // the handle and contact buttons; both keep the detail button in the #FE7100
                // accent style.
                state.text = "用户申请退款"
                stateContent.text = "待处理"
                stateContent.setTextColor("#FE7100".toColorInt())

                // Every branch sets the visibility of all three buttons, so a recycled holder
                // never carries a shown or hidden button over from the row it showed before.
                action2.setVisibleIf { true }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                action2.text = "联系用户"
                action2.setTextColor("#666666".toColorInt())
                action2.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                // absoluteAdapterPosition is read when the button is clicked, not at bind time, so
                // the callback gets the row's position at click time even if rows above it have
                // moved since.
                action2.setOnClickListener {
                    listener?.contactUser(absoluteAdapterPosition)
                }

                action1.text = "立即处理"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.handle(absoluteAdapterPosition)
                }

                action.text = "查看详情"
                action.setTextColor("#FE7100".toColorInt())
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnWaitHandle" -> {
                state.text = "用户申请退货"
                stateContent.text = "待处理"
                stateContent.setTextColor("#FE7100".toColorInt())

                // Same three actions as waitHandle, but handle sits in action2 and contact in
                // action1.
                action2.setVisibleIf { true }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                action2.text = "立即处理"
                action2.setTextColor("#666666".toColorInt())
                action2.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action2.setOnClickListener {
                    listener?.handle(absoluteAdapterPosition)
                }
                action1.text = "联系用户"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.contactUser(absoluteAdapterPosition)
                }
                action.text = "查看详情"
                action.setTextColor("#FE7100".toColorInt())
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnUserCancel" -> {
                state.text = "售后结束"
                stateContent.text = "用户已撤销"
                stateContent.setTextColor("#333333".toColorInt())

                // Finished states that allow deletion hide action2, put delete on action1 and show
                // the detail button in the grey style; returnSuccess, returnShutDown and
                // returnRefused follow this same pattern.
                action2.setVisibleIf { false }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                // A hidden action2 keeps its old text and click handler from an earlier bind but
                // cannot be tapped while it is gone.
                action1.text = "删除记录"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.delete(absoluteAdapterPosition)
                }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "userCancel" -> {
                state.text = "用户已撤销"
                stateContent.text = "售后关闭"
                stateContent.setTextColor("#333333".toColorInt())

                // Closed states that only allow viewing keep just the detail button; refunded,
                // refused and returnWaitUserSend use this same pattern.
                action2.setVisibleIf { false }
                action1.setVisibleIf { false }
                action.setVisibleIf { true }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnSuccess" -> {
                state.text = "已确认收到商品"
                stateContent.text = "退货成功"
                stateContent.setTextColor("#333333".toColorInt())

                action2.setVisibleIf { false }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                action1.text = "删除记录"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.delete(absoluteAdapterPosition)
                }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "refunded" -> {
                state.text = "已同意退款"
                stateContent.text = "退款成功"
                stateContent.setTextColor("#333333".toColorInt())

                action2.setVisibleIf { false }
                action1.setVisibleIf { false }
                action.setVisibleIf { true }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "refused" -> {
                state.text = "已拒绝"
                stateContent.text = "售后关闭"
                stateContent.setTextColor("#333333".toColorInt())

                action2.setVisibleIf { false }
                action1.setVisibleIf { false }
                action.setVisibleIf { true }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnShutDown" -> {
                state.text = "售后结束"
                stateContent.text = "退货关闭"
                stateContent.setTextColor("#333333".toColorInt())

                action2.setVisibleIf { false }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                action1.text = "删除记录"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.delete(absoluteAdapterPosition)
                }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnRefused" -> {
                state.text = "售后结束"
                stateContent.text = "已拒绝"
                stateContent.setTextColor("#333333".toColorInt())

                action2.setVisibleIf { false }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                action1.text = "删除记录"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.delete(absoluteAdapterPosition)
                }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnWaitUserSend" -> {
                state.text = "已同意售后"
                stateContent.text = "待用户退回"
                stateContent.setTextColor("#333333".toColorInt())

                action2.setVisibleIf { false }
                action1.setVisibleIf { false }
                action.setVisibleIf { true }

                action.text = "查看详情"
                action.setTextColor("#666666".toColorInt())
                action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
            }

            "returnWaitReceive" -> {
                state.text = "用户已退回商品"
                stateContent.text = "待商家收货"
                stateContent.setTextColor("#333333".toColorInt())

                // The only state that calls confirmReceive: the accent slot holds confirm receipt,
                // contact moves to action1 and view detail moves to action2.
                action2.setVisibleIf { true }
                action1.setVisibleIf { true }
                action.setVisibleIf { true }

                action2.text = "查看详情"
                action2.setTextColor("#666666".toColorInt())
                action2.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action2.setOnClickListener {
                    listener?.viewDetail(absoluteAdapterPosition)
                }
                action1.text = "联系用户"
                action1.setTextColor("#666666".toColorInt())
                action1.setBackgroundResource(R.drawable.shape_ccc_line_30r)
                action1.setOnClickListener {
                    listener?.contactUser(absoluteAdapterPosition)
                }
                // Confirming receipt gets the accent text color and border here, in the same way
                // the detail button is highlighted in the two waiting states.
                action.text = "确认收货"
                action.setTextColor("#FE7100".toColorInt())
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                action.setOnClickListener {
                    listener?.confirmReceive(absoluteAdapterPosition)
                }
            }
        }
    }
}
