/*
 * Pairs an order id and a goods id with their order and goods models, both null until assigned.
 */
package app.order.detail.item

import com.velviren.zlb.shop.business.model.MerchantGoodsInOrder
import com.velviren.zlb.shop.business.model.MerchantOrder

class GoodsOrderItem(val orderId: Int, val goodsId: Int) {

    var order: MerchantOrder? = null
    var goodsInOrder: MerchantGoodsInOrder? = null

}
