/*
 * Only creates holders, inflating activity_love_value_info_item without attaching it to the
 * parent; subclasses bind the four text fields and report the item count.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class LoveValueInfoAdapter : RecyclerView.Adapter<LoveValueInfoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LoveValueInfoViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.activity_love_value_info_item, parent, false)
        return  LoveValueInfoViewHolder(v)
    }
}
