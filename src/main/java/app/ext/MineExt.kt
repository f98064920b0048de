package app.ext

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * Receiver forms of the view, image and number helpers, for the callers that write `view.gone()`,
 * `image.loadImage(url, ...)` or `value.formatDecimal()`; each one hands over to the plain function
 * of the same name.
 */
fun View?.gone() = gone(this)

fun View?.visible() = visible(this)

fun View?.invisible() = invisible(this)

fun AppCompatImageView?.loadImage(
    url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int, radius: Int = 0
): AppCompatImageView? = loadImage(this, url, placeholder, error, radius)

fun Double?.formatDecimal(digit: Int = 2): String = formatDecimal(this, digit)

fun Double?.formatFixed(digit: Int = 2): String = formatFixed(this, digit)
