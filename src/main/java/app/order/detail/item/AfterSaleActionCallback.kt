package app.order.detail.item

interface AfterSaleActionCallback {

    /**
     * Each action is keyed by merchantGoodsInOrderId rather than by an after-sale id.
     */
    fun onRefund(merchantGoodsInOrderId: Int)

    fun onReturnGoods(merchantGoodsInOrderId: Int)

    fun onExchange(merchantGoodsInOrderId: Int)

}
