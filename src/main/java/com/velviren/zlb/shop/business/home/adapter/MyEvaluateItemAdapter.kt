/*
 * Shows the current user's reviews, each with a spec and quantity line, the goods name and an
 * EvaluateItemView2 that draws the review itself.
 */
package com.velviren.zlb.shop.business.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.view.EvaluateItemView2

class MyEvaluateItemAdapter(mData: ArrayList<EvaluateModel>) :
    BaseQuickAdapter<EvaluateModel, BaseViewHolder>(R.layout.view_my_evaluate_item, mData) {
    override fun convert(holder: BaseViewHolder, item: EvaluateModel) {
        // For grepName 红色 and goodsNum 2, the spec line reads 红色,2件.
        holder.setText(R.id.tvSpec,"${item.grepName},${item.goodsNum}件")
            .setText(R.id.tvGoodsName,item.goodsName)
        // getView is used, so the row layout must contain evaluateView.
        val evaluateView = holder.getView<EvaluateItemView2>(R.id.evaluateView)
        evaluateView.bindData(item)
    }
}
