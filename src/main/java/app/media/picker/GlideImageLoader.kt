/*
 * Implements the EasyPhotos image engine on Glide, so the picker's photo and GIF display uses
 * Glide requests tied to the given context. The display methods load asynchronously into the
 * ImageView. getCacheBitmap instead blocks until the decoded bitmap is ready.
 */
package app.media.picker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

class GlideImageLoader : ImageEngine {

    /**
     * 加载图片
     * @param context 上下文
     * @param uri 图片链接
     * @param imageView ImageView
     */
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        // The cross-fade animates from the previous drawable to the loaded image.
        Glide.with(context)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * 获取预览图
     * @param context 上下文
     * @param uri 图片链接
     */
    @Throws(Exception::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // submit(width, height) requests a bitmap sized to those bounds. get() blocks the calling
        // thread and rethrows load failures, hence the @Throws, so call it off the main thread.
        return Glide.with(context)
            .asBitmap()
            .load(uri)
            .submit(width, height)
            .get()
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        // asGif() decodes an animated GIF drawable, which plays inside the view.
        Glide.with(context)
            .asGif()
            .load(gifUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        // asBitmap() decodes only the first frame, so the GIF is shown as a still image.
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }
}
