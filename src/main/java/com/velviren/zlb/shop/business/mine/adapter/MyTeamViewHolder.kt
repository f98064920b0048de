/*
 * Holds the seven views of a team member row, each found by ID once in the constructor when the
 * row is inflated. Because the properties are non-null, a layout missing one of these IDs fails
 * when the holder is created, not on first use.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R

class MyTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar: ShapeableImageView = itemView.findViewById(R.id.civ_avatar)
    val phone: TextView = itemView.findViewById(R.id.tv_team_phone)
    val isReal: TextView = itemView.findViewById(R.id.tv_is_real)
    val hisFriends: TextView = itemView.findViewById(R.id.tv_his_friends)
    val friendActive: TextView = itemView.findViewById(R.id.tv_friend_active)
    val friendTotal: TextView = itemView.findViewById(R.id.tv_friend_total)
    val joinTime: TextView = itemView.findViewById(R.id.tv_join_time)
}
