/*
 * Stateless singleton that fills a shared confirmation dialog's message and two button labels for
 * deleting an order.
 */
package com.velviren.zlb.shop.business.mili_mall

import androidx.appcompat.widget.AppCompatTextView

/**
 * 删除订单dialog，使用单例
 */
object DeleteOrderDialog : (AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit {
    /**
     * 绑定删除订单dialog
     */
    fun bindDeleteDialog(view: AppCompatTextView, contentTv: AppCompatTextView, leftBt: AppCompatTextView, rightBt: AppCompatTextView) {
        contentTv.text = "是否删除订单？"
        leftBt.text = "我再想想"
        rightBt.text = "确认删除"
    }

    /**
     * Passes the views on in order, so the object can be given directly as a four-TextView binder
     * function.
     */
    override fun invoke(p1: AppCompatTextView, p2: AppCompatTextView, p3: AppCompatTextView, p4: AppCompatTextView) =
        bindDeleteDialog(p1, p2, p3, p4)
}
