/*
 * Holds the views of one item_member_level card that LevelAdapter fills: the level background, the
 * title, the reward text, three count labels and three progress bars.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class LevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs findViewById once, on first access, and the result is cached for this
     * holder, so rebinding a recycled holder does not search the view tree again.
     */
    val levelBg by lazy { itemView.findViewById<ImageView>(R.id.level_bg) }
    val packageName by lazy { itemView.findViewById<TextView>(R.id.tv_level_package_name) }
    val nickname by lazy { itemView.findViewById<TextView>(R.id.tv_level_nickname) }
    val zhituiPercent by lazy { itemView.findViewById<TextView>(R.id.tv_zhitui_percent) }
    val teamPercent by lazy { itemView.findViewById<TextView>(R.id.tv_team_percent) }
    val xiaoquPercent by lazy { itemView.findViewById<TextView>(R.id.tv_xiaoqu_percent) }
    val zhituiProgress by lazy { itemView.findViewById<ContentLoadingProgressBar>(R.id.progressZhitui) }
    val teamProgress by lazy { itemView.findViewById<ContentLoadingProgressBar>(R.id.progressTeam) }
    val xiaoquProgress by lazy { itemView.findViewById<ContentLoadingProgressBar>(R.id.progressXiaoqu) }
}
