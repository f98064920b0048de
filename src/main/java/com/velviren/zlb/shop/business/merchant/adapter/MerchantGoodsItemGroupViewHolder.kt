/*
 * Looks up the child views of a goods selection row and fills its two texts from one selection.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.findView
import app.order.detail.goods.GoodsSelection
import com.ralbefen.mall.R

class MerchantGoodsItemGroupViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * Each view is found on first access only and reused for later binds. This works because a
     * holder keeps the same item view for its whole life.
     */
    val itemLayer: View by lazy {
        findView(R.id.item)
    }

    val attrLayer: View by lazy {
        findView(R.id.attr)
    }

    val deleteButton: AppCompatImageButton by lazy {
        findView(R.id.delete_bt) as AppCompatImageButton
    }

    val attrText: AppCompatTextView by lazy {
        findView(R.id.attr_text) as AppCompatTextView
    }

    val itemText: AppCompatTextView by lazy {
        findView(R.id.item_text) as AppCompatTextView
    }

    fun bind(item: GoodsSelection) {
        val selected = item.selectedItem
        // A null selectedItem sets null text, which leaves the item text empty rather than
        // failing.
        itemText.text = selected?.title
        attrText.text = item.itemsTitle
    }

}
