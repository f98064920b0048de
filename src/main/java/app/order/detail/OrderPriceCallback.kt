package app.order.detail

interface OrderPriceCallback {
    /**
     * Price events carry no amount or error details.
     */
    fun onPriceChanged()
    fun onPriceLoaded()
    fun onPriceError()
}
