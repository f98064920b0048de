/*
 * Gives an adapter the avatar, level badge, name, friends and phone views of a member row. Each
 * view is found by ID on first access and then reused for the life of the holder, so a view that
 * is never read is never looked up.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatarImg: AppCompatImageView by lazy {
        itemView.findViewById(R.id.avatar_img)
    }

    val memberLevel: AppCompatImageView by lazy {
        itemView.findViewById(R.id.member_level)
    }

    val name: AppCompatTextView by lazy {
        itemView.findViewById(R.id.name)
    }

    val friends: AppCompatTextView by lazy {
        itemView.findViewById(R.id.friends)
    }

    val phone: AppCompatTextView by lazy {
        itemView.findViewById(R.id.phone)
    }
}
