/*
 * Displays a fixed list of MerchantRiceGoods, one MerchantRiceGoodsView per entry. Each new holder
 * gets the shared callback as its listener, and a row tap reports the holder's position at tap
 * time.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.item.GoodsItemCallback
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantRiceGoods

class MerchantRiceGoodsAdapter(
    private val list: List<MerchantRiceGoods>, val action: GoodsItemCallback
) : RecyclerView.Adapter<MerchantRiceGoodsView>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MerchantRiceGoodsView, i: Int) {
        holder.bind(list[i])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, i: Int
    ): MerchantRiceGoodsView {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_merchant_rice_goods, parent, false
        )
        val holder = MerchantRiceGoodsView(v)
        holder.listener = action
        // The position is read when the tap happens, not when the holder is created, so it stays
        // correct after the holder is reused.
        v.setOnClickListener { action.onItemClick(holder.absoluteAdapterPosition) }
        return holder
    }
}
