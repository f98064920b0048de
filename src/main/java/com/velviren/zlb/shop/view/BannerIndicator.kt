/*
 * Draws a page indicator for the banner library: the current page as a rounded bar of
 * selectedWidth and the rest as circles whose diameter is the indicator height. onMeasure computes
 * radius and cornerRadius, which onDraw then reads, and sizes the view to fit all items. With one
 * page or none, both methods return early and no items are drawn here.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class BannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    private var radius = 0f

    private var cornerRadius = 0f

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return

        // Starts at radius because circles are drawn by their centre; bars subtract radius to get
        // their left edge.
        var mDrawnSoFar = radius
        for (i in 0 until count) {
            val rectWidth: Float
            val spaceWidth: Float
            if (config.currentPosition == i) {
                mPaint.color = config.selectedColor
                canvas?.drawRoundRect(
                    mDrawnSoFar - radius,
                    0f,
                    config.selectedWidth.toFloat() + mDrawnSoFar - radius,
                    config.height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    mPaint
                )
                rectWidth = config.selectedWidth.toFloat()
                spaceWidth = config.indicatorSpace.toFloat()
            } else {
                mPaint.color = config.normalColor
                canvas?.drawCircle(mDrawnSoFar, radius, radius, mPaint)
                rectWidth = config.normalWidth.toFloat()
                spaceWidth = config.indicatorSpace.toFloat()
            }
            mDrawnSoFar += rectWidth + spaceWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) return

        // Integer division halves the height, so a height of 9 gives a radius of 4.
        radius = (config.height / 2).toFloat()
        cornerRadius = (config.height / 2).toFloat()
        // With 3 pages, space 10, selected 30 and normal 10, the width is 2*10 + 30 + 2*10 = 70
        // pixels.
        val mWidth = (config.indicatorSpace * (count - 1)
                + config.selectedWidth.toFloat() + (count - 1) * config.normalWidth.toFloat()).toInt()
        setMeasuredDimension(mWidth, config.height)
    }
}
