/*
 * Fills a prompt dialog saying no delivery address has been added, hides the left button and
 * labels the right one "add now".
 */
package com.velviren.zlb.shop.config

import androidx.appcompat.widget.AppCompatTextView

import app.ext.gone

object AddAddressPromptDialog {
    fun bindDialog(
        view: AppCompatTextView,
        contentTv: AppCompatTextView,
        leftBt: AppCompatTextView,
        rightBt: AppCompatTextView
    ){
        contentTv.text = "您未添加收货地址请先添加收货地址"
        leftBt.gone()
        rightBt.text = "立即添加"
    }
}
