/*
 * Fills one wallet record row with a label chosen from the record's doneType code, the linked
 * order number, the formatted creation time and a signed, coloured amount.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.formatDecimal
import app.ext.parseDate
import app.shop.AppHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantWalletRecord
import kotlin.math.abs

class MerchantWalletRecordViewHolder(
    view: View
): RecyclerView.ViewHolder(view) {

    private val nameText by lazy { itemView.findViewById<AppCompatTextView>(R.id.record_name) }

    private val noText by lazy { itemView.findViewById<AppCompatTextView>(R.id.record_no) }

    private val timeText by lazy { itemView.findViewById<AppCompatTextView>(R.id.record_time) }

    private val priceText by lazy { itemView.findViewById<AppCompatTextView>(R.id.price_tv) }

    fun bind(model: MerchantWalletRecord) {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Holders are recycled, so the margin is reset to 0 for every row except the one at
        // adapter position 0, which gets an 8 dip top gap.
        params.topMargin = if (absoluteAdapterPosition ==0) AppHolder.getApp().dipToPx(8) else 0
        itemView.layoutParams = params

        // Codes other than the four listed fall back to a fixed error label.
        nameText.text = when(model.doneType) {
            "201" -> "用户退款"
            "225" -> "提现"
            "227" -> "用户下单"
            "233" -> "分享红包"
            else ->"接口出错-该记录应该不会能出现在此"
        }

        noText.text = "关联订单号："+"\n"+model.mallOderNo

        timeText.text = model.createTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")

        val amount = model.amount

        // A null amount counts as 0.0, and zero is treated as outgoing, the same as a negative
        // amount. For example, -12.5 shows as "-￥" plus the formatted 12.5 in #FE7100, while 12.5
        // shows as "￥" plus the formatted 12.5 in #333333.
        val inOut = (amount?:0.0)>0

        priceText.text =
            (if(inOut) "￥" else "-￥")+(if(inOut) amount else abs(amount?:0.0)).formatDecimal()
        priceText.setTextColor(Color.parseColor(if(inOut) "#333333" else "#FE7100"))
    }

}
