/*
 * Binds a selectable entry into a list row: its title, its selected state, and a background shape
 * and gap visibility chosen from the row's place among count rows.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.findView
import app.ext.gone
import app.ext.visible
import app.order.detail.item.SelectableItem
import com.ralbefen.mall.R

class MerchantSelectionView(view: View): RecyclerView.ViewHolder(view) {

    private val titleText by lazy { findView<AppCompatTextView>(R.id.text_tv) }

    private val gapView by lazy { findView<View>(R.id.gap) }

    fun bind(m: SelectableItem, position: Int, count: Int) {
        titleText.text = m.title
        titleText.isSelected = m.isSelected

        val first = (position == 0)
        val last = (position == count - 1)

        // With count 3, position 0 gets the top-rounded shape, 1 the plain one and 2 the
        // bottom-rounded one. A lone row (count 1) passes both tests and gets the fully rounded
        // shape. Every branch sets both the background and the gap, so a recycled row keeps
        // nothing from its old position.
        if (first && last) {
            itemView.setBackgroundResource(R.drawable.shape_white_4r)
            gapView.gone()
        } else if (first) {
            itemView.setBackgroundResource(R.drawable.shape_white_top_4r)
            gapView.visible()
        } else if (last) {
            itemView.setBackgroundResource(R.drawable.shape_white_bottom_4r)
            gapView.gone()
        } else {
            itemView.setBackgroundResource(R.drawable.shape_white)
            gapView.visible()
        }
    }
}
