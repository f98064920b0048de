package app.order.detail

/**
 * Order action handler interface.
 */
interface OrderActionHandler {
    /**
     * The return is agreed or refused first, then confirmed.
     */
    fun selectAgree()
    fun onConfirm()
    fun selectRefuse()
}
