/*
 * One winner entry: draw name, nickname, period and prize name, all nullable.
 */
package com.velviren.zlb.shop.business.model

data class LuckPersonModel (
    val drawName: String?, //抽奖名称
    val nickname: String?, //用户昵称
    val period: Int?,
    val priceName: String? //商品名称
)
