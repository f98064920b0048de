/*
 * Fills a confirmation dialog's texts: the message says no trade password is set and asks whether
 * to set one, with Cancel and Go-set buttons.
 */
package com.velviren.zlb.shop.business.mili_mall

import androidx.appcompat.widget.AppCompatTextView

internal object TradePasswordDialogBinder {

    fun setupPasswordDialog(
        view: AppCompatTextView,
        contentTv: AppCompatTextView,
        leftBt: AppCompatTextView,
        rightBt: AppCompatTextView
    ) {
        contentTv.text = "您还没有设置过交易密码，是否去设置？"
        leftBt.text = "取消"
        rightBt.text = "去设置"
    }
}
