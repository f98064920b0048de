/*
 * A single callback signalling that an item was deleted.
 */
package app.merchant.goods.action.delete

interface DeleteCallback {
    fun onDeleted()
}
