/*
 * Provides a Glide bitmap transformation that center-crops an image to the requested aspect ratio
 * and draws it with rounded corners, with selected corners optionally left square. The constructor
 * takes the radius and Glide's bitmap pool. transform works out the crop size and gets an output
 * bitmap from the pool. It then paints the source through a translated BitmapShader into a rounded
 * rectangle and covers any corner flagged to stay square.
 */
package app.image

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

class RoundedCornersTransformation(
    context: Context,
    radius: Float
) : Transformation<Bitmap> {
    constructor(context: Context, radius: Int) : this(context, radius.toFloat())

    private var radius: Float
    /**
     * Glide's shared pool, taken from the Glide singleton at construction; it supplies the output
     * bitmaps and takes them back when released.
     */
    private val bitmapPool: BitmapPool

    /**
     * 设置那几个角是直角
     */
    var drawTopLeft = false
    /**
     * All four flags default to false, which gives four rounded corners; transform reads them each
     * time it runs, so set them before it runs.
     */
    var drawTopRight = false
    var drawBottomLeft = false
    var drawBottomRight = false

    init {
        this.bitmapPool = Glide.get(context).bitmapPool
        this.radius = radius
    }

    /**
     * Crops at source resolution rather than output size, then rescales radius by height/outHeight
     * so the corners keep their intended size once the result is scaled to the output. For
     * example, radius 10, crop height 666 and outHeight 200 give about 33.
     */
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        //1.获取原图像
        val bitmap = resource.get()
        var width: Int
        var height: Int
        //输出图像的宽高，亦即是截图的宽高
        if (outWidth > outHeight) {//横图
            // Landscape target: keep the full source width and derive the height from the output's
            // aspect ratio; for example, source 1000x800 and output 300x200 give 1000x666.
            width = bitmap.width
            //高度按比例缩小
            height = (bitmap.width.toFloat() * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            // If that height exceeds the source, it is capped at the source height and the width
            // is derived again; for example, source 400x100 and output 300x200 give 150x100.
            if (height > bitmap.height) {
                //高度最大为原图高度
                height = bitmap.height
                width = (bitmap.height.toFloat() * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {//竖图
            // A portrait target mirrors the landscape case: full source height, width from the
            // output ratio, capped at the source width.
            height = bitmap.height
            //宽度按比例缩小
            width = (bitmap.height.toFloat() * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            if (width > bitmap.width) {
                //宽度最大为原图宽度
                width = bitmap.width
                height = (bitmap.width.toFloat() * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            }
        } else {//宽高一样
            // A square target uses the source height as both sides.
            height = bitmap.height
            width = height
        }
        //获取四个角的半径，根据图片的缩放比例进行缩放
        this.radius = radius * (height.toFloat() / outHeight)
        //2.从丢弃池中获取一张Bitmap
        var result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
        // Uses a pooled ARGB_8888 bitmap of the crop size when the pool yields one, otherwise
        // allocates a new one.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        //3.画圆角矩形,利用BitmapShader
        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //目前bitmap不一定正好是width和height的同比例缩小，也可能是bitmap原图
        //这里对图片进行居中裁剪
        val drawW = (bitmap.width - width) / 2
        // drawW and drawH are half the leftover source size on each axis, and shifting the shader
        // by their negatives centres the crop. In the 1000x800 to 1000x666 example drawH is 67, so
        // source rows 67 to 732 are drawn.
        val drawH = (bitmap.height - height) / 2
        if (drawW != 0 || drawH != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-drawW).toFloat(), (-drawH).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.setShader(shader)
        paint.setAntiAlias(true)


        // 先画整体的圆角
        canvas.drawRoundRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), radius, radius, paint)
        if (drawTopLeft) {
            // 有那个角是直角，就在那个角画一个矩形去覆盖
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (drawTopRight) {
            canvas.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (drawBottomLeft) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (drawBottomRight) {
            canvas.drawRect(canvas.width - radius, canvas.height - radius, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
        // The pool is passed along with the result so that Glide can return the bitmap to it when
        // the resource is released.
        return BitmapResource.obtain(result, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
