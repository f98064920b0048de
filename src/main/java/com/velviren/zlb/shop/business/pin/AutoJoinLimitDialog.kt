/*
 * Fills a prompt's icon and three text views for when today's group-buy joins in this module have
 * reached joinCount, announcing that the item joins automatically tomorrow.
 */
package com.velviren.zlb.shop.business.pin

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.gone
import com.ralbefen.mall.R

class AutoJoinLimitDialog(private val joinCount: Int) : Function4<ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView, Unit> {
    override fun invoke(
        icon: ImageView,
        content: AppCompatTextView,
        left: AppCompatTextView,
        right: AppCompatTextView
    ) {
        icon.setImageResource(R.mipmap.illustrations_waring)
        content.text = "今日参与当前模块拼团次数已达到${joinCount}次,明日本商品将自动参与拼团"
        // The left view gets gone() instead of a label, so only the right one is labelled.
        left.gone()
        right.text = "好的"
    }
}
