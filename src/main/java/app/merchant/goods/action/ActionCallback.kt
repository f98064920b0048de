/*
 * Two no-argument callbacks, one to confirm and one to retry.
 */
package app.merchant.goods.action

interface ActionCallback {
    fun onConfirm()
    fun onRetry()
}
