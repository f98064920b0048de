/*
 * Seven no-argument callbacks that mix stock, account, confirm and fee handlers.
 */
package app.merchant.goods.action.stock

interface StockFullListener {
    fun onStockAdd(); fun onEditAccount(); fun onConfirm()
    fun onStockTake(); fun onStockView(); fun onSetAccount(); fun onFee()
}
