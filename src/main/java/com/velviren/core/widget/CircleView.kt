/*
 * Draws a 1-pixel ring in strokeColor, then fills the same circle in innerColor over it. Center
 * and radius all come from half the measured height, e.g. a height of 41 gives 20. The width is
 * ignored.
 */
package com.velviren.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 圆形View，先描边再填充
 */
class CircleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    
    val paint = Paint()
    /**
     * Assigning these colors triggers no redraw by itself; they apply at the next onDraw.
     */
    var strokeColor: Int = Color.parseColor("#979797")
    var innerColor: Int = Color.WHITE
    
    /**
     * 绘制描边圆和填充圆
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        canvas?.drawCircle(((measuredHeight / 2).toFloat()), ((measuredHeight / 2).toFloat()), (measuredHeight / 2).toFloat(), paint)
        paint.color = innerColor
        paint.style = Paint.Style.FILL
        canvas?.drawCircle(((measuredHeight / 2).toFloat()), ((measuredHeight / 2).toFloat()), (measuredHeight / 2).toFloat(), paint)
        
    }
}
