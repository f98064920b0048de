package com.velviren.zlb.shop.Font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.font.FontLoader

/**
 * Text in the title font (the Letthetitlebeblack asset that FontLoader loads), as the level name
 * on the level screen.
 */
class LetTitleBlackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = FontLoader.getTypeface(context)
    }
}
