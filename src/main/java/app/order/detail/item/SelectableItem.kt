package app.order.detail.item

interface SelectableItem {
    fun getKey(): String
    fun getTitle(): String
    fun isSelected(): Boolean
    /**
     * This is paired with isSelected, so implementers must store the flag themselves.
     */
    fun setSelected(isSelected: Boolean)
}
