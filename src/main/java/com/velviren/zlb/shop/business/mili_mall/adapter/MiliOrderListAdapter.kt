/*
 * Binds each MallOrder into an order-list row: shop logo, name and grade tag, goods details,
 * styled price and paid-amount spans, a state label and up to two action buttons. BaseQuickAdapter
 * calls convert for each visible row on a recycled holder, so a view that a branch leaves
 * untouched keeps what the previous order set. The order state decides three things: whether
 * tvState is selected, whether tvAction is shown and how it looks, and the text and visibility of
 * tvAction1.
 */
package com.velviren.zlb.shop.business.mili_mall.adapter

import android.view.View
import android.widget.TextView
import app.ext.buildSpannable as appendStyled
import app.ext.formatNumber
import app.ext.getColor
import app.ext.gone
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.setSelected
import app.ext.buildSpannable as styledText
import app.ext.visible
import app.merchant.goods.AppPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MallOrder
import com.velviren.zlb.shop.business.model.MallOrderState

class MiliOrderListAdapter(mData: ArrayList<MallOrder>, s: String?) :
    BaseQuickAdapter<MallOrder, BaseViewHolder>(R.layout.item_list_mili_order, mData) {
    override fun convert(holder: BaseViewHolder, item: MallOrder) {

        // Only payTime picks the label: null or empty gives the unpaid label, and any other value
        // gives the paid label. The trailing space separates the label from the amount appended in
        // tvPayInfo.
        val payTime =
            if (item.payTime.isNullOrEmpty()) "待支付 " else "实际支付 "
        holder.setImage(R.id.ivShopIcon, item.logo.ossResizeUrl(40, 40))

        holder.setText(R.id.tvShopName, item.merchantName)
            .setText(R.id.tvGoodsName, item.goodsName)
            .setText(R.id.tvState, item.state?.value)
            .apply {
                // Selected for every state except COMPLETED and CANCELLED, a null state included.
                setSelected(
                    R.id.tvState,
                    item.state != MallOrderState.COMPLETED && item.state != MallOrderState.CANCELLED
                )
                setImage(R.id.ivImage, item.goodsImage)
            }
            .setText(R.id.tvSpec, item.grepName + "," + item.number + "件")
            .setText(R.id.tvCount, "x" + item.number)
            .setText(
                R.id.tvPrice, item.goodsMoney.formatNumber().styledText {
                    it.styleRange()
                    it
                }
                    .appendStyled("助农券") {
                        it.sizeAll(14)
                        it
                    }
            )
            .setText(
                R.id.tvPayInfo,
                payTime.styledText {
                    it.sizeAll(14)
                    it
                }
                    .appendStyled(item.payMoney.formatNumber()) {
                        it.colorAll(context, R.color.color_fe7)
                        it.styleRange()
                        it
                    }
                    .appendStyled("助农券") {
                        it.colorAll(context, R.color.color_fe7)
                        it.sizeAll(14)
                        it
                    }
            )
            .setGone(
                R.id.tvAction,
                item.state != MallOrderState.WAIT_PAY && item.state != MallOrderState.BE_RECEIVED
            )

        val tvShopTag = holder.getViewOrNull<TextView>(R.id.tvShopTag)

        // Grades 0 and 1 hide the tag. Any other grade shows the name AppPrefs gives for it,
        // selected only for grade 3, so grade 2 shows an unselected tag.
        if (item.gradeId == 0 || item.gradeId == 1) {
            tvShopTag?.gone()
        } else {
            tvShopTag?.text =
                AppPrefs.getStoreTypeName(item.gradeId)
            tvShopTag?.isSelected = item.gradeId == 3
            tvShopTag?.visible()
        }

        val tvAction = holder.getViewOrNull<TextView>(R.id.tvAction)
        val tvAction1 = holder.getViewOrNull<TextView>(R.id.tvAction1)
        // WAIT_PAY and BE_DELIVERED set a label but keep tvAction1 hidden. A null or other state
        // leaves its text and visibility as the previous order on this holder set them.
        when (item.state) {
            MallOrderState.WAIT_PAY, MallOrderState.BE_DELIVERED -> {
                tvAction1?.text = "取消订单"
                tvAction1?.visibility = View.GONE
            }
            MallOrderState.COMPLETED, MallOrderState.CANCELLED -> {
                tvAction1?.text = "删除订单"
                tvAction1?.visibility = View.VISIBLE
            }
            MallOrderState.BE_RECEIVED -> {
                tvAction1?.text = "查看物流"
                tvAction1?.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        when (item.state) {
            MallOrderState.WAIT_PAY -> {
                tvAction?.text = "立即支付"
                tvAction?.setTextColor(getColor(R.color.white))
                tvAction?.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
            }
            MallOrderState.BE_RECEIVED -> {
                tvAction?.text = "确认收货"
                tvAction?.setTextColor(getColor(R.color.white))
                tvAction?.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
            }
            else -> {
                tvAction?.text = "查看物流"
                tvAction?.setTextColor(getColor(R.color.color_666666))
                tvAction?.setBackgroundResource(R.drawable.shape_ccc_line_30r)
            }
        }

    }
}
