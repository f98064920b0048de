package app.merchant.goods

import androidx.appcompat.widget.AppCompatTextView

/**商品下架确认弹框 */
val OffShelfGoodsDialogB: (titleTv: AppCompatTextView, contentTv: AppCompatTextView, leftBt: AppCompatTextView, rightBt: AppCompatTextView) -> Unit = { _, contentTv, leftBt, _ ->
    contentTv.text = "确认下架该商品？"
    leftBt.text = "我再想想"
}
