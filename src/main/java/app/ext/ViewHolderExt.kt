/*
 * Binds images and selection state to views inside a BaseViewHolder. setAvatar and setImage follow
 * the same path: look up the ImageView, choose a placeholder, set the URL, radius and corner flags
 * on a GlideImageLoader builder, then call build(). They differ only in the default placeholder
 * resource. Each returns the holder for chaining and does nothing when the id has no view.
 */
package app.ext

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import app.ui.image.GlideImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velviren.core.R

fun BaseViewHolder.setAvatar(
    @IdRes viewId: Int,
    url: String?,
    radius: Int = 0,
    @DrawableRes placeholder: Int = 0,
    squareTopLeft: Boolean = true,
    squareTopRight: Boolean = true,
    squareBottomLeft: Boolean = true,
    squareBottomRight: Boolean = true
): BaseViewHolder {
    val iv = getViewOrNull<ImageView>(viewId)
    // A placeholder of 0 means none was passed, so the default avatar is used for both the loading
    // and the error state.
    val placeholderRes = if (placeholder != 0) placeholder else R.mipmap.default_avatar
    iv?.apply {
        GlideImageLoader.GlideLoaderBuilder().run {
            setRadius(radius)
            setModel(url)
            setImageView(iv)
            setPlaceholder(placeholderRes)
            setError(placeholderRes)
            // Corner flags are passed only for a positive radius; with radius 0 the builder keeps
            // its own corner settings.
            if (radius > 0) {
                setSquareTopRight(squareTopRight)
                setSquareBottomRight(squareBottomRight)
                setSquareTopLeft(squareTopLeft)
                setSquareBottomLeft(squareBottomLeft)
            }
            build()
        }
    }
    return this
}

fun BaseViewHolder.setImage(
    @IdRes viewId: Int,
    url: String?,
    radius: Int = 0,
    @DrawableRes placeholder: Int = 0,
    squareTopLeft: Boolean = true,
    squareTopRight: Boolean = true,
    squareBottomLeft: Boolean = true,
    squareBottomRight: Boolean = true
): BaseViewHolder {
    val iv = getViewOrNull<ImageView>(viewId)
    // Follows the same fallback rule as setAvatar, but with the generic placeholder layer.
    val placeholderRes = if (placeholder != 0) placeholder else R.drawable.layer_place_holder
    iv?.apply {
        GlideImageLoader.GlideLoaderBuilder().run {
            setRadius(radius)
            setModel(url)
            setImageView(iv)
            setPlaceholder(placeholderRes)
            setError(placeholderRes)
            if (radius > 0) {
                setSquareTopRight(squareTopRight)
                setSquareBottomRight(squareBottomRight)
                setSquareTopLeft(squareTopLeft)
                setSquareBottomLeft(squareBottomLeft)
            }
            build()
        }
    }
    return this
}

fun BaseViewHolder.setSelected(@IdRes viewId: Int, selected: Boolean): BaseViewHolder {
    // getViewOrNull returns null rather than throwing for ids absent from this item's layout.
    val view = getViewOrNull<View>(viewId);
    view?.apply {
        isSelected = selected
    }
    return this
}
