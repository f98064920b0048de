/*
 * Shows a list of goods selections as editable rows and passes row taps to an after-sale action
 * callback. Click listeners are attached once per holder in onCreateViewHolder. They read the
 * holder's position only when tapped, so a recycled holder bound to another item needs no new
 * listeners. onBindViewHolder only fills in the row texts through the holder.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.goods.GoodsSelection
import app.order.detail.item.AfterSaleActionCallback
import com.ralbefen.mall.R

class MerchantGoodsItemGroupAdapter(val items: List<GoodsSelection>, val action: AfterSaleActionCallback): RecyclerView.Adapter<MerchantGoodsItemGroupViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MerchantGoodsItemGroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MerchantGoodsItemGroupViewHolder {
        // The layout must contain the item, attr, delete_bt, attr_text and item_text ids that the
        // holder looks up lazily.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_goods_edit_item, parent, false)
        val holder = MerchantGoodsItemGroupViewHolder(view)
        holder.deleteButton.setOnClickListener {
            // absoluteAdapterPosition is read at tap time. It can be RecyclerView.NO_POSITION (-1)
            // if the row is no longer bound, so the callback should check it before indexing.
            action.onDeleteItem(holder.absoluteAdapterPosition)
        }
        holder.itemLayer.setOnClickListener {
            action.onSelectItem(holder.absoluteAdapterPosition)
        }
        holder.attrLayer.setOnClickListener {
            action.onSelectAttr(holder.absoluteAdapterPosition)
        }
        return holder
    }

}
