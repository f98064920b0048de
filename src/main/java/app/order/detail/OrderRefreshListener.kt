package app.order.detail

/** Order refresh listener. */
interface OrderRefreshListener {
    /**
     * Refresh and load-more are separate calls that carry no page arguments.
     */
    fun onRefresh()
    fun onLoadMore()
}
