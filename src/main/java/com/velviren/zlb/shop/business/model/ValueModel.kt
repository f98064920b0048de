/*
 * Holds nullable Double account figures and an Int exchange flag, with one check that decides from
 * that flag whether the account is blocked.
 */
package com.velviren.zlb.shop.business.model

/**
 * 贡献值账户
 */
data class ValueModel(
    val balance: Double?,
    val balanceFreeze: Double?,
    val bonusShares: Double?,
    val active: Double?,
    val contributionScore: Double?,
    val convertibleContributionScore: Double?,
    val creditScore: Double?,
    val riceGrains: Double?,
    val riceGrainsFreeze: Double?,
    val exchangeContributionScore: Double?,
    val todayContributionScore: Double?,
    val totalContributionScore: Double?,
    val isExchange: Int?,
    val dividendStockRatio: Double?,
    val contributionRatio: Double?
){ // Blocked unless exchange is enabled (isExchange == 1)
    fun isBlock(): Boolean {
    // A null flag counts as blocked, so null, 0 or 2 all return true and only 1 returns false.
    return isExchange ==null|| isExchange !=1
} }
