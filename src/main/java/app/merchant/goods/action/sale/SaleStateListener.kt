/*
 * Three callbacks for the start, wait and end states.
 */
package app.merchant.goods.action.sale

interface SaleStateListener {
    fun onStateStart()
    fun onStateWait()
    fun onStateEnd()
}
