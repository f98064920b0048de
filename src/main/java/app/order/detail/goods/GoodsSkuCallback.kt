/*
 * Six argument-free click handlers for goods SKU editing.
 */
package app.order.detail.goods

interface GoodsSkuCallback {

    fun toggleSingleSku()
    fun onClassA()

    fun onClassB()
    fun onEditDes()
    fun onConfirm()

    fun onSpecClick()

}
