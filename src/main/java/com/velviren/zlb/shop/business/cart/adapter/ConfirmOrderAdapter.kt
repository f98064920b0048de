/*
 * Binds the order-confirmation list, with one row per merchant showing its goods, freight, remark
 * box and subtotal. Each row nests a RecyclerView of goods driven by GoodsListAdapter. Remark
 * editing uses one shared RemarkWatcher. Each row's EditText carries its current item in its tag.
 * When that EditText gains focus, the watcher is rebound to the tagged item and attached, so typed
 * text goes to that item's remark. When it loses focus, the watcher is detached.
 */
package com.velviren.zlb.shop.business.cart.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.appendSpan
import app.ext.formatNumber
import app.ext.setImage
import app.ext.buildSpannable as span
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ConfirmOrderItem

class ConfirmOrderAdapter(mData: ArrayList<ConfirmOrderItem>) : BaseQuickAdapter<ConfirmOrderItem, BaseViewHolder>(
    R.layout.item_list_confirm_order_goods, mData
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType != 268435729 || viewType != 268436275 || viewType != 268436821 || viewType != 268436002) {
            // The layout manager and nested scrolling are set once per holder, so convert only has
            // to swap the adapter. With nested scrolling off, the inner list scrolls along with
            // the outer one.
            holder.getViewOrNull<RecyclerView>(R.id.rvGoods)?.apply {
                isNestedScrollingEnabled = false
            }?.layoutManager = LinearLayoutManager(context)


            val remarkView = holder.getViewOrNull<EditText>(R.id.etRemark)
            remarkView?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    remarkView.removeTextChangedListener(remarkWatcher)

                    if (remarkView.tag != null) {
                        remarkWatcher.bindItem(remarkView.tag as ConfirmOrderItem)
                    }

                    remarkView.addTextChangedListener(remarkWatcher)
                } else {
                    remarkView.removeTextChangedListener(remarkWatcher)
                }
            }
        }

        return holder
    }

    /**
     * One instance is shared by every row, and only the focused EditText has it attached at any
     * time.
     */
    private val remarkWatcher by lazy { RemarkWatcher() }

    override fun convert(holder: BaseViewHolder, item: ConfirmOrderItem) {
        holder.setText(R.id.tvShopName, item.merchantName)
            .setImage(R.id.ivShopIcon, item.logo)

        val freightDescText = "¥".span {
            it.sizeAll(12)
            it
        }.append(item.freight.formatNumber())

        holder.setText(R.id.tvFreight, freightDescText)

        val remarkView = holder.getView<EditText>(R.id.etRemark)
        // Overwrites text left over from the item this recycled view showed before. The tag then
        // points the watcher at the new item the next time the view gains focus.
        remarkView.setText(item.remark) // reset
        remarkView.tag = item


        holder.getViewOrNull<RecyclerView>(R.id.rvGoods)?.apply {
            adapter = GoodsListAdapter(item.goods)
        }

        val number = item.number
        // A missing freight counts as zero. Freight 10.0 and money 89.5 give 99.5, while a null
        // freight with money 89.5 gives 89.5.
        val fee = (item.freight ?: 0.0) + item.money
        holder.setText(
            R.id.tvItemPrice,
            "共${number}件 ".span {
                it.colorAll(context, R.color.color_999999)
                it
            }.append(" 金额小计:")
                .appendSpan("¥") {
                    it.sizeAll(12)
                    it.styleRange()
                    it
                }
                .appendSpan(fee.formatNumber()) {
                    it.styleRange()
                    it.sizeAll(20)
                    it
                }
        )

    }

    inner class RemarkWatcher : TextWatcher {
        var item: ConfirmOrderItem? = null
        fun bindItem(item: ConfirmOrderItem) {
            this.item = item
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Stores the whole current text rather than a change. Does nothing until bindItem has been
         * called.
         */
        override fun afterTextChanged(s: Editable?) {
            item?.apply {
                remark = s.toString()
            }
        }
    }
}
