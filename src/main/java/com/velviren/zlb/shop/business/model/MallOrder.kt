/*
 * Holds one shop order's merchant, goods, money, recipient, shipping and timestamp data. Fields
 * default to empty strings, zero amounts and WAIT_PAY; only orderNo, goodsName and state can be
 * reassigned.
 */
package com.velviren.zlb.shop.business.model

class MallOrder {

    val gradeId: Int? = 0

    val merchantId: String = ""

    val grepName: String = ""

    val address: String = ""

    val logo: String = ""

    val merchantName: String = ""

    val createTime: String = ""

    var orderNo: String? = ""

    val goodsId: String = ""

    var goodsName: String? = ""

    val goodsImage: String = ""

    val payMoney: Double? = 0.0

    val freightMoney: Double? = 0.0

    val goodsMoney: Double? = 0.0

    /**
     * The order starts as WAIT_PAY; each MallOrderState also carries its display text in value.
     */
    var state: MallOrderState? = MallOrderState.WAIT_PAY

    val mark: String = ""

    val takeName: String = ""

    val phone: String = ""

    val number: Int? = 0

    val userId: String = ""

    val payTime: String = ""

    val takeTime: String = ""

    val cancelTime: String = ""

    val sendTime: String = ""

    val waybillNo: String = ""

    val expressCompany: String = ""

    val handlingFee: Double? = 0.0
}
