/*
 * Fills one withdrawal record row with a fixed title, the formatted creation time and amount, and
 * a state label whose text and colour come from the record's state code.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.formatDecimal
import app.ext.parseDate
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantWithdrawRecord

class MerchantWithdrawView(
    view: View
): RecyclerView.ViewHolder(view) {

    private val nameText by lazy { itemView.findViewById<AppCompatTextView>(R.id.record_name) }

    private val stateText by lazy { itemView.findViewById<AppCompatTextView>(R.id.state_tv) }

    private val timeText by lazy { itemView.findViewById<AppCompatTextView>(R.id.record_time) }

    private val priceText by lazy { itemView.findViewById<AppCompatTextView>(R.id.price_tv) }

    fun bind(model: MerchantWithdrawRecord) {
        // The state code is first mapped to an internal word and then to a label and colour below.
        // "1" maps to pass and "0" to wait; any other value, including null, maps to refuse.
        val state = when(model.state) {
            "1" -> "pass"
            "0" -> "wait"
            else -> "refuse"
        }

        val time = model.createTime?.parseDate()?.toString("yyyy-MM-dd HH:mm")

        // A null amount leaves price null, so the price text is set to null rather than to a
        // default.
        val price = model.amount?.formatDecimal()?.let { "￥$it" }

        nameText.text = "余额提现"
        timeText.text = time
        priceText.text = price

        when (state) {
            "refuse" -> {
                stateText.text = "已拒绝"
                stateText.setTextColor(Color.parseColor("#FE7100"))
            }
            "pass" -> {
                stateText.text = "已通过"
                stateText.setTextColor(Color.parseColor("#999999"))
            }
            "wait" -> {
                stateText.text = "待审核"
                stateText.setTextColor(Color.parseColor("#06C461"))
            }
        }

    }

}
