/*
 * Fills a dialog that asks a user with no trade password whether to set one, with "cancel" and "go
 * set" buttons.
 */
package com.velviren.zlb.shop.config

import androidx.appcompat.widget.AppCompatTextView

object TradePasswordPromptDialog {
    fun bindDialog(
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
