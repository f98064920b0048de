/*
 * Lists merchant after-sale orders and picks one of two row layouts for each order by how many
 * order details it has. getItemViewType chooses the type, and onCreateViewHolder inflates the
 * matching layout and attaches the listener, which may be null. onBindViewHolder then hands the
 * order to the holder.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.item.AfterSaleCallback
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder

class MerchantOrderAfterSaleAdapter(private val orders: List<MerchantAfterSaleOrder>, private val listener: AfterSaleCallback?): RecyclerView.Adapter<MerchantOrderAfterSaleViewHolder>() {

    override fun onBindViewHolder(holder: MerchantOrderAfterSaleViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantOrderAfterSaleViewHolder {
        val view = when(viewType) {
            VIEW_TYPE_MULTIPLE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_merchant_after_sale_order_multiple, parent, false)
            }

            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_merchant_after_sale_order, parent, false)
            }
        }
        val holder = MerchantOrderAfterSaleViewHolder(view)
        // The listener is set once at creation, so rebinding a recycled holder keeps the same
        // listener.
        holder.listener = listener
        return holder
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun getItemViewType(position: Int): Int {
        // Null or single-entry orderDetails gives the single layout, while two or more give the
        // multiple layout. For example, size 2 gives VIEW_TYPE_MULTIPLE.
        return if ((orders[position].orderDetails?.size ?: 0) > 1) {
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
