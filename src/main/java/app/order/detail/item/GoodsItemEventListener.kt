package app.order.detail.item

/**
 * Events emitted by order detail selectable items.
 */
interface GoodsItemEventListener {
    /**
     * Click callbacks receive a list position rather than the item.
     */
    fun onDeleteOrder(position: Int)
    fun onCallPhone(position: Int)
    fun onOpenLogistics(position: Int)
    fun onOpenSendPage(position: Int)
    fun onItemClick(position: Int)
    fun onOpenCancelPage(position: Int)
    fun onSetFee(position: Int)
}
