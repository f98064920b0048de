/*
 * Four stock callbacks: in, out, check and lock.
 */
package app.merchant.goods.action.stock

// 库存监听
interface StockListener {
    fun onStockIn()
    fun onStockOut()
    fun onStockCheck()
    fun onStockLock()
}
