/*
 * Payment request pairing an order number with a trade password; toMap returns both under keys
 * matching the property names.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class FarmerOrderPayReq(
    val orderNo: String = "",
    val tradePwd: String = "",
) : Serializable {

    fun toMap(): MutableMap<String, Any> {
        return mutableMapOf(
            "orderNo" to orderNo,
            "tradePwd" to tradePwd,
        )
    }

}
