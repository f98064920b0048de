/*
 * A RecyclerView row holder whose root view is itself the image, reached by casting the item view.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class MerchantGoodsH5ImageView(view: View): RecyclerView.ViewHolder(view) {

    val imageView get() = itemView as AppCompatImageView

}
