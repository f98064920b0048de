/*
 * Row with a type and left/right texts, optionally linked to an order or goods.
 */
package com.velviren.zlb.shop.business.model

class OrderDetailItem(val itemType: Int = 0, val itemLeft: String? = "", val itemRight: String? = "") {
    var order: Order? = null
    var mallOrder: MallOrder? = null
    var goods: OrderGoods? = null
}
