/*
 * Two no-argument callbacks, onTask and onRule, declared on one line.
 */
package app.merchant.goods.action

interface ActionStatusListener {
    fun onTask(); fun onRule()
}
