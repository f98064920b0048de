/*
 * Crops a bitmap to the aspect ratio of the requested output, centers the crop and paints it with
 * rounded corners, with the option of squaring single corners. transform picks the crop size and
 * rescales the corner radius from output pixels to crop pixels. It draws the result into a bitmap
 * from Glide's pool, or into a new one if the pool has none. setCorners must be called before
 * transform for its flags to apply, and the flags and radius are shared by every later transform
 * call.
 */
package app.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class CornerTransform : Transformation<Bitmap> {

    private val bitmapPool: BitmapPool
    private var radius: Float = 0.0f
    private var topLeft: Boolean = false
    private var topRight: Boolean = false
    private var bottomLeft: Boolean = false
    private var bottomRight: Boolean = false

    constructor(context: Context, corner: Float) {
        bitmapPool = Glide.get(context).bitmapPool
        radius = corner
    }

    // A corner set to true is painted square over the rounded shape.
    fun setCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source: Bitmap? = resource.get()

        var finalWidth: Int
        var finalHeight: Int

        // For a wide target, the crop keeps the full source width and derives its height from the
        // target ratio, falling back to the full source height if that is too tall. For example, a
        // 400x100 source with a 200x100 target first gives 400x200; that exceeds 100, so the crop
        // becomes 200x100.
        if (outWidth > outHeight) {
            finalWidth = source!!.width
            finalHeight = (finalWidth.toFloat() * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            if (finalHeight > source.height) {
                finalHeight = source.height
                finalWidth = (finalHeight.toFloat() * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else {
            // A tall target mirrors the wide case, with width and height swapped.
            if (outWidth < outHeight) {
                finalHeight = source!!.height
                finalWidth = (finalHeight.toFloat() * (outWidth.toFloat() / outHeight.toFloat())).toInt()
                if (finalWidth > source.width) {
                    finalWidth = source.width
                    finalHeight = (finalWidth.toFloat() * (outHeight.toFloat() / outWidth.toFloat())).toInt()
                }
            } else {
                // A square target takes the shorter source side for both sides.
                finalWidth = minOf(source!!.width, source.height)
                finalHeight = finalWidth
            }
        }
        // The radius is given in output pixels and is scaled to crop pixels. A 1000x800 source
        // with a 200x100 target crops to 1000x500, so a radius of 10 becomes 50.
        val radius = this.radius * (finalHeight.toFloat() / outHeight.toFloat())
        var outBitmap: Bitmap? = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)

        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(outBitmap)
        val paint = Paint()

        val shader = BitmapShader(source!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // These are half the leftover size on each axis, and shifting the shader by them centers
        // the crop. For example, an 800-high source with a 500-high crop shifts up by 150.
        val width = (source.width - finalWidth) / 2
        val height = (source.height - finalHeight) / 2

        if (width != 0 || height != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-width).toFloat(), (-height).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true

        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()

        canvas.drawRoundRect(RectF(0f, 0f, w, h), radius, radius, paint)

        // Each flag redraws a radius-sized box at that corner with the same shader paint, which
        // fills in the rounded cutout.
        if (this.topLeft) {
            canvas.drawRect(0.0f, 0.0f, radius, radius, paint)
        }

        if (this.topRight) {
            canvas.drawRect(w - radius, 0.0f, w, radius, paint)
        }

        if (this.bottomLeft) {
            canvas.drawRect(0.0f, h - radius, radius, h, paint)
        }

        if (this.bottomRight) {
            canvas.drawRect(w - radius, h - radius, w, h, paint)
        }

        return BitmapResource.obtain(outBitmap, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
