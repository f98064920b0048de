/*
 * Logistics response with a status code that defaults to -1 and a nullable result.
 */
package com.velviren.zlb.shop.business.model

class LogisticsResp {
    val status: Int? = -1
    val result: LogisticsResult? = null
}
