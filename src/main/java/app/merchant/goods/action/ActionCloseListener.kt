/*
 * A single no-argument callback for a close event.
 */
package app.merchant.goods.action

interface ActionCloseListener {
    fun onClose()
}
