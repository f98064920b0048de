/*
 * Receives one click, identified only by the action string passed in.
 */
package app.order.detail.goods

interface GoodsTextCallback {
    fun onActionClick(action: String)
}
