package com.velviren.zlb.shop.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.captcha.BitmapDownloadTask
import app.captcha.CaptchaRenderer
import app.captcha.DefaultCaptchaRenderer
import app.captcha.Position
import kotlin.math.abs

/**
 * Slider captcha: a picture with a square cut out at a random place, a block of the same square
 * that follows a slider, and a line of text for the outcome. Releasing the slider with the block
 * over the hole passes; after maxFailedCount misses the hole moves to a new place.
 */
class Captcha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface CaptchaListener {
        /** A miss; returns the text to show. */
        fun onVerifyFailed(): String

        /** A pass after [time] milliseconds of dragging; returns the text to show. */
        fun onVerifyAccess(time: Long): String

        /** The misses reached the limit; returns the text to show. */
        fun onFailed(failCount: Int): String
    }

    var captchaListener: CaptchaListener? = null

    /** How many misses move the hole to a new place. */
    var maxFailedCount = 3

    /** The picture's address; setting it loads the picture and starts a new round. */
    var bitmap: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) return
            BitmapDownloadTask { loaded -> if (loaded != null && value == field) pictureView.setPicture(loaded) }
                .execute(value)
        }

    private val renderer: CaptchaRenderer = DefaultCaptchaRenderer(context)
    private val pictureView = PictureView(context)
    private val seekBar = SeekBar(context)
    private val messageView = TextView(context)
    private var failCount = 0
    private var dragStart = 0L

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        addView(pictureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.max = SLIDER_MAX
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
        messageView.gravity = Gravity.CENTER
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                pictureView.moveBlock(progress.toFloat() / SLIDER_MAX)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                dragStart = SystemClock.elapsedRealtime()
                messageView.text = ""
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                check(SystemClock.elapsedRealtime() - dragStart)
            }
        })
    }

    private fun check(time: Long) {
        val listener = captchaListener
        if (pictureView.isBlockOnHole()) {
            failCount = 0
            seekBar.isEnabled = false
            messageView.text = listener?.onVerifyAccess(time) ?: ""
            return
        }
        failCount++
        if (failCount >= maxFailedCount) {
            messageView.text = listener?.onFailed(failCount) ?: ""
            failCount = 0
            pictureView.newHole()
        } else {
            messageView.text = listener?.onVerifyFailed() ?: ""
        }
        seekBar.progress = 0
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private inner class PictureView(context: Context) : View(context) {
        private var picture: Bitmap? = null
        private var hole: Position? = null
        private var blockLeft = 0f
        private val squareSize get() = width / 5

        fun setPicture(bitmap: Bitmap) {
            picture = bitmap
            seekBar.isEnabled = true
            seekBar.progress = 0
            newHole()
        }

        fun newHole() {
            hole = null
            blockLeft = 0f
            invalidate()
        }

        fun moveBlock(fraction: Float) {
            blockLeft = fraction * (width - squareSize)
            invalidate()
        }

        fun isBlockOnHole(): Boolean {
            val position = hole ?: return false
            return abs(blockLeft - position.x) <= squareSize / 8f
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(w, w * 3 / 5)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            hole = null
        }

        override fun onDraw(canvas: Canvas) {
            val bitmap = picture ?: return
            if (width == 0 || height == 0) return
            val size = squareSize
            val position = hole ?: renderer.createPosition(width, height, size).also { hole = it }
            val viewRect = Rect(0, 0, width, height)
            canvas.drawBitmap(bitmap, null, viewRect, null)
            // The hole: the square at the hole's place, filled and outlined.
            val holePath = Path(renderer.createSquarePath(size)).apply { offset(position.x.toFloat(), position.y.toFloat()) }
            canvas.drawPath(holePath, renderer.createFillPaint())
            renderer.drawOutline(canvas, holePath)
            // The block: the same square of the picture, drawn where the slider puts it.
            val scaleX = bitmap.width.toFloat() / width
            val scaleY = bitmap.height.toFloat() / height
            val source = Rect(
                (position.x * scaleX).toInt(), (position.y * scaleY).toInt(),
                ((position.x + size) * scaleX).toInt(), ((position.y + size) * scaleY).toInt()
            )
            val target = RectF(blockLeft, position.y.toFloat(), blockLeft + size, position.y.toFloat() + size)
            canvas.drawBitmap(bitmap, source, target, renderer.createOutlinePaint())
            val blockPath = Path(renderer.createSquarePath(size)).apply { offset(blockLeft, position.y.toFloat()) }
            renderer.drawOutline(canvas, blockPath)
        }
    }

    companion object {
        private const val SLIDER_MAX = 1000
    }
}
