/*
 * Pairs a refresh callback with a confirm callback; an implementer overrides both.
 */
package app.merchant.goods.action

interface ActionRefreshListener {
    fun onRefresh()
    fun onConfirm()
}
