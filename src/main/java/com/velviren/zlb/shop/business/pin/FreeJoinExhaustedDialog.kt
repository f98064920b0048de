/*
 * Fills a prompt saying today's free joins are used up and that couponCount coupons allow joining
 * again; the icon view is left untouched.
 */
package com.velviren.zlb.shop.business.pin

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.buildSpannableFrom as buildStyled
import app.merchant.goods.prompt.PromptStyleBuilder

class FreeJoinExhaustedDialog(
    private val couponCount: Double?
) : Function4<ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView, Unit> {
    override fun invoke(
        view: ImageView,
        content: AppCompatTextView,
        left: AppCompatTextView,
        right: AppCompatTextView
    ) {
        // Only the first line goes through PromptStyleBuilder::applyStyle; the coupon sentence is
        // appended without that styling.
        content.text = buildStyled("今日免费参与次数已用完\n", PromptStyleBuilder::applyStyle)
            .append("使用${couponCount}个助农券可继续参团，请确保您的助农券足够您再次参团")
        left.text = "确认离开"
        right.text = "立即兑换"

    }
}
