package app.order.detail

interface OrderPriceCallback {
    /**
     * The wallet screen's clicks carry no arguments.
     */
    fun onWithdraw()
    fun onWalletRecord()
    fun onWithdrawRecord()
}
