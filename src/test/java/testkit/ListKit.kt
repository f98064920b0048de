package testkit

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
