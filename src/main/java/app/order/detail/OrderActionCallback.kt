package app.order.detail

/**
 * It has the same three callbacks as OrderActionListener, but it is a distinct type.
 */
interface OrderActionCallback {
    fun onAction()
    fun onConfirm()
    fun onCancel()
}
