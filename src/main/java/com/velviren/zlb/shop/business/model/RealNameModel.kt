/*
 * Returns a real-name check result with the payment order number, a pass flag and payment data.
 */
package com.velviren.zlb.shop.business.model

import com.zm.share.model.WxPayInfo

data class RealNameModel(
    //支付单号
    val orderNo: String?,
    //是否通过实名认证
    val pass: Boolean?,
    val sign: WxPayInfo?,
    val payInfo: String?
)
