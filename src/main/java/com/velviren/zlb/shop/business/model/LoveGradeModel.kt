/*
 * Pairs a user's profile, love value and level with LoveGradeInfo rules.
 */
package com.velviren.zlb.shop.business.model

data class LoveGradeModel(
    val avatar: String,
    val love: Double,
    val loveRuleList: List<LoveGradeInfo>,
    val nickName: String,
    val level: Double
)
