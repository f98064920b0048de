/*
 * Callbacks for an event firing and for a confirmation.
 */
package app.merchant.goods.action.sale

interface SaleEventListener {
    fun onEventFire()
    fun onConfirm()
}
