/*
 * Counts of orders awaiting payment, receipt and shipment.
 */
package com.velviren.zlb.shop.business.model

data class OrderUnreadModel(
    val waitPay: Int,
    val waitReceipt: Int,
    val waitShip: Int,
)
