/*
 * Five callbacks for sale on, off, schedule, end and reset.
 */
package app.merchant.goods.action.sale

interface SaleListener {
    fun onSaleOn()
    fun onSaleOff()
    fun onSaleSchedule()
    fun onSaleEnd()
    fun onSaleReset()
}
