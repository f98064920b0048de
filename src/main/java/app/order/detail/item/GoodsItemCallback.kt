package app.order.detail.item

/**
 * Callback definitions for order detail selectable items.
 */
interface GoodsItemCallback {
    /**
     * Select, deselect and check are separate callbacks, and each is given a position.
     */
    fun onSelect(position: Int)
    fun onDeselect(position: Int)
    fun onLongClick(position: Int)
    fun onItemClick(position: Int)
    fun onCheck(position: Int)
}
