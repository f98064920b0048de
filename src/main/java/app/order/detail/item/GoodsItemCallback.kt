package app.order.detail.item

/**
 * Callback definitions for order detail selectable items.
 */
interface GoodsItemCallback {
    /**
     * Delete, shelf and edit are separate callbacks, and each is given a position.
     */
    fun delete(position: Int)
    fun offShelf(position: Int)
    fun edit(position: Int)
    fun onItemClick(position: Int)
    fun onShelf(position: Int)
}
