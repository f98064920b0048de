package app.merchant.goods

import androidx.appcompat.widget.AppCompatTextView

/**删除订单弹框 */
val DeleteOrderDialogB: (titleTv: AppCompatTextView, contentTv: AppCompatTextView, leftBt: AppCompatTextView, rightBt: AppCompatTextView) -> Unit = { _, contentTv, leftBt, rightBt ->
    contentTv.text = "确认删除该订单？"
    leftBt.text = "我再想想"
    rightBt.text = "确认删除"
}
