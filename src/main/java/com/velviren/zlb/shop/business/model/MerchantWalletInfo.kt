/*
 * Wallet snapshot for a merchant: balance and rice grains with frozen portions, scores, and
 * withdrawal amounts.
 */
package com.velviren.zlb.shop.business.model

data class MerchantWalletInfo(
    val balance: Double?,
    val balanceFreeze: Double?,
    val contributionScore: Double?,
    val creditScore: Double?,
    val id: Int?,
    val minWithdrawalAmount: Double?,
    val riceGrains: Double?,
    val riceGrainsFreeze: Double?,
    val withdrawableAmount: Double?
)
