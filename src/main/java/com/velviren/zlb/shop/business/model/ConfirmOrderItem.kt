/*
 * Groups one merchant's confirmed goods with money, count, freight and remark; the goods list
 * reference is fixed, so callers fill it in place.
 */
package com.velviren.zlb.shop.business.model

import java.util.ArrayList

class ConfirmOrderItem {

    var merchantId: String = ""
    var merchantGradeId: String = ""
    var merchantName: String = ""
    var logo: String = ""
    var money: Double = 0.0
    var number: Int = 0
    var remark: String? = null
    var freight: Double? = 0.0

    val goods = ArrayList<ConfirmGoodsItem>()

}
