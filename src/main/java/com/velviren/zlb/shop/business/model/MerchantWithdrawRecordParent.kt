/*
 * Pairs a list of withdrawal records with a total withdrawal amount.
 */
package com.velviren.zlb.shop.business.model

class MerchantWithdrawRecordParent {
    var withdrawalTotalAmount: Double? = null// 总金额
    var records: List<MerchantWithdrawRecord>? = null
}
