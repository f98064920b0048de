/*
 * Lists categories by name in one column, marking the name view as selected when the item's
 * isSelected flag is set so the chosen category stands out.
 */
package com.velviren.zlb.shop.business.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ClassifyModel
import app.ext.setSelected

class ClassifyLeftAdapter(mData: ArrayList<ClassifyModel>) : BaseQuickAdapter<ClassifyModel, BaseViewHolder>(R.layout.item_list_left_classify, mData) {
    override fun convert(holder: BaseViewHolder, item: ClassifyModel) {
        holder.setText(R.id.tvName, item.classifyName)
                .setSelected(R.id.tvName, item.isSelected)

    }
}
