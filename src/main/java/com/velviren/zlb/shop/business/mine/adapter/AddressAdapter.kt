/*
 * Inflates address rows and routes each row tap and edit-icon tap to two abstract callbacks, so a
 * subclass supplies the binding and decides what each click does.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class AddressAdapter : RecyclerView.Adapter<AddressHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return AddressHolder(view).apply {
            // Listeners are set once per created holder and pass the holder itself, so the
            // callback can read its current position.
            itemView.setOnClickListener { onItemClick(this) }
            editIcon.setOnClickListener { onEditClick(this) }
        }
    }

    abstract fun onItemClick(holder: AddressHolder)

    abstract fun onEditClick(holder: AddressHolder)
}
