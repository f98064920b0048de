/*
 * Goods order request tied to an address id with an optional inviter; payMoney is set after
 * construction and is not included by toMap.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class CreatePinOrderReq(
    val goodsId: String,
    val addressId: String,
    val buyTime: Boolean = false,
    val mark: String = "",
    val inviterId: String? = "",
) : Serializable {

    //支付金额
    var payMoney: Double? = 0.0

    /**
     * Always puts goodsId, addressId, buyTime and mark; for example, inviterId "u1" adds a fifth
     * key, while null or "" leaves four.
     */
    fun toMap(): MutableMap<String, Any> {
        var map = mutableMapOf<String, Any>(
            //商品Id
            "goodsId" to goodsId,
            //收货地址
            "addressId" to addressId,
            //是否是邀请
            "buyTime" to buyTime,
            //备注
            "mark" to mark,
        )
        //邀请人userId
        if (!inviterId.isNullOrEmpty()) {
            map["inviterId"] = inviterId.toString()
        }
        return map

    }

}
