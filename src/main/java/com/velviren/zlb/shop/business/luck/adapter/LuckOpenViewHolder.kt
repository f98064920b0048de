/*
 * Holds the six views of an opened-period row. Each view is found by id with findViewById on first
 * access and then cached by lazy, so a reused holder searches its layout once per view rather than
 * on every bind.
 */
package com.velviren.zlb.shop.business.luck.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class LuckOpenViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val periodView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.period_tv)
    }
    val timeView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.luck_time)
    }
    val nameView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.luck_name)
    }
    val goodsView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.luck_goods)
    }
    val tagView by lazy {
        itemView.findViewById<AppCompatImageView>(R.id.luck_tag)
    }
    val notOpenView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.not_open)
    }
}
