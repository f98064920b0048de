/*
 * Callbacks for the start of a refresh and for a confirm.
 */
package app.merchant.goods.action.refresh

interface RefreshListener {
    fun onRefreshStart();
    fun onConfirm()
}
