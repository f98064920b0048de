/*
 * A single no-argument confirmation callback.
 */
package app.merchant.goods.action

interface ConfirmCallback {
    fun onConfirm()
}
