/*
 * Caches the widgets of one item row for a RecyclerView adapter to bind, including a join button
 * and a progress bar with its text. As in the record row holder, each view is looked up lazily
 * from itemView on first read and then reused each time the row is rebound.
 */
package com.velviren.zlb.shop.business.luck.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.view.AvatarHorizontalView

class LuckViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val periodTv: AppCompatTextView
            by lazy { itemView.findViewById(R.id.period_tv) }

    val recordTv: AppCompatTextView
            by lazy { itemView.findViewById(R.id.record_tv) }

    val luckImg: AppCompatImageView
            by lazy { itemView.findViewById(R.id.luck_img) }

    val luckProb: AppCompatTextView
            by lazy { itemView.findViewById(R.id.luck_prob) }

    val luckNum: AppCompatTextView
            by lazy { itemView.findViewById(R.id.luck_num) }

    val luckJoin: AppCompatTextView
            by lazy { itemView.findViewById(R.id.luck_join) }

    val avatarH: AvatarHorizontalView
            by lazy { itemView.findViewById(R.id.avatar_h) }

    /**
     * ContentLoadingProgressBar's show and hide methods wait a short minimum time, so brief
     * changes do not flash the bar; setting progress directly bypasses that delay.
     */
    val progress: ContentLoadingProgressBar
            by lazy { itemView.findViewById(R.id.progress) }

    val progressTv: AppCompatTextView
            by lazy { itemView.findViewById(R.id.progress_tv) }

    val joinBt: AppCompatButton
            by lazy { itemView.findViewById(R.id.join_bt) }

}
