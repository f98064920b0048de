/*
 * Each call builds a new left-to-right two-colour gradient drawable.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

private val GradientBackground: () -> GradientDrawable = {
    GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor("#FFBA0E"), Color.parseColor("#FF8900"))
    ).apply {
        // Alpha 0 keeps it invisible until a caller raises the alpha.
        setAlpha(0)
    }
}
