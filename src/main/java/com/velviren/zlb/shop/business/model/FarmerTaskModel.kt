/*
 * Task-progress record whose flags are nullable strings; only completeFrequency is non-null.
 */
package com.velviren.zlb.shop.business.model

data class FarmerTaskModel(
    val completeFrequency: Int,
    val isBuyBag: String?,
    val isTodayBag: String?,
    val totalFrequency: Int?,
    val isComplete: String?,
    val rewardAmount: Double?,
    val isTodayReceiveAward: String?
)
