/*
 * Draws a row of page indicators for a banner: the current page is a rounded bar and every other
 * page is a circle, with colors, widths and spacing read from the inherited config. onMeasure
 * takes the radius from config.height and sizes the view to fit the row. onDraw then steps left to
 * right using that radius, so drawing depends on measurement having run first. With one page or
 * none, nothing is drawn and the size from super is kept.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.ext.dip as dipToPx
import com.youth.banner.indicator.BaseIndicator

class BannerIndicator2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    private var radius: Float = 0f
    private var cornerRadius: Float = 0f

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var cx = radius + dipToPx(2)

        if (config.indicatorSize > 1) {
            for (i in 0 until config.indicatorSize) {
                if (config.currentPosition == i) { // 选中状态
                    mPaint.color = config.selectedColor
                    canvas?.drawRoundRect(
                        cx - radius,
                        dipToPx(2).toFloat(),
                        cx + config.selectedWidth - radius,
                        config.height + dipToPx(2).toFloat(),
                        cornerRadius,
                        cornerRadius,
                        mPaint
                    )
                    cx += config.selectedWidth + config.indicatorSpace
                } else {
                    mPaint.color = config.normalColor
                    canvas?.drawCircle(cx, radius + dipToPx(2), radius, mPaint)
                    cx += config.normalWidth + config.indicatorSpace
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (config.indicatorSize <= 1) return
        // Integer halving happens before the float conversion, so a height of 9 gives a radius of
        // 4.
        radius = (config.height / 2).toFloat()
        cornerRadius = (config.height / 2).toFloat()

        //indicator width
        val w = (config.indicatorSize - 1) * config.indicatorSpace + config.selectedWidth +
                config.normalWidth * (config.indicatorSize - 1)
        val h = config.height

        // Example: 3 pages, space 10, selected 20 and normal 8 give w = 2*10 + 20 + 2*8 = 56, and
        // each axis then gets dipToPx(4) added.
        setMeasuredDimension(w + dipToPx(4), h + dipToPx(4))
    }
}
