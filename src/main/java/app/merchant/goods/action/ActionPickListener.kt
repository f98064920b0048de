/*
 * Two callbacks, one for a pick and one for clearing it.
 */
package app.merchant.goods.action

interface ActionPickListener {
    fun onPick()
    fun onClear()
}
