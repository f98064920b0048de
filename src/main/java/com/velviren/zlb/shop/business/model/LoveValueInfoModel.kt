package com.velviren.zlb.shop.business.model

/**
 *  Functions: 爱心值消息
 */
data class LoveValueInfoModel(
    val createTime: String,
    val effectiveTime: String,
    val num: Double,
    val showId: String,
    val state: Double,
    val stateStr: String,
    val updateTime: String
)
