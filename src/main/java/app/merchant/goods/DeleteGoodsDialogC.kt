package app.merchant.goods

import androidx.appcompat.widget.AppCompatTextView

/**删除商品弹框 */
val DeleteGoodsDialogC: (titleTv: AppCompatTextView, contentTv: AppCompatTextView, leftBt: AppCompatTextView, rightBt: AppCompatTextView) -> Unit = { _, contentTv, _, _ ->
    contentTv.text = "确认要删除该商品吗?"
}
