/*
 * Stateless singleton that fills a shared confirmation dialog's message and two button labels for
 * confirming receipt of goods.
 */
package com.velviren.zlb.shop.business.mili_mall

import androidx.appcompat.widget.AppCompatTextView

/**
 * 确认收货dialog，使用单例
 */
object ReceiveOrderDialog : (AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit {
    /**
     * 绑定收货dialog
     */
    fun bindReceiveDialog(view: AppCompatTextView, contentTv: AppCompatTextView, leftBt: AppCompatTextView, rightBt: AppCompatTextView) {
        contentTv.text = "请确认您已收到货物？"
        leftBt.text = "点错了"
        rightBt.text = "确认收货"
    }

    /**
     * Passes the views on unchanged and in order, so the object works as a four-TextView binder
     * function.
     */
    override fun invoke(p1: AppCompatTextView, p2: AppCompatTextView, p3: AppCompatTextView, p4: AppCompatTextView) =
        bindReceiveDialog(p1, p2, p3, p4)
}
