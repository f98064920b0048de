package com.velviren.zlb.shop.business.model

/**
 * Functions: 爱心等级规则
 */
data class LoveGradeInfo(
    val dissimilarLoveValue: Double,
    val loveValue: Double,
    val remark: String,
    val ruleDes: String,
    val serviceFeeRatio: Double
)
