/*
 * Renders one membership level card for each LevelStateModel. The row position alone picks the
 * title, the text colour and the Glide-loaded background for positions 0 to 4, while the reward
 * line and the required counts come from levels[position]. The user's direct push, team and area
 * counts are passed once in the constructor and shared by every row, so each card's three progress
 * bars measure the same counts against that level's thresholds.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.LevelStateModel
import app.ext.formatFixed
import app.shop.AppHolder

abstract class LevelAdapter(val levels: List<LevelStateModel>, val directPushCount: Int, val totalAreaCount: Int, val totalTeamCount: Int) :
    RecyclerView.Adapter<LevelViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        // Titles and backgrounds follow position, not any field of the level, so the levels list
        // must arrive in this fixed order; positions outside 0 to 4 set none of them.
        when (position) {
            0 -> {
                holder.nickname.text = "青铜代言人"
                holder.nickname.setTextColor(Color.parseColor("#8c685c"))
                Glide.with(AppHolder.getApp())
                    .load(R.mipmap.qingtong_bg_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.levelBg)
            }

            1 -> {
                holder.nickname.text = "白银代言人"
                holder.nickname.setTextColor(Color.parseColor("#767894"))
                Glide.with(AppHolder.getApp())
                    .load(R.mipmap.baiyin_bg_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.levelBg)
            }

            2 -> {
                holder.nickname.text = "黄金代言人"
                holder.nickname.setTextColor(Color.parseColor("#B99053"))
                Glide.with(AppHolder.getApp())
                    .load(R.mipmap.huangjing_bg_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.levelBg)
            }

            3 -> {
                holder.nickname.text = "钻石代言人"
                holder.nickname.setTextColor(Color.parseColor("#45587D"))
                Glide.with(AppHolder.getApp())
                    .load(R.mipmap.zuanshi_bg_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.levelBg)
            }

            4 -> {
                holder.nickname.text = "荣耀代言人"
                holder.nickname.setTextColor(Color.parseColor("#8A22DC"))
                Glide.with(AppHolder.getApp())
                    .load(R.mipmap.rongyao_bg_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.levelBg)
            }
        }
        // The level_reward string is filled with the package name and with the service charge
        // fixed to two decimals, then a percent sign is appended, e.g. a charge of 1.5 gives
        // "1.50" followed by "%".
        holder.packageName.text = "${AppHolder.getApp().getString(R.string.level_reward, levels[position].packageName, formatFixed(levels[position].globalServiceCharge, 2))}%"
        // Each label reads current/required, e.g. 3 direct pushes against a threshold of 10 shows
        // "3/10".
        holder.zhituiPercent.text = "$directPushCount/${levels[position].directPushNumber}"
        holder.teamPercent.text = "$totalTeamCount/${levels[position].totalTeamActivity}"
        holder.xiaoquPercent.text = "$totalAreaCount/${levels[position].totalAreaActivity}"

        // A zero threshold shows an empty bar instead of dividing by zero.
        if (levels[position].directPushNumber == 0) {
            holder.zhituiProgress.progress = 0
        } else {
            // Converting to Double avoids integer division: 3 of 10 gives 0.3, so 30; 7 of 5 gives
            // 140, which the next check clamps to 100.
            val progress = ((directPushCount / levels[position].directPushNumber!!.toDouble()) * 100).toInt()
            if (progress >= 100) {
                holder.zhituiProgress.progress = 100
            } else {
                holder.zhituiProgress.progress = progress
            }
        }

        if (levels[position].totalTeamActivity == 0) {
            holder.teamProgress.progress = 0
        } else {
            val progress = ((totalTeamCount / levels[position].totalTeamActivity!!.toDouble()) * 100).toInt()
            if (progress >= 100) {
                holder.teamProgress.progress = 100
            } else {
                holder.teamProgress.progress = progress
            }
        }

        if (levels[position].totalAreaActivity == 0) {
            holder.xiaoquProgress.progress = 0
        } else {
            val progress = ((totalAreaCount / levels[position].totalAreaActivity!!.toDouble()) * 100).toInt()
            if (progress >= 100) {
                holder.xiaoquProgress.progress = 100
            } else {
                holder.xiaoquProgress.progress = progress
            }
            holder.xiaoquProgress.progress = if (progress >= 100) 100 else progress
        }

    }

    /**
     * Inflated against the parent for its layout params but not attached, since RecyclerView
     * attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        return LevelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member_level, parent, false))
    }

    override fun getItemCount(): Int {
        return levels.size
    }
}
