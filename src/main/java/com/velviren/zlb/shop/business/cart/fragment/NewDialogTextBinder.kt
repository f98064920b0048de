/*
 * Sets fixed text on a confirmation dialog's message and on its left and right buttons.
 */
package com.velviren.zlb.shop.business.cart.fragment

import androidx.appcompat.widget.AppCompatTextView

private object NewDialogTextBinder : (AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit {
    override fun invoke(
        view: AppCompatTextView,
        contentTv: AppCompatTextView,
        leftBt: AppCompatTextView,
        rightBt: AppCompatTextView
    ) {
        // The message asks the user to confirm clearing all invalid items; the left button reads
        // Cancel and the right reads OK.
        contentTv.text = "确认要清空所有失效商品吗？"
        leftBt.text = "取消"
        rightBt.text = "确定"
    }
}
