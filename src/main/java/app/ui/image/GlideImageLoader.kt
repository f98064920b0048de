/*
 * Loads an image into an ImageView through Glide using the options collected in
 * GlideLoaderBuilder, choosing one of four shapes: corners with a color transform, circle crop,
 * per-corner rounding, or plain center crop. Building the loader starts the load at once from
 * init, so every option must be set on the builder before build is called. Each path reads the
 * view and model from the builder and does nothing when the view is null. Every path except the
 * plain one gives the placeholder and error drawables the same kind of shape as the main image.
 */
package app.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.ext.getColor
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.velviren.core.R
import java.io.File

class GlideImageLoader private constructor(val builder: GlideLoaderBuilder) {

    init {
        dispatchLoad()
    }

    /**
     * The checks run in order, so circle with a positive cornerRadius takes the corner-color path
     * rather than a circle crop, and radius is ignored whenever circle is set. radius is compared
     * as a Double, so any Number type works; for example, circle false with radius 6 takes
     * loadRadius.
     */
    private fun dispatchLoad() {
        when {
            builder.circle && builder.cornerRadius > 0 -> loadRoundedCorners()
            builder.circle -> loadCircle()
            builder.getRadius().toDouble() > 0 -> loadRadius()
            else -> loadPlain()
        }
    }

    private fun loadRoundedCorners() {
        if (null != builder.getImageView()) {
            val imageView = builder.getImageView()!!
            loadRoundedCornersInto(
                imageView,
                builder.getModel(),
                builder.placeholder,
                builder.error,
                builder.cornerRadius,
                builder.color
            )
        }
    }

    private fun loadRoundedCornersInto(
        view: ImageView,
        model: Any?,
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int,
        cornerRadius: Int,
        @ColorInt color: Int
    ) {
        // The placeholder loads as a thumbnail request and the error drawable as an error request,
        // both with the same transform, so they take the same shape as the main image.
        createRequest(view, model).centerCrop()
            .transform(CornerColorTransform(cornerRadius, color))
            .thumbnail(
                createThumbnail(
                    view.context,
                    placeholder,
                    cornerRadius,
                    color
                )
            )
            .error(
                createThumbnail(
                    view.context,
                    error,
                    cornerRadius,
                    color
                )
            )
            .into(view)
    }

    private fun createThumbnail(
        context: Context,
        @DrawableRes placeholder: Int,
        cornerRadius: Int,
        @ColorInt cornerColor: Int
    ): RequestBuilder<Drawable> {

        return Glide.with(context)
            .load(placeholder)
            .apply(RequestOptions().centerCrop().transform(CornerColorTransform(cornerRadius, cornerColor)))
    }

    private fun loadRadius() {
        if (null != builder.getImageView()) {

            val imageView = builder.getImageView()!!
            // Each square flag is negated before it reaches setCorners, so with all defaults true,
            // every setCorners flag is false and no corner is redrawn square.
            loadRadiusInto(
                imageView, builder.getModel(), builder.getRadius(),
                builder.placeholder, builder.error,
                !builder.squareTopLeft,
                !builder.squareTopRight,
                !builder.squareBottomLeft,
                !builder.squareBottomRight
            )
        }
    }

    private fun loadRadiusInto(
        view: ImageView, model: Any?, radius: Number,
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int,
        topLeft: Boolean, topRight: Boolean,
        bottomLeft: Boolean, bottomRight: Boolean
    ) {
        // The radius is passed as a Float in output pixels, and CornerTransform rescales it to the
        // crop it makes.
        val transform = CornerTransform(view.context, radius.toFloat())
        transform.setCorners(topLeft, topRight, bottomLeft, bottomRight)
        val options = RequestOptions().transform(transform)

        createRequest(view, model).centerCrop()
            .apply(options)
            .thumbnail(
                createRadiusThumbnail(view.context, placeholder, radius.toFloat())
            )
            .error(
                createRadiusThumbnail(view.context, error, radius.toFloat())
            )
            .into(view)
    }

    private fun loadPlain() {
        builder.getImageView()?.let {
            loadPlainInto(it, builder.getModel(), builder.placeholder, builder.error)
        }
    }

    private fun loadPlainInto(
        view: ImageView, model: Any?,
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int
    ) {

        // The plain path sets the placeholder and error drawables directly, with no thumbnail
        // requests and no transform beyond centerCrop.
        createRequest(view, model)
            .centerCrop()
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    private fun loadCircle() {
        builder.getImageView()?.let {
            loadCircleInto(it, builder.getModel(), builder.placeholder, builder.error)
        }
    }

    private fun loadCircleInto(
        view: ImageView, model: Any?,
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int
    ) {
        // The main image, placeholder and error each get circleCropTransform, so all three show as
        // circles.
        createRequest(view, model).centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .thumbnail(
                Glide.with(view.context)
                    .load(placeholder)
                    .apply(RequestOptions.circleCropTransform())
            )
            .error(
                Glide.with(view.context)
                    .load(error)
                    .apply(RequestOptions.circleCropTransform())
            )
            .into(view)
    }

    /**
     * The placeholder and error for the radius path are rounded on all four corners regardless of
     * the square flags, with the radius truncated to Int; for example, 7.8 becomes 7.
     */
    private fun createRadiusThumbnail(
        context: Context,
        @DrawableRes placeholder: Int,
        radius: Float
    ): RequestBuilder<Drawable> {

        return Glide.with(context)
            .load(placeholder)
            .apply(
                RequestOptions().centerCrop().transform(
                    RoundedCornersTransform(
                        context,
                        radius.toInt()
                    )
                )
            )
    }

    private fun createRequest(view: ImageView, model: Any?): RequestBuilder<Drawable> {

        // Each branch calls the same load, but the smart cast picks Glide's typed overload for Int
        // resource ids, String, File, Uri and Drawable. Other values, including null, go to the
        // general load.
        return when (model) {
            is Int -> Glide.with(view.context).load(model)
            is String -> Glide.with(view.context).load(model)
            is File -> Glide.with(view.context).load(model)
            is Uri -> Glide.with(view.context).load(model)
            is Drawable -> Glide.with(view.context).load(model)
            else -> Glide.with(view.context).load(model)
        }
    }

    /**
     * Holds the options as mutable state. The setters return the builder so calls chain, and build
     * creates a GlideImageLoader that starts loading immediately.
     */
    class GlideLoaderBuilder {

        private var imageView: ImageView? = null
        private var model: Any? = null

        /**
         * The placeholder and error defaults are resources from com.velviren.core.
         */
        @DrawableRes
        @RawRes
        var placeholder: Int = R.drawable.base_load_placeholder

        @DrawableRes
        @RawRes
        var error: Int = R.drawable.base_load_error

        /**
         * Used only when circle is false and its value as a Double is above 0; it then sets the
         * CornerTransform radius in output pixels.
         */
        private var radius: Number = 0

        /**
         * Takes precedence over radius. Combined with a positive cornerRadius, it selects the
         * corner-color path instead of a circle crop.
         */
        var circle: Boolean = false

        /**
         * color and cornerRadius reach CornerColorTransform only on the circle path, and only when
         * cornerRadius is above 0.
         */
        var color: Int = getColor(R.color.color_ffffff)
        var cornerRadius: Int = 0

        /**
         * All four default to true, and loadRadius negates each one before passing it to
         * setCorners.
         */
        var squareBottomLeft: Boolean = true
        var squareBottomRight: Boolean = true
        var squareTopLeft: Boolean = true
        var squareTopRight: Boolean = true

        /**
         * Construction runs the load from init, so build must come after the view, model and
         * options are set; calling build a second time starts a second load.
         */
        fun build() = GlideImageLoader(this)

        fun getImageView(): ImageView? {
            return imageView
        }

        fun setImageView(imageView: ImageView?): GlideLoaderBuilder {
            this.imageView = imageView
            return this
        }

        fun getModel(): Any? {
            return model
        }

        fun setModel(model: Any?): GlideLoaderBuilder {
            this.model = model
            return this
        }

        fun setPlaceholder(@DrawableRes placeholder: Int): GlideLoaderBuilder {
            this.placeholder = placeholder
            return this
        }

        fun setError(@DrawableRes error: Int): GlideLoaderBuilder {
            this.error = error
            return this
        }

        fun setSquareTopLeft(square: Boolean): GlideLoaderBuilder {
            squareTopLeft = square
            return this
        }

        fun setSquareTopRight(square: Boolean): GlideLoaderBuilder {
            squareTopRight = square
            return this
        }

        fun setSquareBottomLeft(square: Boolean): GlideLoaderBuilder {
            squareBottomLeft = square
            return this
        }

        fun setSquareBottomRight(square: Boolean): GlideLoaderBuilder {
            squareBottomRight = square
            return this
        }

        fun getRadius(): Number {
            return radius
        }

        fun setRadius(radius: Number): GlideLoaderBuilder {
            this.radius = radius
            return this
        }
    }

    companion object {
    }
}
