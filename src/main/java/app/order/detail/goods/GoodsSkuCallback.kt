package app.order.detail.goods

interface GoodsSkuCallback {

    /**
     * No SKU data is passed, so implementers track the current SKU themselves.
     */
    fun onAddSku()
    fun onRemoveSku()

    fun onSkuSelected()
    fun onSkuReset()
    fun onConfirm()

    fun onSkuChanged()

}
