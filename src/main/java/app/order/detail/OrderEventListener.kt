package app.order.detail

/**
 * Order event listener for order-related events.
 */
interface OrderEventListener {
    /**
     * The withdraw screen's clicks carry no arguments.
     */
    fun selectAlipay()
    fun selectWechat()
    fun onConfirm()
    fun fillBalance()
    fun onSetAccount()
    fun onEditAccount()
}
