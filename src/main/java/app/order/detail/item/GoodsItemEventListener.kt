package app.order.detail.item

/**
 * Events emitted by order detail selectable items.
 */
interface GoodsItemEventListener {
    /**
     * Click callbacks receive a list position rather than the item.
     */
    fun onClickCheck(position: Int)
    fun onClickEdit(position: Int)
    fun onClickDelete(position: Int)
    fun onClickMore(position: Int)
    fun onItemClick(position: Int)
    fun onClickShare(position: Int)
    fun onClickCopy(position: Int)
}
