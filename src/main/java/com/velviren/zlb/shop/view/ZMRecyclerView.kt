/*
 * Caps the RecyclerView's measured height with a dimension read from its own styleable attributes.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.velviren.zlb.shop.R

class ZMRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RecyclerView(context, attrs, defStyle) {

    private var fixedWidth: Int = 0

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ZMRecyclerView)
        // Reads the styleable's first attribute. wrap_content and match_parent yield negative
        // values and, like 0, leave measuring unchanged.
        fixedWidth = arr.getLayoutDimension(0, fixedWidth)

        arr.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A positive value becomes an AT_MOST height limit that replaces the parent's height spec,
        // while the width spec passes through untouched.
        val spec = if (fixedWidth > 0) {
            MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, spec)
    }


}
