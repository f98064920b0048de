/*
 * Caches the four text views of one activity_love_value_info_item row (title, content, time and
 * value info), each looked up by id on first access and reused afterwards.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class LoveValueInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val valueTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValueTitle)}
    val content: AppCompatTextView by lazy { itemView.findViewById(R.id.tvContent) }
    val time: AppCompatTextView by lazy { itemView.findViewById(R.id.tvTime)}
    val valueInfo: AppCompatTextView by lazy { itemView.findViewById(R.id.tvValueInfo)}
}
