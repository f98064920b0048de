/*
 * Holds nullable fee data: an id, a count, a remark and a fee ratio.
 */
package com.velviren.zlb.shop.business.model

data class WithdrawFeeModel(
    val count: Int?,
    val id: Int?,
    val remark: String?,
    val serviceFeeRatio: Double?
)
