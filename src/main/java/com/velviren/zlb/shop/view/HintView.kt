/*
 * Draws one line of text in a fixed highlight color. Each time currentText is assigned, it
 * animates a swap: the old text slides up and fades out while the new text rises from below and
 * fades in. The setter saves the old value and starts a lazily built 500 ms animator. Its updates
 * store progress and redraw, and its start and end callbacks toggle animating and request layout,
 * so onMeasure resizes the view to the text.
 */
package com.velviren.zlb.shop.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.ext.dp as dpToFloat

/**
 * 动画TextView
 */
class HintView : View {

    val paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    var textSize = dpToFloat(12)

    private val highlightColor = Color.parseColor("#FEE081")

    private var animating = false

    private var progress = 0f

    private val textBounds = Rect()

    private var previousText = ""
    /**
     * Every assignment restarts the animation, even with an unchanged value, and an assignment
     * made mid-animation starts progress again from 0.
     */
    var currentText = " "
        set(value) {
            previousText = field
            field = value
            animator.start()
        }

    private val interpolator = AccelerateInterpolator()

    private val animator : ValueAnimator by lazy {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = interpolator
        animator.duration = 500
        animator.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animating = false
                progress = 1f
                requestLayout()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                animating = true
                progress = 0f
                requestLayout()
            }

        })

        animator
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.isAntiAlias = true

        if (animating) {
            // progress already passed through the animator's interpolator, so this second pass
            // accelerates further: 0.5 becomes 0.25 and then 0.0625.
            val percent = interpolator.getInterpolation(progress)

            paint.color = highlightColor
            paint.textSize = textSize
            val metrics = paint.fontMetrics
            // Centers the glyph box vertically. With top -30, bottom 8 and height 40, the baseline
            // is 19 - 8 + 20 = 31.
            val baseLine = (metrics.bottom - metrics.top) / 2 - metrics.bottom + measuredHeight / 2

            paint.alpha = (255 * (1 - percent)).toInt()
            canvas?.drawText(previousText, 0f, (1 - percent) * baseLine, paint)

            paint.alpha = (255 * percent).toInt()
            // The new text starts half the height plus the ascent below the baseline and reaches
            // the baseline when percent is 1.
            canvas?.drawText(currentText, 0f, baseLine + (1 - percent) * ((measuredHeight / 2 - metrics.top)), paint)

        } else {
            // Setting the color also makes alpha opaque again after the animated branch changed
            // it.
            paint.color = highlightColor
            paint.textSize = textSize
            val metrics = paint.fontMetrics
            val baseLine = (metrics.bottom - metrics.top) / 2 - metrics.bottom + measuredHeight / 2
            canvas?.drawText(currentText, 0f, baseLine, paint)

        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        paint.textSize = textSize

        // While animating, the string with more characters is measured so the view also fits the
        // outgoing text; otherwise only currentText counts.
        val target = if (animating && currentText.length < previousText.length) previousText else currentText

        paint.getTextBounds(target, 0, target.length, textBounds)
        // The size comes from the text bounds alone and replaces whatever the parent's measure
        // specs allowed.
        setMeasuredDimension(textBounds.width(), textBounds.height())

    }




}
