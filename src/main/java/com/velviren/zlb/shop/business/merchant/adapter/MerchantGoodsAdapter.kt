/*
 * Shows a fixed list of MerchantEditGoods, inflating item_merchant_goods for each row and leaving
 * the filling of each row to MerchantGoodsView.bind.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.item.GoodsItemListener
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantEditGoods

class MerchantGoodsAdapter(private val items: List<MerchantEditGoods>, val listener: GoodsItemListener) :
    RecyclerView.Adapter<MerchantGoodsView>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MerchantGoodsView, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantGoodsView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_goods, parent, false)
        val vh = MerchantGoodsView(view)
        vh.listener = listener
        // The click handler is attached once per created holder and reports the holder's position
        // at tap time; RecyclerView gives NO_POSITION if the holder is no longer bound.
        view.setOnClickListener {
            listener.onItemClick(vh.absoluteAdapterPosition)
        }
        return vh
    }
}
