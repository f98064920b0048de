package com.velviren.zlb.shop.business.model

/**
 * Fields are mutable and nullable, so a value starting at 0.0 or "" can become null.
 */
class MerchantWalletRecord {
    var amount: Double? = 0.0// 交易金额
    var associationNo: String? = ""// 关联编号
    var createTime: String? = ""// 收支时间
    var doneType: String? = ""// 收支类型
    var mallOderNo: String? = ""// 商城订单号
}
