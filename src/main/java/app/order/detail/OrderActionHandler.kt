package app.order.detail

/**
 * Order action handler interface.
 */
interface OrderActionHandler {
    /**
     * It has the same shape as OrderActionListener, but the two types are not interchangeable.
     */
    fun onAction()
    fun onConfirm()
    fun onCancel()
}
