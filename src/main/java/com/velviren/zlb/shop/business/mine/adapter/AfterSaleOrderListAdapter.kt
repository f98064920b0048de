/*
 * Binds each after-sale order into a list row: shop header, type tag, goods line, and a footer
 * whose status text and two buttons depend on item.state. Taps on the two buttons arrive through
 * the base adapter's child-click listener, keyed by view id.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.widget.TextView
import app.ext.formatNumber
import app.ext.gone
import app.ext.getColor
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.setSelected
import app.ext.visible
import app.merchant.goods.AppPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.AfterSaleOrder

class AfterSaleOrderListAdapter(mData: ArrayList<AfterSaleOrder>) :
    BaseQuickAdapter<AfterSaleOrder, BaseViewHolder>(R.layout.item_list_after_sale_order, mData) {
    init {
        // Without this registration the two footer buttons would not report child clicks.
        addChildClickViewIds(R.id.tvAction, R.id.tvAction1)
    }

    override fun convert(holder: BaseViewHolder, item: AfterSaleOrder) {
        holder.setImage(R.id.ivShopIcon, item.logo.ossResizeUrl(50, 50))
        // The shop tag is hidden for merchantGradeId 0 or 1, and grade 3 also puts it in its
        // selected state.
        val shopHolder = holder.setText(R.id.tvShopName, item.merchantName)
            .setGone(
                R.id.tvShopTag,
                item.merchantGradeId == 0 || item.merchantGradeId == 1
            )
            .setText(R.id.tvShopTag, AppPrefs.getStoreTypeName(item.merchantGradeId))
        shopHolder.setSelected(R.id.tvShopTag, item.merchantGradeId == 3)
        // applyType 1 gives the selected return tag, and every other value gives the unselected
        // refund tag.
        val typeHolder = shopHolder.setText(R.id.tvTypeTag, if (item.applyType == 1) "退货" else "退款")
        typeHolder.setSelected(R.id.tvTypeTag, item.applyType == 1)
        typeHolder.setImage(R.id.ivImage, item.goodsImage.ossResizeUrl(190, 190))
        typeHolder.setText(R.id.tvGoodsName, item.goodsName)
            .setText(R.id.tvSpec, item.grepName + "," + item.goodsNum + "件")
            .setText(R.id.tvCount, "x" + item.goodsNum)
            .setText(R.id.tvPrice, "退款金额:¥" + item.refundMoney.formatNumber())
            .setText(R.id.tvState, item.stateStr)

        val stateContent = holder.getView<TextView>(R.id.tvStateContent)
        val action1 = holder.getView<TextView>(R.id.tvAction1)
        val action = holder.getView<TextView>(R.id.tvAction)
        // 恢复默认
        action.setTextColor(getColor(R.color.color_666666))
        action.setBackgroundResource(R.drawable.shape_ccc_line_30r)
        gone(action1)
        // The resets above matter because rows are recycled: without them a row would keep the
        // previous order's accent colour, second button or selected label.
        stateContent.isSelected = false
        stateContent.text = ""

        // States 0 and 1 show two buttons with the main one accented, state 3 shows only a details
        // button, and any other state shows a delete button beside details.
        when (item.state) {
            0 -> {
                visible(action1)
                action1.text = "查看详情"
                action.text = "撤销售后"
                action.setTextColor(getColor(R.color.color_fe7))
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                stateContent.text = "待审核"
                stateContent.isSelected = true
            }
            1 -> {
                visible(action1)
                action1.text = "查看详情"
                action.text = "我已寄回，提交凭证"
                action.setTextColor(getColor(R.color.color_fe7))
                action.setBackgroundResource(R.drawable.shape_fe7_line_30r)
                stateContent.text = "待用户发货"
            }
            3 -> {
                action.text = "查看详情"
                stateContent.text = "待商家收货"
            }

            else -> {
                // Unlisted states keep the empty label from the reset.
                when (item.state) {
                    11 -> stateContent.text = "商家驳回：${item.refuseRemark}"
                    12 -> stateContent.text =
                        (if (item.applyType == 1) "退货关闭" else "退款关闭") + "：${item.refuseRemark}"
                    4 -> stateContent.text = "退款金额¥${item.refundMoney.formatNumber()}"
                    10 -> stateContent.text = "用户撤销"
                }
                action1.text = "删除记录"
                visible(action1)
                action.text = "查看详情"
            }
        }
    }
}
