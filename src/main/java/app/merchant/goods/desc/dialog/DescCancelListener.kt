/*
 * Declares one callback, onAddRiceGoods, rather than a cancel method.
 */
package app.merchant.goods.desc.dialog

interface DescCancelListener {
    fun onAddRiceGoods()
}
