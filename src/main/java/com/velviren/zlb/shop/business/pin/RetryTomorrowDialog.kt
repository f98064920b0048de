/*
 * Fills a prompt for when today's group-buy joins in this module have reached joinCount, telling
 * the user to try again tomorrow.
 */
package com.velviren.zlb.shop.business.pin

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ext.gone
import com.ralbefen.mall.R

class RetryTomorrowDialog(private val joinCount: Int) : Function4<ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView, Unit> {
    override fun invoke(
        icon: ImageView,
        content: AppCompatTextView,
        left: AppCompatTextView,
        right: AppCompatTextView
    ) {
        icon.setImageResource(R.mipmap.illustrations_waring)
        content.text = "今日参与当前模块拼团次数已达到${joinCount}次,请明日再试"
        // The left view gets gone() rather than a label, leaving one labelled action.
        left.gone()
        right.text = "好的"
    }
}
