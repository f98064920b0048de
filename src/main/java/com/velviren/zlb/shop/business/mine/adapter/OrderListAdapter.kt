/*
 * Binds each Order to an order-list row: a shop header, the goods from the first detail line, a
 * payable-total summary, and up to two action buttons. The order state decides each button's text,
 * visibility and style. The full convert fills every view. The payload overload only rewrites the
 * countdown text, so a partial notify can refresh the remaining time without rebinding the rest.
 * Taps on the two action buttons go to the adapter's child-click listener, and callers tell them
 * apart by view id.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.widget.TextView
import app.ext.appendSpannable
import app.ext.buildSpannable
import app.ext.formatNumber
import app.ext.getColor
import app.ext.gone
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.setSelected
import app.merchant.goods.AppPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.Order

class OrderListAdapter(
    mData: ArrayList<Order>

) : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_list_order,mData){

    /**
     * Both action ids are registered so that a child-click listener can tell a left-button tap
     * from a right-button tap by view id.
     */
    init {
        addChildClickViewIds(R.id.tvAction1,R.id.tvAction)
    }


    override fun convert(holder: BaseViewHolder, item: Order) {
        // Only the first detail line is shown, and every goods field below is read through a safe
        // call on it.
        val order = item.detailList?.firstOrNull()
        holder.setImage(R.id.ivShopIcon, item.logo.ossResizeUrl(50,50))
        holder.setText(R.id.tvShopName,item.merchantName)
            .setText(R.id.tvState,item.stateStr)
            .setSelected(R.id.tvState,item.state != 4 && item.state!=10)
        // The shop tag is hidden for grade ids 0 and 1, and drawn selected only for grade 3.
        holder.setGone(R.id.tvShopTag,item.merchantGradeId == 0 ||item.merchantGradeId ==1)
            .setText(R.id.tvShopTag, AppPrefs.getStoreTypeName(item.merchantGradeId))
            .setSelected(R.id.tvShopTag, item.merchantGradeId == 3)
        // The summary has three spans: the item count in grey, a label chosen by whether payTime
        // is null or empty, then the total. The total is goodsMoney plus freightMoney, with null
        // counted as zero; for example 12.5 and 6.0 give 18.5 before formatNumber.
        holder.setText(R.id.tvPayInfo, "共${item.number}件商品 ".buildSpannable {
                it.colorAll(context, R.color.color_999999)
                it.sizeAll(14)
                it
            }.appendSpannable(if (item.payTime.isNullOrEmpty()) "需支付" else "实付款"){
                it.sizeAll(14)
                it
            }.appendSpannable("¥${((item.goodsMoney ?:0.00) + (item.freightMoney ?:0.00)).formatNumber()}") {
                it.colorAll(context, R.color.color_fe7)
                it.styleRange()
                it
            })
        holder.setImage(R.id.ivImage, order?.goodsImage.ossResizeUrl(200,200))
        // The visibility chain below runs on every bind. The countdown shows only in state 0, the
        // right button is hidden in states 10 and 11, the left button in states 1 and 2, and the
        // whole action row in state 2.
        holder.setText(R.id.tvGoodsName,order?.goodsName)
            .setText(R.id.tvSpec,"${order?.grepName},${order?.goodsNum}件")
            .setText(R.id.tvCount,"x${order?.goodsNum}")
            .setText(R.id.tvPrice,"¥".buildSpannable{
                it.sizeAll(12)
                it
            }.append(order?.sellCost.formatNumber()))
            .setGone(R.id.tvPayTime, item.state != 0)
            .setText(R.id.tvPayTime,"剩余时间:${item.timeStr}")
            .setGone(R.id.tvAction,item.state == 10 || item.state == 11)
            .setGone(R.id.tvAction1,item.state == 1 || item.state == 2)
            .setGone(R.id.llActions,item.state == 2)

        val left = holder.getView<TextView>(R.id.tvAction1)
        val right = holder.getView<TextView>(R.id.tvAction)

        // State 0 gets the filled pay and cancel buttons. Every other state sets its texts first
        // and then shares the outlined style. Because the setGone calls above run on every bind,
        // hiding the right button in state 4 does not carry over to a recycled row.
        when(item.state){
            0 -> {
                right.text = "立即支付"
                left.text = "取消订单"
                right.setTextColor(getColor(R.color.white))
                right.setBackgroundResource(R.drawable.shape_fe6_ff9_30r)
            }
            else -> {
                when (item.state) {
                    1,2 -> {
                        right.text = "提醒发货"
                    }
                    3 -> {
                        left.text = "查看物流"
                        right.text = "确认收货"
                    }
                    4 ->{
                        left.text = "查看订单"
                        // The review button appears only if some detail line has isEvaluate other
                        // than 1 and either afterSaleType -1 or an afterSaleState of at least 10,
                        // with null state counted as 0. Otherwise the right button is hidden.
                        if (item.detailList?.any { it.isEvaluate != 1 && (it.afterSaleType == -1 || (it.afterSaleState?:0)>=10) } == true){
                            right.text = "立即评价"
                        }else{
                            gone(right)
                        }
                    }
                    10,11 ->{
                        left.text = "删除订单"
                    }
                }
                // every state other than pending payment uses the outlined action style
                right.setTextColor(getColor(R.color.color_fe7))
                right.setBackgroundResource(R.drawable.shape_fe7_line_30r)
            }
        }
    }

    /**
     * The partial bind calls super, then rewrites only the countdown text from the item's current
     * timeStr.
     */
    override fun convert(holder: BaseViewHolder, item: Order, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.tvPayTime, "剩余时间:${item.timeStr}")
    }
}
