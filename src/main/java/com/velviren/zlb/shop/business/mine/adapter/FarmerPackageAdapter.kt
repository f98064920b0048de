/*
 * Inflates farmer package rows. Taps on the list layout go to onItemClick, and taps on either of
 * two action texts go to onActionClick. Binding and the item count are left to a subclass.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

abstract class FarmerPackageAdapter : RecyclerView.Adapter<FarmerPackageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FarmerPackageViewHolder {
        // 渲染 XML 布局为 View
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_farmer_package, parent, false)
        // 封装成 ViewHolder
        return FarmerPackageViewHolder(view).apply {
            listLayout.setOnClickListener {
                onItemClick(this)
            }
            // Both action texts call the same callback with the holder, so the call alone does not
            // say which one was tapped.
            checkSendText.setOnClickListener {
                onActionClick(this)
            }
            progressViewSendText.setOnClickListener {
                onActionClick(this)
            }
        }
    }

    abstract fun onItemClick(viewHolder: FarmerPackageViewHolder)

    abstract fun onActionClick(viewHolder: FarmerPackageViewHolder)

}
