/*
 * Adjusts the app bar's behavior when it is nested with a scrolling target. During a fling-driven
 * pre-scroll at offset 0 it stops the target's non-touch nested scroll. On each touch-down it
 * reaches a superclass's OverScroller by reflection and aborts it, so a running app bar fling
 * halts under the finger. Both overrides then hand the event to the stock AppBarLayout.Behavior.
 */
package com.velviren.core.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

/**
 * AppbarLayout嵌套下拉刷新嵌套异常滑动异常处理
 */
class FlingBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    /**
     * 惯性滑动时按条件停止嵌套滑动
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        // During a fling (non-touch) pre-scroll, at offset 0 the target's non-touch nested
        // scroll is stopped before delegating, so the fling stops pushing into this layout.
        if (type == ViewCompat.TYPE_NON_TOUCH && topAndBottomOffset == 0) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
        }
        // Delegation still happens after the stop, so the stock behavior fills consumed for this
        // step.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /**
     * 通过反射读取继承链上第三层父类中声明的字段
     */
    fun readSuperField(`object`: Any, fieldName: String): Any? {
        var field: Field?
        var fieldValue: Any? = null
        try {
            // Looks only at fields declared on the class three superclass steps above the runtime
            // class; a shorter chain gives null, and a missing name throws and is caught below.
            field = `object`.javaClass.superclass?.superclass?.superclass?.getDeclaredField(fieldName)
            field?.isAccessible = true
            if (field != null) {
                fieldValue = field.get(`object`)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Null means the chain was too short, the field was absent or unreadable, or its value was
        // null.
        return fieldValue

    }

    /**
     * 中断Fling的方式处理
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val scroller = readSuperField(this, "scroller")
            // The type check also absorbs a failed lookup, so then nothing is aborted.
            if (scroller is OverScroller) {
                scroller.abortAnimation()
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }
}
