/*
 * Caches the widgets of one record row for a RecyclerView adapter to bind. Each property calls
 * findViewById on itemView only when it is first read, then keeps that view for the holder's life.
 * Recycled rows therefore skip repeated lookups, and an id missing from the layout only fails when
 * it is first accessed.
 */
package com.velviren.zlb.shop.business.luck.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class LuckRecordViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val luckImg: AppCompatImageView
            by lazy { itemView.findViewById(R.id.luck_img) }

    val periodTv: AppCompatTextView
            by lazy { itemView.findViewById(R.id.period_tv) }

    val luckTime: AppCompatTextView
            by lazy { itemView.findViewById(R.id.luck_time) }

    val luckName: AppCompatTextView
            by lazy { itemView.findViewById(R.id.luck_name) }

    val luckGoods: AppCompatTextView
            by lazy { itemView.findViewById(R.id.luck_goods) }

    val luckTag: AppCompatImageView
            by lazy { itemView.findViewById(R.id.luck_tag) }

    val notOpen: AppCompatTextView
            by lazy { itemView.findViewById(R.id.not_open) }
}
