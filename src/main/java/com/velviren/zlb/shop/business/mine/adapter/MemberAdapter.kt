/*
 * Creates MemberViewHolder rows from the item_member layout without attaching them to the parent;
 * subclasses bind the data and supply the item count.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class MemberAdapter : RecyclerView.Adapter<MemberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member, parent, false))
    }
}
