package com.velviren.zlb.shop.business.model

/**
 *  Functions: 奖品列表
 */
data class LuckModel(
    val id: String,
    val adUrl: String?,
    val avatars: String?,
    val count: Int?,
    val isJoin: Boolean?,
    val joinCount: Int?,
    val luckCount: Int?,
    val luckName: String?,
    val period: Int?,
    val periodId: String?,
    val priceId: String?,
    val priceImg: String?,
    val priceName: String?,
    val state: Int,

    ) {


}
