/*
 * Hands each review record to the EvaluateItemView in its row layout, which does all of the
 * drawing.
 */
package com.velviren.zlb.shop.business.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.view.EvaluateItemView

/*
 *  评论item
 */
class EvaluateItemAdapter(mData: ArrayList<EvaluateModel>) : BaseQuickAdapter<EvaluateModel, BaseViewHolder>(R.layout.item_list_all_evaluate, mData) {
    override fun convert(holder: BaseViewHolder, item: EvaluateModel) {
       // Because getViewOrNull is used, a layout without evaluateView binds nothing instead of
       // failing.
       holder.getViewOrNull<EvaluateItemView>(R.id.evaluateView)?.bindData(item)

    }

}
