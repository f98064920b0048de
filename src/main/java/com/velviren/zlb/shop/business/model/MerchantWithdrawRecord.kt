/*
 * One withdrawal entry: its state, amount and time, all nullable.
 */
package com.velviren.zlb.shop.business.model

class MerchantWithdrawRecord {
    var state: String? = ""// 提现状态
    var amount: Double? = 0.0// 提现金额
    var createTime: String? = ""// 记录时间
}
