package app.order.detail.item

interface AfterSaleActionCallback {

    /**
     * Each action is keyed by the position of the item group in the list.
     */
    fun onDeleteItem(position: Int)

    fun onSelectItem(position: Int)

    fun onSelectAttr(position: Int)

}
