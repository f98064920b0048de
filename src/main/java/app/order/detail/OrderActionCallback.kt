package app.order.detail

/**
 * Clicks of the refund-handling screen: agree or refuse, then confirm.
 */
interface OrderActionCallback {
    fun onAgreeSelected()
    fun onConfirm()
    fun onRefuseSelected()
}
