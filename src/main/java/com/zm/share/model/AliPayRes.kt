/*
 * Data holder carrying one non-null payInfo string for an Alipay payment.
 */
package com.zm.share.model

data class AliPayRes(
        val payInfo: String
)
