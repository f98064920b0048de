/*
 * Lays children out in a single row where each one overlaps the previous by 8dp, with earlier
 * children drawn on top. onMeasure takes the first child's height and hides any child whose right
 * edge would pass the view's width. onLayout then places every child at the same running offset.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import app.ext.dp as dpToFloat

class AvatarHorizontalView(context: Context, attributeSet: AttributeSet?) :
    ViewGroup(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (children.firstOrNull() != null) {
            // Width stays as super.onMeasure chose it from the spec; height follows the first
            // child only.
            setMeasuredDimension(measuredWidth, children.first().measuredHeight)
            val childCount = childCount
            // Children overlap each other by 8dp; those that don't fit are hidden.
            val overlap = dpToFloat(8).toInt()
            var index = 0
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if ((index + childView.measuredWidth) > measuredWidth) {
                    childView.visibility = INVISIBLE
                } else {
                    childView.visibility = VISIBLE
                }
                // With 30dp children in 100dp, the left edges are 0, 22, 44, 66 and 88, so the
                // fifth child, ending at 118, is hidden.
                index += childView.measuredWidth - overlap
            }
        }
    }

    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        val childCount = childCount
        val overlap = dpToFloat(8).toInt()
        var count = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // With three children the elevations are 3, 2 and 1, so the first sits above the ones
            // it overlaps.
            childView.setElevation(childCount - i.toFloat())
            if (i == 0) {
                childView.layout(count, 0, childView.measuredWidth, childView.measuredHeight)
            } else {
                childView.layout(
                    count, 0, (count + childView.measuredWidth), childView.measuredHeight
                )
            }
            count += childView.measuredWidth - overlap
        }
    }
}
