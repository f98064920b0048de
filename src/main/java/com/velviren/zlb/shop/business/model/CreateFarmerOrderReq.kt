/*
 * Carries a package id and delivery details for creating an order; toMap flattens them into a
 * string-keyed map.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class CreateFarmerOrderReq(
    val packageId: String = "",
    val address: String = "",
    val phone: String = "",
    val mark: String = "",
    val takeName: String = "",
) : Serializable {

    /**
     * Every call builds a new mutable map holding all five keys, even when a value is empty, so
     * callers can add entries without side effects.
     */
    fun toMap(): MutableMap<String, Any> {
        return mutableMapOf(
            //商品Id
            "packageId" to packageId,
            //收货地址
            "address" to address,
            //手机号
            "phone" to phone,
            //备注
            "mark" to mark,
            //取货人姓名
            "takeName" to takeName,
        )
    }

}
