package app.order.detail

/**
 * Order action listener for order operations.
 */
interface OrderActionListener {
    /**
     * No argument identifies the order, so implementers must know which one is meant.
     */
    fun onConfirm()
    fun onCancel()
}
