/*
 * Lists merchant orders and picks one of two row layouts for each order by how many goods it has.
 * getItemViewType chooses the type, and onCreateViewHolder inflates the matching layout and gives
 * the holder the listener and checkable flag. onBindViewHolder then hands the order to the holder.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.item.GoodsItemEventListener
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantOrder

class MerchantOrderAdapter(private val orders: List<MerchantOrder>, private val listener: GoodsItemEventListener?, private val checkable: Boolean): RecyclerView.Adapter<MerchantOrderViewHolder>() {

    override fun onBindViewHolder(holder: MerchantOrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantOrderViewHolder {
        val view = when(viewType) {
            VIEW_TYPE_MULTIPLE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_merchant_multiple, parent, false)
            }

            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_merchant, parent, false)
            }
        }
        val holder = MerchantOrderViewHolder(view)
        // The flag is set once at creation, so every holder from this adapter gets the same value.
        holder.isMerchant = checkable
        holder.listener = listener
        return holder
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun getItemViewType(position: Int): Int {
        // Null goods or a single good gives the single layout, while two or more goods give the
        // multiple layout. For example, three goods gives VIEW_TYPE_MULTIPLE.
        return if ((orders[position].goods?.size ?: 0) > 1) {
            VIEW_TYPE_MULTIPLE
        } else {
            VIEW_TYPE_SINGLE
        }
    }

    companion object {
        /**
         * The two values only need to differ, since onCreateViewHolder sends every type other than
         * the multiple one to the single layout.
         */
        private const val VIEW_TYPE_SINGLE = 0x00002C
        private const val VIEW_TYPE_MULTIPLE = 0x000021
    }
}
