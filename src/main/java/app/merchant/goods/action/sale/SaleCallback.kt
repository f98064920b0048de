/*
 * Two no-argument callbacks, onOpen and onUpdate.
 */
package app.merchant.goods.action.sale

interface SaleCallback {
    fun onOpen()
    fun onUpdate()
}
