package app.order.detail

/** Order view callback */
interface OrderViewCallback {
    /**
     * There is one callback per merchant-center entry, and none receives an argument.
     */
    fun onBack()
    fun onProfileClick()
    fun onRiceGoodsClick()
    fun onRiceOrderClick()
    fun onBatchActionClick()
    fun onPendingReturn()
    fun onReturnHandling()
    fun onWaitBatch()
    fun onReturnPending()
    fun onReturnFinished()
    fun onOrderPending()
    fun onPendingHandled()
    fun onOrderToShip()
    fun onCommentClick()
    fun onOrderCompleted()
    fun onWalletClick()
    fun onGoodsManageClick()
    fun onRefundPending()
    fun onRefundHandling()
    fun onRefundReceiving()
}
