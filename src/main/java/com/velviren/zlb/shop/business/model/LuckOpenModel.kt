package com.velviren.zlb.shop.business.model

/**
 * A plain class, not a data class, so equality compares references.
 */
class LuckOpenModel (
    val luckUserId: String?, //中奖用户id
    val luckUserName: String?, //中奖用户名称
    val openTime: String?, //开奖时间
    val period: Int?, //期数
    val priceName: String?, //商品名称
    val yourId: String?
)
