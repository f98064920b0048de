/*
 * Caches an activity_love_value_item row's grade image, its info and content texts and its bg
 * layout, each found by id on first use; LoveValueAdapter attaches its click listener to bg.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class LoveValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemGrade: AppCompatImageView by lazy { itemView.findViewById(R.id.ivItemGrade) }
    val info: AppCompatTextView by lazy { itemView.findViewById(R.id.tvInfo)}
    val content: AppCompatTextView by lazy { itemView.findViewById(R.id.tvContent) }
    val bg: LinearLayout by lazy { itemView.findViewById(R.id.llBg)}
}
