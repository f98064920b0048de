package app.order.detail.item

interface AfterSaleCallback {

    /**
     * Every action takes the position of the after-sale order; getAfterSaleType tells a refund
     * list from a return list.
     */
    fun confirmReceive(position: Int)

    fun delete(position: Int)

    fun contactUser(position: Int)

    fun getAfterSaleType(): String

    fun viewDetail(position: Int)

    fun handle(position: Int)
}
