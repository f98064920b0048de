/*
 * Caches a record row's text views: each is found by id in the item view on first access and then
 * reused, so rebinding a recycled row skips the lookup.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 标题
     */
    val titleText by lazy {
        // Resolved from com.od.R rather than the app R used by the other fields.
        itemView.findViewById<AppCompatTextView>(com.od.R.id.title)
    }

    val midText by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.mid_tv)
    }

    val timeText by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.time_tv)
    }

    val amountText by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.amount_tv)
    }

    val frozeText by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.froze_tv)
    }

}
