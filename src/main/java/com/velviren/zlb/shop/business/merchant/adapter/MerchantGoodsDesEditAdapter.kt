/*
 * Shows editable goods-description images as data-bound rows, one per GoodsDesEditViewModel.
 * onCreateViewHolder inflates the binding. onBindViewHolder sizes the image to the screen, sends
 * taps to callback.onEdit, and pushes the item and callback into the layout's binding variables.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ui.ImageUtils.getScreenSize as screenWidth
import app.order.detail.goods.GoodsDesCallback
import app.shop.AppHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel
import com.velviren.zlb.shop.databinding.ItemMerchantGoodsDesEditBinding

class MerchantGoodsDesEditAdapter(private val items: List<GoodsDesEditViewModel>, val callback: GoodsDesCallback) :
    RecyclerView.Adapter<MerchantGoodsDesEditView>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MerchantGoodsDesEditView, position: Int) {
        val item = items[position]
        val params = holder.binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        // The width is element 0 of getScreenSize minus 24dp, and the height keeps the item's
        // ratio; for example, a width of 1008px with ratio 1.5 gives 672px.
        params.width = screenWidth(AppHolder.getApp())[0] - AppHolder.getApp().dipToPx(24)
        params.height = (params.width / item.ratio).toInt()
        holder.binding.imageView.layoutParams = params
        // The listener is set again on every bind so that a recycled row edits its current item.
        holder.binding.imageView.setOnClickListener {
            callback.onEdit(item)
        }
        // data binding variable ids
        holder.binding.setVariable(BR.viewModel, item)
        holder.binding.setVariable(BR.callback, callback)
        // Applies the new variables now rather than on the next frame, so a recycled row is not
        // drawn with the old item's data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantGoodsDesEditView {
        val binding = DataBindingUtil.inflate<ItemMerchantGoodsDesEditBinding>(LayoutInflater.from(parent.context), R.layout.item_merchant_goods_des_edit, parent, false)
        return MerchantGoodsDesEditView(binding)
    }
}
