package app.order.detail

/** Order refresh listener. */
interface OrderRefreshListener {
    /**
     * Picking the express company and sending the goods are separate calls, with no arguments.
     */
    fun onCompany()
    fun onSend()
}
