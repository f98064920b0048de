/*
 * Holds nullable Double amounts plus a list of RiceRecordModel entries, with no logic or
 * validation of its own.
 */
package com.velviren.zlb.shop.business.model

data class ValueDetailModel(
    val exchangeFreeze: Double?,
    val marginFreeze: Double?,
    val redeemedContribution: Double?,
    val regFreeze: Double?,
    val todayContribution: Double?,
    val total: Double?,
    val userBankDetailList: List<RiceRecordModel>?
)
