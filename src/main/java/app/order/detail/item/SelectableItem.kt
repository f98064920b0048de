package app.order.detail.item

interface SelectableItem {
    val key: String
    val title: String
    /**
     * Implementers must store the flag themselves.
     */
    var isSelected: Boolean
}
