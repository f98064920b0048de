/*
 * Summarises a successful group with its type, its member, max and luck counts, and its orders.
 */
package com.velviren.zlb.shop.business.model

/**
 * 查看成功拼团详情
 */
class PinSuccessOrder {
    val typeId: String? = ""
    val typeName: String? = ""
    val member: Int? = 0
    val max: Int? = 0
    val luck: Int? = 0
    val orders: ArrayList<PinOrder> = ArrayList()
}
