package testkit

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/** The items of a list's adapter, as it shows them. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.items(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

/** Taps the row at [position] of a list, as a person does. */
fun MallTest.clickRow(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The Home tab's page of type [T] once it is shown (the recommend page, or a category's page). */
inline fun <reified T : androidx.fragment.app.Fragment> MallTest.homePage(
    main: androidx.fragment.app.FragmentActivity, crossinline match: (T) -> Boolean = { true }
): T {
    var page: T? = null
    waitFor {
        page = main.supportFragmentManager.fragments
            .filterIsInstance<com.velviren.zlb.shop.business.home.fragment.HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.isResumed && match(it) }
        page != null
    }
    return page!!
}

/** A finger moved straight from [fromY] to [toY] on [view], in a few steps. */
fun swipe(view: View, fromY: Float, toY: Float) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
    for (i in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, MotionEvent.ACTION_MOVE, 100f, fromY + (toY - fromY) * i / 4, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, toY, 0))
}
