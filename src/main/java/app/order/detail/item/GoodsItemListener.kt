/*
 * Goods list row actions; each one receives only the row's position.
 */
package app.order.detail.item

interface GoodsItemListener {
    fun onEdit(position: Int)
    fun onDelete(position: Int)
    fun onCommissionSetting(position: Int)
    fun onPutOnShelf(position: Int)
    fun onItemClick(position: Int)
    fun onTakeOffShelf(position: Int)
}
