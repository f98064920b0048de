/*
 * Resolves resources through the application-wide BaseApplication.CONTEXT, so callers need no
 * Context of their own.
 */
package app.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.base.BaseApplication

/**
 * Read on first access and then cached, so CONTEXT must be set before that.
 */
val resources: Resources by lazy { BaseApplication.CONTEXT.resources }

@ColorInt
fun getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(BaseApplication.CONTEXT, colorRes)
}

fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(BaseApplication.CONTEXT, resId)
