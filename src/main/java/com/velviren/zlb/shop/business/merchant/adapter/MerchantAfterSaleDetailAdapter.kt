/*
 * Builds an after-sale detail screen as a multi-type list. getItemType asks each AfterSaleItem for
 * its type number through getType, and that number picks one of seven providers registered in
 * init, whose itemViewType values run from 0 to 6. Every provider reads the afterSaleOrder held on
 * the item and binds one section: state header, applicant info, a goods line, total price,
 * handling info, express info and a timeline. Taps on the consult-history, copy and original-order
 * views are not handled here; the base adapter passes them to the child-click listener that the
 * screen attaches.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ext.dip as dipToPx
import app.ext.formatDecimal
import app.ext.formatFixed
import app.ext.isNotEmptyString
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.parseDate as parseDateTime
import app.ui.SpannableBuilder
import app.shop.AppHolder
import app.merchant.goods.*
import app.order.detail.item.AfterSaleItem
import app.ui.appendStyled
import app.ui.text
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R

class MerchantAfterSaleDetailAdapter(data: ArrayList<AfterSaleItem>) :
    BaseProviderMultiAdapter<AfterSaleItem>(data) {

    init {
        // Registering these ids makes the base adapter send taps on those views to the child-click
        // listener instead of leaving them unhandled, so the ids must exist in the inflated
        // layouts for the taps to arrive.
        addChildClickViewIds(R.id.tvConsultHistory, R.id.copy, R.id.old_order)
        addItemProvider(StateProvider())
        addItemProvider(InfoProvider())
        addItemProvider(GoodsProvider())
        addItemProvider(TotalPriceProvider())
        addItemProvider(DealInfoProvider())
        addItemProvider(ExpressInfoProvider())
        addItemProvider(TimeInfoProvider())
    }

    override fun getItemType(
        data: List<AfterSaleItem>,
        position: Int,
    ): Int {
        // The returned number must equal the itemViewType of a registered provider (0 to 6),
        // because that match is how the base adapter chooses the layout and the convert method for
        // the row.
        return data[position].getType()
    }

    inner class StateProvider : BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 0

        override val layoutId: Int
            get() = R.layout.item_merchant_after_sale_detail_state

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            // A single state value feeds both the label text and the icon resource, so the text
            // and the icon always describe the same state.
            val stateApp = item.getStateApp()
            val stateDescription = getStateDescription(stateApp)
            val stateIcon = getStateIcon(stateApp)
            h.setText(R.id.state_name, stateDescription)
            // With no order or no refundMoney, orEmpty leaves the currency sign on its own;
            // otherwise the amount passes through formatFixed(2).
            h.setText(
                R.id.price_tv,
                "￥" + item.afterSaleOrder?.refundMoney?.formatFixed(2).orEmpty(),
            )
            // The icon goes on the left at its intrinsic size, and the other three sides are set
            // to null, which clears any drawables left by a recycled view.
            h.getView<AppCompatTextView>(R.id.state_name)
                .setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, stateIcon),
                    null,
                    null,
                    null,
                )
        }
    }

    inner class InfoProvider : BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 1

        override val layoutId: Int
            get() = R.layout.item_merchant_after_sale_info

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            val afterSaleOrder = item.afterSaleOrder
            // When afterSaleOrder is null nothing is bound at all, so a recycled view keeps the
            // text and images of the item it showed before.
            afterSaleOrder?.apply {
                val reason = reason
                val content = content
                val applyImage = applyImage
                // applyImage holds several URLs separated by commas; empty pieces from doubled or
                // trailing commas are removed by the isNotEmptyString filter below.
                val imageList = applyImage?.split(",")
                val userAvatar = userAvatar
                val userNickname = userNickname
                h.setText(R.id.applyTv, reason)
                h.setText(R.id.desTv, content)
                val container = h.getView<LinearLayout>(R.id.container)
                // The holder is recycled, so the old thumbnails must be cleared first; without
                // this step, images from earlier binds would pile up in the row.
                container.removeAllViews()
                // The sizes are 90dp for thumbnails and 28dp for the avatar, converted to pixels
                // once per bind and used both for the view size and for the resized image URL.
                val imageSize = context.dipToPx(90)
                val avatarSize = context.dipToPx(28)
                imageList?.filter { it.isNotEmptyString() }
                    ?.forEach {
                        val imageView = AppCompatImageView(context)
                        imageView.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize).apply {
                            marginEnd = context.dipToPx(12)
                        }
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        imageView.loadImage(
                            it.ossResizeUrl(imageSize, imageSize),
                            R.mipmap.place_holder,
                            R.mipmap.place_holder,
                        )
                        // Inserting at index 0 puts each new image in front of the earlier ones,
                        // so the row shows the URLs in reverse order: "a,b,c" appears as c, b, a.
                        container.addView(imageView, 0)
                    }
                h.getView<AppCompatImageView>(R.id.ivShopIcon).loadImage(
                    userAvatar.ossResizeUrl(avatarSize, avatarSize),
                    R.mipmap.default_avatar,
                    R.mipmap.default_avatar,
                )
                h.setText(R.id.tvShopName, userNickname)
            }
        }
    }

    inner class GoodsProvider : BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 2

        override val layoutId: Int
            get() = R.layout.item_list_order_detail_goods

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            val afterSaleOrder = item.afterSaleOrder
            // item.getId() selects which entry of orderDetails this row shows; if orderDetails is
            // null, data is null and the row is left unbound.
            val data = afterSaleOrder?.orderDetails?.get(item.getId())
            data?.apply {
                val iconUrl = goodsImage
                val productName = goodsName
                val specParams = grepName
                val productQuantity = goodsNum
                val productPrice = sellCost
                // A missing sellCost falls back to 0.0. The price is printed below with
                // Double.toString and no formatting, so 12.5 shows as "12.5" and 0.0 shows as
                // "0.0".
                val    tempProductPrice = productPrice ?: 0.0
                h.getView<AppCompatImageView>(R.id.ivImage).loadImage(
                    iconUrl.ossResizeUrl(
                        AppHolder.getApp().dipToPx(90),
                        AppHolder.getApp().dipToPx(90),
                    ),
                    R.mipmap.place_holder,
                    R.mipmap.place_holder,
                )
                // The quantity appears twice: in the spec line and as the count. For grepName
                // "Red" and goodsNum 2, tvSpec reads "Red,2件" and tvCount reads "x2".
                h.setText(R.id.tvName, productName)
                    .setText(R.id.tvSpec, specParams + "," + productQuantity + "件")
                    .setText(R.id.tvCount, "x" + productQuantity)
                h.setText(
                    R.id.tvPrice,
                    SpannableBuilder.newBuilder().apply {
                        // The sign at size 12 and the amount at size 18 are both bold #333333,
                        // built as one spannable so they share a single TextView.
                        appendStyled("¥", Color.parseColor("#333333"), 12, bold = true)
                        appendStyled(tempProductPrice.toString(), Color.parseColor("#333333"), 18, bold = true)
                    }.text,
                )
            }
        }
    }
    inner class TotalPriceProvider : BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 3

        override val layoutId: Int
            get() = R.layout.item_merchant_after_sale_total_price

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            val afterSaleOrder = item.afterSaleOrder
            // This section uses formatDecimal, while the state header formats the same refundMoney
            // with formatFixed(2), so the two sections can print it differently; a null amount
            // leaves only the ¥ sign and the label.
            val refundMoney = afterSaleOrder?.refundMoney?.let { it.formatDecimal() } ?: ""
            h.setText(
                R.id.total_price,
               SpannableBuilder.newBuilder().apply {
                   appendStyled("商品总价",Color.parseColor("#333333"),14)
                   appendStyled("¥ ",Color.parseColor("#FE7100"),14,bold = true)
                   appendStyled(refundMoney,Color.parseColor("#FE7100"),24,bold = true)
               }.text,
            )
        }
    }

    inner class DealInfoProvider: BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 4

        override val layoutId: Int
            get() = R.layout.item_merchant_after_sale_deal_info

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            val afterSaleOrder = item.afterSaleOrder
            afterSaleOrder?.apply {
                val actualRefundMoney = actualRefundMoney
                // The refund row appears only when actualRefundMoney is greater than zero; a null,
                // zero or negative amount hides the row.
                val hasActualRefund = actualRefundMoney != null && actualRefundMoney > 0
                val moneyText = actualRefundMoney?.formatFixed(2)
                // The row and its gap view are hidden together so that no empty space is left
                // behind. The refund text is still written while the row is hidden.
                h.setGone(R.id.refund_gap,!hasActualRefund)
                    .setGone(R.id.refund,!hasActualRefund)
                    .setText(R.id.refund_tv, "¥$moneyText")
                    .setText(R.id.deal_tv, getStateText(item.getStateApp()))
                    .setText(R.id.mark_tv,remark)
            }
        }
    }

    inner class ExpressInfoProvider: BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 5

        override val layoutId: Int
            get() = R.layout.item_merchant_after_sale_express_info

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            val afterSaleOrder = item.afterSaleOrder
            // The company name and waybill number are written as they come, and their rows are
            // never hidden, even when the values are empty.
            afterSaleOrder?.apply {
                val company = expressCompany
                val waybillNo = waybillNo
                h.setText(R.id.express_tv,company)
                    .setText(R.id.express_no_tv,waybillNo)
            }
        }
    }

    inner class TimeInfoProvider: BaseItemProvider<AfterSaleItem>() {
        override val itemViewType: Int
            get() = 6

        override val layoutId: Int
            get() = R.layout.item_merchant_after_sale_time_info

        override fun convert(
            h: BaseViewHolder,
            item: AfterSaleItem,
        ) {
            val afterSaleOrder = item.afterSaleOrder
            afterSaleOrder?.apply {
                // The presence flags test the raw strings before the vals below shadow them with
                // formatted text. A non-empty time therefore shows its row even if parseDateTime
                // yields null for it.
                val hasUpdateTime = updateTime.isNotEmptyString()
                val hasCanceTime = cancelTime.isNotEmptyString()
                val hasSendTime = sendTime.isNotEmptyString()
                val hasTakeTime =  takeTime.isNotEmptyString()
                val hasCloseTime = closeTime.isNotEmptyString()
                val afterOrderNo = afterOrderNo
                val oldOrderNo = mallOrderNo
                // Each time is parsed and written again in the pattern yyyy-MM-dd HH:mm. HH is the
                // 24-hour clock, so 3:05 PM appears as 15:05.
                val createTime = createTime?.parseDateTime()?.toString("yyyy-MM-dd HH:mm")
                val updateTime = updateTime?.parseDateTime()?.toString("yyyy-MM-dd HH:mm")
                val cancelTime = cancelTime?.parseDateTime()?.toString("yyyy-MM-dd HH:mm")
                val sendTime = sendTime?.parseDateTime()?.toString("yyyy-MM-dd HH:mm")
                val takeTime = takeTime?.parseDateTime()?.toString("yyyy-MM-dd HH:mm")
                val closeTime = closeTime?.parseDateTime()?.toString("yyyy-MM-dd HH:mm")
                // Each optional time hides its label, gap and value together when the raw string
                // is empty. The order numbers and the apply time are written without any
                // visibility change.
                h.setText(R.id.order_no,afterOrderNo)
                    .setText(R.id.old_order_no,oldOrderNo)
                    .setText(R.id.apply_time_tv,createTime)
                    .setGone(R.id.cancel_time_gap,!hasCanceTime)
                    .setGone(R.id.cancel_time,!hasCanceTime)
                    .setText(R.id.cancel_time_tv,cancelTime)
                    .setGone(R.id.handle_time_gap,!hasUpdateTime)
                    .setGone(R.id.handle_time,!hasUpdateTime)
                    .setText(R.id.handle_time_tv,updateTime)
                    .setGone(R.id.send_time_gap,!hasSendTime)
                    .setGone(R.id.send_time,!hasSendTime)
                    .setText(R.id.send_time_tv,sendTime)
                    .setGone(R.id.receive_time_gap,!hasTakeTime)
                    .setGone(R.id.receive_time,!hasTakeTime)
                    .setText(R.id.receive_time_tv,takeTime)
                    .setGone(R.id.close_time_gap,!hasCloseTime)
                    .setGone(R.id.close_time,!hasCloseTime)
                    .setText(R.id.close_time_tv,closeTime)
            }
        }


    }
}
