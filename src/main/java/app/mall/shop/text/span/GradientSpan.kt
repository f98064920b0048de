package app.mall.shop.text.span

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints the spanned text with a left-to-right gradient over the given colours, across the width
 * of [text] in the paint's size.
 */
class GradientSpan(private val context: Context, private val colors: IntArray, private val text: String) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        val width = paint.measureText(text).coerceAtLeast(1f)
        paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
    }
}
