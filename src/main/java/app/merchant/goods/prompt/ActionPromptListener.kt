/*
 * Six no-argument callbacks for selection, confirm, account edit and setup, and withdraw-all.
 */
package app.merchant.goods.prompt

interface ActionPromptListener {
    fun onSelectAli(); fun onSelectWx(); fun onConfirm(); fun onEditAccount();
    fun onWithdrawAll(); fun onSetAccount()
}
