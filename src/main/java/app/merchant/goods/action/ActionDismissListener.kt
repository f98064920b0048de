/*
 * Despite its name, it declares only one callback, onConfirm.
 */
package app.merchant.goods.action

interface ActionDismissListener {
    fun onConfirm()
}
