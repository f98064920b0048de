/*
 * One matrix holds where the picture sits. fitImage resets it to cover and centre on the crop area
 * whenever the bitmap, view size, padding or image scale changes. Pinching scales it about the
 * fingers, and one-finger drags move it. clip renders the view as currently shown and cuts out the
 * area that ClipImageBorderView.cropArea gives for the same padding and scale, so the cut matches
 * the drawn frame when both views get the same values.
 */
package com.velviren.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture of the crop screen: fitted into the crop area, moved by dragging and zoomed by
 * pinching; clip() cuts out what lies in the crop area (see ClipImageBorderView) as a bitmap of the
 * requested width.
 */
class ClipZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface OnClipListener {
        fun onClip(bitmap: Bitmap)
    }

    /**
     * Every change to it is followed by assigning it to imageMatrix, so the view redraws with it.
     */
    private val imageMatrixValue = Matrix()
    private var horizontalPadding = 0
    private var imageScale = 1f
    private var bitmap: Bitmap? = null
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            imageMatrixValue.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            imageMatrix = imageMatrixValue
            return true
        }
    })

    init {
        // MATRIX makes the view place the picture by imageMatrix alone.
        scaleType = ScaleType.MATRIX
    }

    fun setHorizontalPadding(padding: Int) {
        horizontalPadding = padding
        fitImage()
    }

    fun setImageScale(scale: Float) {
        imageScale = scale
        fitImage()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        bitmap = bm
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    /**
     * Always Rect mode, so the area's height is its width times imageScale.
     */
    private fun cropArea() = ClipImageBorderView.cropArea(width, height, horizontalPadding, imageScale, ClipImageBorderView.Mode.Rect)

    /** Scales the picture so that it covers the crop area, centred on it. */
    private fun fitImage() {
        val bm = bitmap ?: return
        // Before layout there is no size; onSizeChanged runs this again once there is.
        if (width == 0 || height == 0) return
        val area = cropArea()
        // The larger ratio covers the area both ways. A 300×300 area and a 600×400 bitmap give 0.5
        // and 0.75, so 0.75 makes the picture 450×300.
        val scale = maxOf(area.width() / bm.width, area.height() / bm.height)
        imageMatrixValue.reset()
        imageMatrixValue.postScale(scale, scale)
        imageMatrixValue.postTranslate(area.centerX() - bm.width * scale / 2, area.centerY() - bm.height * scale / 2)
        imageMatrix = imageMatrixValue
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, the drag continues from the other, so the picture
                // does not jump.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            // No panning during a pinch or while several fingers are down.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                imageMatrixValue.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = imageMatrixValue
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    /** Cuts the crop area out of what is shown and hands it on, [size] pixels wide. */
    fun clip(size: Int, listener: OnClipListener) {
        val area = cropArea()
        // Renders what is on screen, so the cut carries the current zoom and position.
        val shown = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(shown))
        val left = area.left.toInt().coerceIn(0, shown.width - 1)
        val top = area.top.toInt().coerceIn(0, shown.height - 1)
        val w = area.width().toInt().coerceIn(1, shown.width - left)
        val h = area.height().toInt().coerceIn(1, shown.height - top)
        val cut = Bitmap.createBitmap(shown, left, top, w, h)
        // The height follows the area's proportions: a 300×450 area at size 600 comes out 600×900.
        // A size of 0 or less keeps the area's own width.
        val outWidth = if (size > 0) size else w
        listener.onClip(Bitmap.createScaledBitmap(cut, outWidth, (h * outWidth.toFloat() / w).toInt().coerceAtLeast(1), true))
    }
}
