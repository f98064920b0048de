/*
 * Shows a list of SelectableItem rows and lets the user pick either several of them or exactly
 * one. The selection is stored on the item objects themselves: the click handler changes it and
 * the holder reads it in bind. Any caller holding the same list therefore sees the choice without
 * a separate result. Each holder gets its click listener once, when it is created, and looks up
 * its position at click time.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.item.SelectableItem
import com.ralbefen.mall.R

class MerchantSelectionAdapter(
    val items: List<SelectableItem>,
    val multiSelect: Boolean
) : RecyclerView.Adapter<MerchantSelectionView>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MerchantSelectionView, position: Int) {
        holder.bind(items[position], position, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantSelectionView {
        return MerchantSelectionView(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_merchant_select_item,
                parent,
                false
            )
        ).apply {
            itemView.setOnClickListener {
                // Multi-select toggles only the tapped item, so only that row needs redrawing.
                if (multiSelect) {
                    items[absoluteAdapterPosition].isSelected =
                        !items[absoluteAdapterPosition].isSelected
                    notifyItemChanged(absoluteAdapterPosition)
                } else {
                    // Single-select marks the tapped item and clears every other one. For example,
                    // tapping index 2 in a list of 4 leaves only index 2 selected. The whole list
                    // is refreshed because any row could have held the previous selection.
                    items.forEachIndexed { index, item ->
                        item.isSelected = index == absoluteAdapterPosition
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

}
