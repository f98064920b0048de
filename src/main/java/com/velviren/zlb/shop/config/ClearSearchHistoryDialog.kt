/*
 * Sets a dialog's text to ask whether to clear the search history, labelling the left button "no"
 * and the right "yes".
 */
package com.velviren.zlb.shop.config

import androidx.appcompat.widget.AppCompatTextView

object ClearSearchHistoryDialog {
    fun bindDialog(
        view: AppCompatTextView,
        contentTv: AppCompatTextView,
        leftBt: AppCompatTextView,
        rightBt: AppCompatTextView
    ) {
        contentTv.text = "是否清空历史搜索记录？"
        leftBt.text = "否"
        rightBt.text = "是"
    }
}
