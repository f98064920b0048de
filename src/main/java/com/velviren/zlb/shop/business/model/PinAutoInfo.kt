package com.velviren.zlb.shop.business.model

import java.io.Serializable

/**
 * days is kept as a String; per its note, a value of 0 means no rule.
 */
class PinAutoInfo : Serializable {
    //商品ID
    val goodsId: String = ""

    //商品规则过期时间
    val expiration: String = ""

    //距离规则过期天数 为0取不到规则
    val days: String = ""

    //是否购买过自动拼团
    val isAuth: Boolean? = false

    //是否开启自动拼团
    val isOpen: Boolean? = false

    //是否是自动拼团商品
    val isInPin: Boolean? = false

    //价格
    val price: Double? = 0.0

    //最多返现
    val rice: Double? = 0.0

    //开启后预计花费（分）
    val totalAsset: Double? = 0.0
}
