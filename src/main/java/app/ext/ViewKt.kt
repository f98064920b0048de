/*
 * View helpers: visibility setters that write only on change, keyboard show and hide, underlining,
 * and Glide image loading with optional rounded corners. The extension forms at the end delegate
 * to the top-level functions.
 */
package app.ext

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.image.RoundedCornersTransformation
import com.bumptech.glide.Glide

/**
 * The return type picks the view class; a wrong type fails with a cast error where the result is
 * used.
 */
fun <T : View> RecyclerView.ViewHolder.findView(id: Int): T {
    return itemView.findViewById(id)
}

fun gone(view: View?) {
    if (view != null && view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}

fun visibleIf(view: View?, condition: (() -> Boolean)?) {
    // A null condition counts as false and hides the view.
    if (condition?.invoke() == true) {
        visible(view)
    } else {
        gone(view)
    }
}

/**
 * Each step is null-safe, so a null view or context does nothing.
 */
fun hideKeyboard(view: View?) {
    (view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun invisible(view: View?) {
    if (view != null && view.visibility != View.INVISIBLE) {
        view.visibility = View.INVISIBLE
    }
}

/**
 *@param placeholder 占位（加载中）图片
 *@param radius 圆角角度，为0时没有圆角
 */
fun loadImage(
    view: AppCompatImageView?, url: String?,
    @DrawableRes placeholder: Int, @DrawableRes
    error: Int, radius: Int = 0
):
        AppCompatImageView? {
    if (view != null) {
        // An empty URL shows the placeholder directly without starting Glide; a non-zero radius
        // adds the rounded-corner transformation.
        if (url == null || url.isEmpty()) {
            view.setImageResource(placeholder)
        } else if (radius == 0) {
            Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
        } else {
            val rute: RoundedCornersTransformation =
                RoundedCornersTransformation(view.context, radius)
            Glide.with(view).load(url).placeholder(placeholder).error(error)
                .transform(rute)
                .into(view)
        }
    }
    // Returns the same view, null included, for chaining.
    return view
}

fun requestFocusAndShowKeyboard(text: AppCompatEditText?) {
    if (text == null) return
    // requestFocus fails on views that can't take focus, so both flags are set first.
    text.isFocusable = true
    text.isFocusableInTouchMode = true
    text.requestFocus()
    val inputManager =
        text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(text, 0)
}

fun setUnderline(view: AppCompatTextView?) {
    view?.run {
        // Assigning flags replaces all existing paint flags, which is why anti-aliasing is
        // switched back on next.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        paint.isAntiAlias = true//抗锯齿
    }
}

fun visible(view: View?) {
    if (view != null && view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

inline fun View?.setVisibleWhen(block: () -> Boolean) {
    // The block runs even when the view is null. Unlike visible and gone, this writes visibility
    // every time.
    if (block()) {
        this?.visibility = View.VISIBLE
    } else {
        this?.visibility = View.GONE
    }
}

/** The extension form of gone(view), as most callers write it. */
@JvmName("goneView")
fun View?.gone() = gone(this)

/** The extension form of visible(view). */
@JvmName("visibleView")
fun View?.visible() = visible(this)

/** The extension form of invisible(view). */
@JvmName("invisibleView")
fun View?.invisible() = invisible(this)

/** The extension form of loadImage(view, url, placeholder, error, radius). */
@JvmName("loadImageInto")
fun AppCompatImageView?.loadImage(
    url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int, radius: Int = 0
): AppCompatImageView? = loadImage(this, url, placeholder, error, radius)
