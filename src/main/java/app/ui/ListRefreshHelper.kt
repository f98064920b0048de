/*
 * Drives a paged vertical list inside a SmartRefreshLayout. Pull-to-refresh asks for page 1,
 * load-more asks for the page after the last one merged, and the subclass's loadPage fetches it.
 * The subclass must then pass that page's items to updateData. updateData replaces or appends to
 * the shared list, ends the matching animation and refreshes the adapter. Because requestPage
 * records which kind of load is in flight, updateData must answer the most recent request.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

abstract class ListRefreshHelper<T>(val recyclerView: RecyclerView,
                             val refreshLayout: SmartRefreshLayout,
                             val emptyView: View? = null,
                             val list:ArrayList<T>,
                             val pageSize:Int = 10) {
    /**
     * The last page whose items were merged into list.
     */
    var loadedPage = 1
    /**
     * The page most recently asked for; updateData reads it to choose between replacing and
     * appending.
     */
    var requestPage = 1
        private set

    init {
        // The layout manager is set here, so callers only need to attach an adapter.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

        setupRefresh()
    }

    private fun setupRefresh() {
        refreshLayout.apply {
            setDragRate(0.5f)
            setReboundDuration(200)
            // The list ignores touches during a pull refresh but stays usable while more is
            // loading.
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(false)
            setEnableAutoLoadMore(true)
            setRefreshHeader(MaterialHeader(context))
            setHeaderMaxDragRate(1f)
            setFooterMaxDragRate(1f)

            setOnRefreshListener(
                OnRefreshListener {
                    requestPage = 1

                    loadPage(requestPage, pageSize)
                }
            )

            setOnLoadMoreListener (
                OnLoadMoreListener() {
                    // Based on loadedPage, not requestPage, so a page that failed is asked for
                    // again next time.
                    requestPage = loadedPage + 1

                    loadPage(requestPage, pageSize)
                }
            )
        }
    }

    abstract fun loadPage(page:Int, pageSize:Int)

    fun disableLoadMore() {
        refreshLayout.setEnableLoadMore(false)
    }

    /**
     * A null list means the load failed: the animation still ends, but list is left as it was.
     */
    fun updateData(list:List<T>?) {
        if (requestPage == 1) {
            if (list != null) {
                this.list.clear()
                this.list.addAll(list)
            }

            if (list != null) {
                // Fewer items than pageSize marks the last page. With pageSize 10, a page of 7
                // ends with no more data unless the footer is a BallPulseFooter.
                if (list.size < pageSize) {
                    if (refreshLayout.refreshFooter is BallPulseFooter) {
                        refreshLayout.finishRefresh()
                    }
                    else {
                        refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    refreshLayout.finishRefresh()
                }
            }
            else {
                refreshLayout.finishRefresh()
            }

            // Reset to 1 even when the refresh failed.
            loadedPage = 1
        }
        else {
            if (list != null) {
                this.list.addAll(list)
            }

            if (list != null) {
                if (list.size < pageSize) {
                    if (refreshLayout.refreshFooter is BallPulseFooter) {
                        refreshLayout.finishLoadMore()
                    }
                    else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
            else {
                refreshLayout.finishLoadMore()
            }

            // Advances only when a page arrived.
            if (list != null) loadedPage = requestPage
        }

        // The whole adapter is redrawn, since a refresh may have replaced every item.
        recyclerView.adapter?.notifyDataSetChanged()

        // emptyView follows the merged list, not the page just received.
        if (this.list.isEmpty()) emptyView?.visibility = View.VISIBLE
        else emptyView?.visibility = View.GONE
    }

    /**
     * Reloads the first page without a pull gesture; the reply then takes updateData's replace
     * branch.
     */
    fun reset() {
        requestPage = 1
        loadPage(requestPage, pageSize)
    }
}
