/*
 * Serializable group-buy goods with an original price and a group price.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class PinGoods : Serializable {
    //商品id
    val id: String = ""

    //商品名
    val name: String = ""

    //商品图片
    val img: String = ""

    //拼团人数
    val count: Int? = 0

    //有效时间
    val nowCount: Long? = 0

    //本人团数
    val areaSuccessCount: Int? = 0

    //原价
    val originPrice: Double? = 0.0

    //拼团价
    val price: Double? = 0.0

    /**
     * Null prices count as 0.0, so an origin of 99.0 with a null price gives 99.0.
     */
    fun getDownPrice(): Double? {
        return (this.originPrice ?: 0.0) - (this.price ?: 0.0)
    }

    /**
     * A null count prints as "null人团".
     */
    fun getPeopleCount(): String {
        return "${this.count}人团"
    }
}
