/*
 * Center-crops a bitmap to the requested output size with Glide's TransformationUtils, then
 * redraws it into a same-sized ARGB_8888 bitmap with all four corners rounded by a fixed pixel
 * radius.
 */
package app.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RoundedCornersTransform(val context: Context, private val radius: Int) :
    BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return roundBitmap(pool, bitmap)
    }

    /**
     * Returns null for a null bitmap. Otherwise it takes a pooled bitmap of matching size, or
     * creates one, and paints the input through a clamped shader inside a rounded rectangle. The
     * radius is in pixels of the cropped bitmap and is not rescaled.
     */
    fun roundBitmap(pool: BitmapPool, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        var result = pool.get(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        if (result == null) {
            result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result)
        val paint = Paint()

        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        canvas.drawRoundRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )

        return result
    }
}
