package com.velviren.zlb.shop.business.model

//余额：balance
//可提现总额：todayEstimate  is 今日预估
//拼团奖励：pinReward
//回购总额：payBack
//提现总额：withdrawTotal
class PinWalletResp {
    /**
     * Every amount is nullable, so callers must handle null besides the 0.0 default.
     */
    val balance: Double? = .0
    val payBack: Double? = .0
    val pinReward: Double? = .0
    val todayEstimate: Double? = .0
    val withdrawTotal: Double? = .0
}
