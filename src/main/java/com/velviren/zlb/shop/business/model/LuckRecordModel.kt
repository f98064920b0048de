package com.velviren.zlb.shop.business.model

/*** 获奖记录 ***/
data class LuckRecordModel(

    val luckUserId: String?,

    val nickname: String?,

    /*开奖时间*/
    val openTime: String?,

    /*期号*/
    val period: Int?,

    /*奖品图*/
    val priceImg: String?,

    /*奖品name*/
    val priceName: String?
)
