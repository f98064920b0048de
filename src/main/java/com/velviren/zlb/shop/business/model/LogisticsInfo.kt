/*
 * One logistics tracking entry made of a time string and a status string.
 */
package com.velviren.zlb.shop.business.model

class LogisticsInfo {
    val time: String = ""
    val status: String = ""
}
