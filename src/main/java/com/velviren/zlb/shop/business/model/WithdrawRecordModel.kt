/*
 * Pairs an optional list of RiceRecordModel entries with a nullable total amount.
 */
package com.velviren.zlb.shop.business.model

data class WithdrawRecordModel(
    val list: List<RiceRecordModel>?,
    val totalAmount: Double?
)
