/*
 * Serializable product record in which id is the only constructor parameter, so the generated
 * equals, hashCode, toString and copy use id alone and ignore every body property.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

/**
 * For example, two Goods with the same id compare equal even when their prices differ.
 */
data class Goods(
    val id: String? = ""
) : Serializable {
    var goodsId: String? = null
        private set
    val buyCount: Int? = 0
    val goodsImage: String = ""
    val goodsName: String = ""
    val classifyIdOne: String = ""
    val classifyIdTwo: String = ""
    val collectCount: Int? = 0
    val commissionRate: Float? = 0.0f
    val freight: Float? = 0.0f
    val price: Float? = 0.0f
    val createTime: String = ""
    val updateTime: String = ""
    val merchantId: String = ""
    val isRecommend: Int? = 0
    val lookCount: Int? = 0
    val state: Int? = 0
}
