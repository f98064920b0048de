/*
 * Drives one goods image cell: finds the image, delete and play views in the given view, and
 * redraws them whenever enabled or imageUrl is assigned. When enabled, play stays hidden and a
 * non-empty URL loads a 90 by 90 resized image with delete shown. When disabled, a non-empty URL
 * loads unresized and shows both delete and play. An empty URL in either mode hides both buttons
 * and shows placeholderRes.
 */
package app.order.detail.goods

import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R

import app.ext.dip as dipToPx
import app.ext.invisible
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.ext.visible
import app.shop.AppHolder

/**
 * 商品图片Holder
 */
class GoodsImageHolder(view: View) {

    val contentView: View = view
    val image: ShapeableImageView = contentView.findViewById(R.id.img)
    val deleteButton: AppCompatImageButton = contentView.findViewById(R.id.delete_bt)
    val playButton: AppCompatImageView = contentView.findViewById(R.id.playBt)

    /**
     * The setters do not run at construction, so the views stay untouched until a property is set
     * or refreshImage is called.
     */
    var enabled: Boolean = true
        set(value) {
            field = value
            refreshImage()
        }

    var imageUrl: String = ""
        set(value) {
            field = value
            refreshImage()
        }

    /**
     * Changing this does not redraw until the next refresh, and it is only used for empty URLs.
     */
    var placeholderRes = R.mipmap.place_holder

    /** The given value is not kept by this holder. */
    fun setPath(path: String) {
    }

    fun refreshImage() {

        if (enabled) {

            playButton.invisible()

            if (imageUrl.isEmpty()) {
                deleteButton.invisible()
                image.setImageResource(placeholderRes)
            } else {
                deleteButton.visible()
                image.loadImage(
                    imageUrl.ossResizeUrl(
                        AppHolder.getApp().dipToPx(90),
                        AppHolder.getApp().dipToPx(90)
                    ),
                    R.mipmap.place_holder,
                    R.mipmap.place_holder
                )
            }

        } else {

            if (imageUrl.isEmpty()) {
                deleteButton.invisible()
                playButton.invisible()
                image.setImageResource(placeholderRes)
            } else {
                deleteButton.visible()
                playButton.visible()
                image.loadImage(imageUrl, R.mipmap.place_holder, R.mipmap.place_holder)
            }

        }
    }

}
