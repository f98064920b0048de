/*
 * Fills an oval over the bottom square of the view in semi-transparent black. onMeasure sets the
 * bounds and onDraw paints them. Example: a 100 by 150 view gets bounds (0, 50, 100, 150), a
 * circle of diameter 100.
 */
package com.velviren.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 底部弯月View
 */
class BowView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    private var arcBounds = RectF()

    /**
     * on draw
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#80000000")
        canvas?.drawArc(arcBounds, 0f, 360f, true, paint)
    }

    /**
     * on measure
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A view wider than tall makes this negative, so the oval extends above the view and is
        // clipped.
        val topPadding = measuredHeight - measuredWidth
        val left = 0
        val top = topPadding
        val right = measuredWidth
        val bottom = measuredHeight
        arcBounds.left = left.toFloat()
        arcBounds.top = top.toFloat()
        arcBounds.right = right.toFloat()
        arcBounds.bottom = bottom.toFloat()
    }
}
