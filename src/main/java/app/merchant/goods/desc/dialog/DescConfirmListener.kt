/*
 * A single no-argument confirm callback.
 */
package app.merchant.goods.desc.dialog

interface DescConfirmListener {
    fun onConfirm()
}
