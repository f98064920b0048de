package app.merchant.goods.action

/**
 * There are no default bodies, so implementers must override all eleven batch actions.
 */
interface ActionBatchListener {
    fun onSelectAll()
    fun onUnselectAll()
    fun onInvert()
    fun onMarkUnread()
    fun onMarkRead()
    fun onPin()
    fun onUnpin()
    fun onGroup()
    fun onExport()
    fun onLock()
    fun onUnlock()
}
