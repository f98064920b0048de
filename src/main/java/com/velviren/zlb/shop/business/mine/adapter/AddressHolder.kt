/*
 * Holds the views of one address row. Each view is looked up by id on first access and then
 * cached, so a row whose edit icon or tag is never touched never searches for it.
 */
package com.velviren.zlb.shop.business.mine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R

class AddressHolder(view: View) : RecyclerView.ViewHolder(view) {

    val defaultTag: View by lazy { itemView.findViewById(R.id.default_tag) }
    val name: AppCompatTextView by lazy { itemView.findViewById(R.id.name) }
    val phone: AppCompatTextView by lazy { itemView.findViewById(R.id.phone) }
    val detail: AppCompatTextView by lazy { itemView.findViewById(R.id.detail) }
    val editIcon: AppCompatImageView by lazy { itemView.findViewById(R.id.icon_edit) }
}
