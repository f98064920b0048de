package com.velviren.zlb.shop.business.model

/**
 * By default a tip has state -2, not counted, and count 0.
 */
class OrderTip {
    //状态 0 待付款 1待发货 2待收货 3 交易完成 4售后 -1全部 -2不需要统计的
    val state: Int? = -2
    //数量 0没有
    val count: Int? = 0
    //描述
    val remark: String = ""

}
