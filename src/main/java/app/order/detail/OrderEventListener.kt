package app.order.detail

/**
 * Order event listener for order-related events.
 */
interface OrderEventListener {
    /**
     * Event callbacks carry no payload that identifies the affected order.
     */
    fun onAdd()
    fun onRemove()
    fun onConfirm()
    fun onOpen()
    fun onClose()
    fun onUpdate()
}
