/*
 * Two callbacks, one for confirming and one for waiting.
 */
package app.merchant.goods.action.sale

interface SaleConfirmListener {
    fun onConfirm()
    fun onWait()
}
