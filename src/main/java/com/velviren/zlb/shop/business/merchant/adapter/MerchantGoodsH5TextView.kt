/*
 * A RecyclerView row holder whose root view is itself the text, reached by casting the item view.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class MerchantGoodsH5TextView(view: View): RecyclerView.ViewHolder(view) {

    val textView get() = itemView as AppCompatTextView

}
