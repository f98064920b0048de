/*
 * Holds one shipment's tracking result: carrier, tracking number, logo, a numeric delivery status
 * and LogisticsInfo detail entries, with stateStr turning that status into a Chinese label on each
 * read.
 */
package com.velviren.zlb.shop.business.model

class LogisticsResult {

    /**
     *  快递公司名
     */
    val expName: String = ""

    /**
     *  物流单号
     */
    val number: String = ""

    /**
     *  logo
     */
    val logo = ""

    /**
     *  物流状态
     *  0：快递收件(揽件)
     *  1：在途中
     *  2：正在派件
     *  3：已签收
     *  4：派送失败
     *  5：疑难件
     *  6：退件签收
     */
    val deliverystatus: Int? = 0

    /**
     *  物流状态
     */
    val stateStr: String
        get() = when {
            // Only codes 0 through 6 get a label; null or any other code, such as 7, yields an
            // empty string.
            deliverystatus == 0 -> "快递收件(揽件)"
            deliverystatus == 1 -> "在途中"
            deliverystatus == 2 -> "正在派件"
            deliverystatus == 3 -> "已签收"
            deliverystatus == 4 -> "派送失败"
            deliverystatus == 5 -> "疑难件"
            deliverystatus == 6 -> "退件签收"
            else                -> ""
        }

    /**
     *  快递详情
     */
    val list: MutableList<LogisticsInfo> = mutableListOf()

}
