/*
 * Holds withdrawal figures as nullable values: balances, totals, the fee ratio, a minimum, and the
 * ali and wx account and name strings, plus extra limit and amount fields that start at zero.
 */
package com.velviren.zlb.shop.business.model

data class WithdrawInfoModel(
    val balance: Double?,//余额
    val balanceWithdrawal: Double?,//已提申请
    val serviceFeeRatio: Double?,//手续费比例
    val totalMoney: Double?,//总金额
    val totalWithdrawal: Double?,
    val minMoney: String?,//最低
    val aliAccount: String?,
    val aliName: String?,
    val wxAccount: String?,
    val wxName: String?
) {
    /**
     * These properties sit outside the primary constructor, so the data class equals, hashCode,
     * toString and copy ignore them; each is a read-only val that starts at zero.
     */
    val fee: Double? = 0.0//手续费用
    val limit: Int? = 0//提现额度
    val max: Double? = 0.0
    val maxAmount: Double? = 0.0//最高提现金额
    val minAmount: Double? = 0.0//最低
    val alreadyWithdrawalAmountToday: Double? = 0.0
    val withdrawalAmountToday: Double? = 0.0
    val currentContribution: Double? = 0.0
    val subscriptionRatio: Double? = 0.0
}
