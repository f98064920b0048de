/*
 * Stateless singleton that fills a shared confirmation dialog's message and two button labels for
 * cancelling an order.
 */
package com.velviren.zlb.shop.business.mili_mall

import androidx.appcompat.widget.AppCompatTextView

/**
 * 取消订单dialog，使用单例
 */
object CancelOrderDialog : (AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit {
    /**
     * 绑定取消订单dialog
     */
    fun bindCancelDialog(view: AppCompatTextView, contentTv: AppCompatTextView, leftBt: AppCompatTextView, rightBt: AppCompatTextView) {
        contentTv.text = "是否取消订单？"
        leftBt.text = "我再想想"
        rightBt.text = "确认取消"
    }

    /**
     * Passing the four views through in order lets this object be used wherever a four-TextView
     * binder function is expected.
     */
    override fun invoke(p1: AppCompatTextView, p2: AppCompatTextView, p3: AppCompatTextView, p4: AppCompatTextView) =
        bindCancelDialog(p1, p2, p3, p4)
}
