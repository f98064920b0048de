/*
 * Fee details: a count, a remark, a service fee ratio and a string value, each empty or zero by
 * default.
 */
package com.velviren.zlb.shop.business.model

class HandlingFeeInfo {
    val loveValue: String = ""
    val count: Int? = 0
    val remark: String? = ""
    val serviceFeeRatio: Float? = 0.00f

}
