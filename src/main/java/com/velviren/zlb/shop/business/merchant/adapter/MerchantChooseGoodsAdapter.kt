/*
 * Lists goods for single selection. The adapter holds the shared list, binds each entry through
 * MerchantChooseGoodsView.update, and changes isSelected directly on the list's goods when a row
 * is tapped, so the caller reads the choice from that same list.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantGoods

class MerchantChooseGoodsAdapter(val list:List<MerchantGoods>):RecyclerView.Adapter<MerchantChooseGoodsView>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: MerchantChooseGoodsView,
        position: Int,
    ) {
        holder.update(list.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MerchantChooseGoodsView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_choose_goods,parent,false)
        val holder = MerchantChooseGoodsView(view)
        // Single selection: only the clicked item stays selected
        view.setOnClickListener {
            list.forEachIndexed { index, merchantGoods ->
                val isSelected = index == holder.absoluteAdapterPosition
                val old = merchantGoods.isSelected
                merchantGoods.isSelected = isSelected
                if (isSelected != old){
                    notifyItemChanged(index)
                }
            }
        }
        return holder
    }
}
