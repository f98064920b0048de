package app.order.detail

/**
 * Order status callback interface
 */
interface OrderStatusCallback {

    /**
     * Show, hide, update and error all arrive without any status value.
     */
    fun onStatusShow()

    fun onStatusHide()

    fun onStatusUpdate()

    fun onStatusError()

}
