/*
 * Fills a confirmation dialog's message and its two button labels with fixed delete texts, and
 * leaves the title view unchanged.
 */
package app.merchant.goods

import androidx.appcompat.widget.AppCompatTextView

object ConfirmDeleteDialogBinder {

    fun bindDeleteDialog(
        titleTv: AppCompatTextView,
        contentTv: AppCompatTextView,
        leftBt: AppCompatTextView,
        rightBt: AppCompatTextView,
    ) {
        contentTv.text = "确认删除该记录？"
        leftBt.text = "我再想想"
        rightBt.text = "确认删除"
    }
}
