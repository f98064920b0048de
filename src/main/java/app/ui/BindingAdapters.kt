/*
 * Data-binding adapters that let layout XML load images through Glide, switch password masking,
 * and set selection and visibility. Each takes the target view first and the bound attribute
 * values after it. The image adapters show their placeholder while a load runs and again if it
 * fails.
 */
package app.ui

import android.text.InputType
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import app.image.RoundedCornersTransformation
import com.bumptech.glide.Glide

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder", "radius"])
    fun loadImage(image:AppCompatImageView, imageUrl: String?, @DrawableRes placeHolder:Int, @Px radius:Int) {
        // The placeholder is set at once, but the Glide request below still runs; a null or empty
        // URL then falls back to the error drawable, which is the same placeholder.
        if (imageUrl.isNullOrEmpty()) image.setImageResource(placeHolder)

        // A radius of 0 skips the corner transformation; any other value, in pixels, rounds the
        // corners through RoundedCornersTransformation.
        if (radius == 0) {
            Glide.with(image)
                .load(imageUrl)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(image)
        }
        else {
            Glide.with(image)
                .load(imageUrl)
                .placeholder(placeHolder)
                .error(placeHolder)
                .transform(RoundedCornersTransformation(image.context, radius))
                .into(image)
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["imageSrc"])
    fun setImageSrc(image:AppCompatImageView, imageSrc:Int) {
        image.setImageResource(imageSrc)
    }

    @JvmStatic
    @BindingAdapter(value = ["passwordVisible"])
    fun setPasswordVisible(edit:AppCompatEditText, passwordVisible: Boolean) {
        // Setting inputType can change the typeface, so it is saved here and put back after the
        // switch.
        val tf = edit.typeface

        if (passwordVisible) {
            edit.inputType = InputType.TYPE_CLASS_TEXT
        }
        else {
            // The password variation masks the text, and plain TYPE_CLASS_TEXT shows it.
            edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        edit.typeface = tf
    }

    @JvmStatic
    @BindingAdapter(value = ["roundUrl", "roundPlaceHolder"])
    fun loadRoundImage(image:AppCompatImageView, roundUrl: String?, @DrawableRes roundPlaceHolder:Int) {
        if (roundUrl.isNullOrEmpty()) image.setImageResource(roundPlaceHolder)

        Glide.with(image)
            .load(roundUrl)
            .placeholder(roundPlaceHolder)
            .error(roundPlaceHolder)
            .into(image)

    }

    @JvmStatic
    @BindingAdapter(value = ["avatarUrl", "avatarPlaceHolder"])
    fun loadAvatar(image:AppCompatImageView, avatarUrl: String?, @DrawableRes avatarPlaceHolder:Int) {
        // With no avatar the placeholder shows, as for loadRoundImage.
        if (avatarUrl.isNullOrEmpty()) image.setImageResource(avatarPlaceHolder)

        Glide.with(image)
            .load(avatarUrl)
            .placeholder(avatarPlaceHolder)
            .error(avatarPlaceHolder)
            .into(image)
    }

    @JvmStatic
    @BindingAdapter(value = ["selected"])
    fun setSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    @JvmStatic
    @BindingAdapter(value = ["visible"])
    fun setVisible(view: View, visible:Boolean) {
        // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
        view.visibility = when(visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

}
