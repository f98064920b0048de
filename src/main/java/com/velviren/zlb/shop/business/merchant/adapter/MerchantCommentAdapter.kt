/*
 * Shows a list of evaluations, one MerchantCommentView per entry. Each row binds its EvaluateModel
 * by position, and every holder receives the same optional callback when it is created.
 */
package com.velviren.zlb.shop.business.merchant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.EvaluateModel
import app.order.detail.item.EvaluateCallback

class MerchantCommentAdapter(private val evaluateList: List<EvaluateModel>,
                             private val listener: EvaluateCallback?) :
    RecyclerView.Adapter<MerchantCommentView>() {
    override fun onBindViewHolder(holder: MerchantCommentView, position: Int) {
        holder.bind(evaluateList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantCommentView {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_merchant_comment_item, parent, false)
        val holder = MerchantCommentView(view)
        // The callback is set once at creation rather than on each bind because it is the same for
        // every row; a null listener is passed on as null.
        holder.listener = listener
        return holder
    }

    override fun getItemCount(): Int {
        return evaluateList.size
    }
}
