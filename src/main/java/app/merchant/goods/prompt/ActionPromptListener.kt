package app.merchant.goods.prompt

interface ActionPromptListener {
    fun onShow(); fun onHide(); fun onConfirm(); fun onTextChange();
    fun onTextClear(); fun onTextSubmit()
}
