/*
 * Six no-argument handlers, one for each menu action from edit to share.
 */
package app.merchant.goods.action

interface ActionMenuListener {
    fun onEdit()
    fun onCopy()
    fun onSort()
    fun onMove()
    fun onHide()
    fun onShare()
}
