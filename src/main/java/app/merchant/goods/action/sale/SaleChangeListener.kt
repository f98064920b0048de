/*
 * Two no-argument callbacks, onChange and onUpdate.
 */
package app.merchant.goods.action.sale

interface SaleChangeListener {
    fun onChange()
    fun onUpdate()
}
