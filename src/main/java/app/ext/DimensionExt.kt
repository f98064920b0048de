/*
 * Converts dp values to pixels by multiplying by the display density; the Int versions truncate,
 * while dp2px rounds.
 */
package app.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

fun Context.dip(d: Double): Int {
    val scale = resources.displayMetrics.density
    return (d * scale).toInt()
}

fun Context.dip(dip: Int): Int {
    val scale = resources.displayMetrics.density
    return (dip * scale).toInt()
}

fun View.dip(dip: Int): Int {
    return context.dip(dip)
}

fun Fragment.dip(dip: Int): Int {
    return requireContext().dip(dip)
}

fun Context.dp(dp: Int): Float {
    val scale = resources.displayMetrics.density
    return (dp * scale)
}

fun View.dp(dp: Int): Float {
    return context.dp(dp)
}

fun Context.dp2px(dp: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncation rounds: 3dp at density 2.625 gives 7.875 + 0.5 → 8, where
    // dip(3) gives 7.
    return (dp * scale + 0.5f).toInt()
}
