/*
 * Declares eleven no-argument handlers, from onSelectAll to onUnlock; an implementer must override
 * each one.
 */
package app.merchant.goods.action

interface ActionBatchListener {
    fun onSelectAll()
    fun onUnselectAll()
    fun checkVersion()
    fun onLogout()
    fun onMarkRead()
    fun onPin()
    fun onUnpin()
    fun onGroup()
    fun onExport()
    fun onClearCache()
    fun onUnlock()
}
