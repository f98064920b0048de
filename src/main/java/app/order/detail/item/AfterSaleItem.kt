package app.order.detail.item

import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder

class AfterSaleItem(private val afterSaleId: Int, private val afterSaleType: Int) {

    var afterSaleOrder: MerchantAfterSaleOrder? = null

    fun getId(): Int {
        return afterSaleId
    }

    fun getType(): Int {
        return afterSaleType
    }

    fun getStateApp(): String {
        // This returns an empty string while afterSaleOrder is still null, so callers never
        // receive null.
        return afterSaleOrder?.getStateApp() ?: ""
    }
}
