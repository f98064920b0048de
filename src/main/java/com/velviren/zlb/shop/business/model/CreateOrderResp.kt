/*
 * Created-order result holding number, amounts, time and user; the amounts are nullable but
 * default to zero.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class CreateOrderResp(
    val orderNo: String = "",
    val goodsMoney: Double? = 0.0,
    val payMoney: Double? = 0.0,
    val createTime: String = "",
    val userId: String = ""
) : Serializable
