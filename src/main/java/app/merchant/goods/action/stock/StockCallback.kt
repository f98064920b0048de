/*
 * Three stock callbacks: print, sync and reset.
 */
package app.merchant.goods.action.stock

interface StockCallback {
    fun onStockPrint()
    fun onStockSync()
    fun onStockReset()
}
