/*
 * Lists the shop order states, each paired with its display text.
 */
package com.velviren.zlb.shop.business.model

// 商城订单状态
enum class MallOrderState(val value: String) {
    WAIT_PAY("待支付"), BE_DELIVERED("待发货"), COMPLETED("已完成"),
    CANCELLED("已取消"),BE_RECEIVED("待收货")

}
