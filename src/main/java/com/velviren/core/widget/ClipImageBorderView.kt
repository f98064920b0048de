package com.velviren.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The frame of the crop screen: dims everything outside the crop area and outlines it. The area is
 * as wide as the view less the horizontal padding on each side, and its height is that width times
 * the image scale (a circle in Circle mode).
 */
class ClipImageBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Mode { Rect, Circle }

    private var mode = Mode.Rect
    private var horizontalPadding = 0
    private var imageScale = 1f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#AA000000") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        invalidate()
    }

    fun setHorizontalPadding(padding: Int) {
        horizontalPadding = padding
        invalidate()
    }

    fun setImageScale(scale: Float) {
        imageScale = scale
        invalidate()
    }

    /** The crop area within a view of the given size. */
    fun clipRect(viewWidth: Int, viewHeight: Int): RectF = cropArea(viewWidth, viewHeight, horizontalPadding, imageScale, mode)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = clipRect(width, height)
        val hole = Path().apply {
            if (mode == Mode.Circle) addCircle(rect.centerX(), rect.centerY(), rect.width() / 2, Path.Direction.CW)
            else addRect(rect, Path.Direction.CW)
            fillType = Path.FillType.INVERSE_EVEN_ODD
        }
        canvas.drawPath(hole, maskPaint)
        if (mode == Mode.Circle) canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, borderPaint)
        else canvas.drawRect(rect, borderPaint)
    }

    companion object {
        fun cropArea(viewWidth: Int, viewHeight: Int, padding: Int, scale: Float, mode: Mode): RectF {
            val width = (viewWidth - 2 * padding).coerceAtLeast(0).toFloat()
            val height = if (mode == Mode.Circle) width else width * scale
            val top = (viewHeight - height) / 2
            return RectF(padding.toFloat(), top, padding + width, top + height)
        }
    }
}
