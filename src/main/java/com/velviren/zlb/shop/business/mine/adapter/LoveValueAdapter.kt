/*
 * Inflates activity_love_value_item rows and forwards taps on their bg layout to onItemClick;
 * subclasses bind the data and give the count.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class LoveValueAdapter : RecyclerView.Adapter<LoveValueViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LoveValueViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.activity_love_value_item, parent, false)
        var holder = LoveValueViewHolder(v)
        // Set once at creation rather than on every bind; the holder is passed so the subclass can
        // find the tapped row.
        holder.bg.setOnClickListener {
            onItemClick(holder)
        }
        return holder
    }

    abstract fun onItemClick(holder: LoveValueViewHolder)

}
