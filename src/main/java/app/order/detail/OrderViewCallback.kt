package app.order.detail

/** Order view callback */
interface OrderViewCallback {
    /**
     * There is one callback per detail-screen action, and none receives the order or a position.
     */
    fun onBack()
    fun onShare()
    fun onRate()
    fun onInvoice()
    fun onDetail()
    fun onCopyOrderNo()
    fun onCancelOrder()
    fun onPayOrder()
    fun onShipOrder()
    fun onConfirmReceipt()
    fun onRefund()
    fun onDelete()
    fun onEvaluate()
    fun onContactBuyer()
    fun onPrint()
    fun onRemind()
    fun onExpand()
    fun onCollapse()
    fun onSplit()
    fun onMerge()
}
