/*
 * Wraps an after-sale order for a list row: getId returns the given position, and getStateApp
 * returns "" until an order is set.
 */
package app.order.detail.item

import com.velviren.zlb.shop.business.model.MerchantAfterSaleOrder

class AfterSaleItem(private val position: Int, private val itemType: Int) {

    var afterSaleOrder: MerchantAfterSaleOrder? = null

    fun getId(): Int {
        return position
    }

    fun getType(): Int {
        return itemType
    }

    fun getStateApp(): String {
        return afterSaleOrder?.getStateApp() ?: ""
    }
}
