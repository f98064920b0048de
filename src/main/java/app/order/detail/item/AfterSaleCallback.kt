package app.order.detail.item

interface AfterSaleCallback {

    /**
     * Revoke, refuse and agree take an after-sale id, while submit and cancel take
     * merchantGoodsInOrderId.
     */
    fun onRevoke(afterSaleId: Int)

    fun onRefuse(afterSaleId: Int)

    fun onAgree(afterSaleId: Int)

    fun getStatusText(): String

    fun onSubmitAfterSale(merchantGoodsInOrderId: Int)

    fun onCancelAfterSale(merchantGoodsInOrderId: Int)
}
