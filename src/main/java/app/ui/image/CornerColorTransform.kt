/*
 * Draws the source through a bitmap shader into a rounded rectangle on a canvas already filled
 * with the colour, so the colour shows only at the four corners. Radius and colour go into the
 * cache key, equals and hashCode, so Glide keeps each combination apart.
 */
package app.ui.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners by a radius in bitmap pixels and paints the cut-off corners in a solid colour,
 * so the image sits on a background of that colour.
 */
class CornerColorTransform(private val radius: Int, @ColorInt private val color: Int) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CornerColorTransform$radius#$color".toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The result keeps the source's size; outWidth and outHeight are not used.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(color)
        val paint = Paint()
        // The shader places the source at the origin unscaled, so a rounded rectangle of the same
        // size shows all of it.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        canvas.drawRoundRect(
            RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()),
            radius.toFloat(), radius.toFloat(), paint
        )
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is CornerColorTransform && other.radius == radius && other.color == color

    override fun hashCode(): Int = 31 * radius + color
}
