package app.merchant.goods

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ext.toEditable

/**输入框默认填入0 */
val ZeroInputDialogB: (titleTv: AppCompatTextView, contentTv: AppCompatEditText, leftBt: AppCompatTextView, rightBt: AppCompatTextView) -> Unit = { _, contentTv, _, _ ->
    contentTv.text = "0".toEditable()
}
