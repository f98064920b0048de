/*
 * A single no-argument callback for a confirm event.
 */
package app.merchant.goods.action

interface ActionConfirmListener {
    fun onConfirm()
}
