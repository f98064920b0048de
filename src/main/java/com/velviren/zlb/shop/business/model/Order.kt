/*
 * Serializable order record in which the state code drives two derived strings. stateStr maps the
 * code to a display label. timeStr formats the remaining payment countdown, and only for unpaid
 * orders.
 */
package com.velviren.zlb.shop.business.model

import app.ext.parseDate as toDateTime
import java.io.Serializable
import java.util.ArrayList

class Order : Serializable {
    //订单号
    var orderMainNo: String = ""

    //订单id
    var orderNo: String = ""

    //创建时间
    var createTime: String = ""

    //机构名称
    val grepName: String = ""

    //0 未支付 1 已支付 2已发货 3已收货，4 交易完成 10 超时关闭 11 用户自己关闭
    var state: Int? = 0

    //收货人
    val takeName: String = ""

    //地址
    val address: String = ""

    val userId: String = ""

    //手机
    val phone: String = ""

    //商家Id
    val merchantId: String = ""

    //商家等级id
    val merchantGradeId: Int? = 0

    //商家等级
    val gradeName: String = ""

    //商家log
    val logo: String = ""

    //商家名字
    val merchantName: String = ""

    //备注
    val mark: String = ""

    //支付截止时间
    val payOutTime: String = ""

    //支付时间
    val payTime: String = ""

    //发货时间
    val sendTime: String = ""

    //收货时间
    val takeTime: String = ""

    //取消时间
    val cancelTime: String = ""

    //商品数量
    val number: Int? = 0

    //是否有售后 0 没售后 1 有售后
    val isAfterSale: Int? = 0

    //支付金额
    val payMoney: Double? = 0.0

    //商品金额
    val goodsMoney: Double? = 0.0
    val freightMoney: Double? = 0.0

    //商品列表
    val detailList : List<OrderGoods> = ArrayList()
    /**
     * Codes 1 and 2 share one label, as do 10 and 11; a null or unknown state gives an empty
     * string.
     */
    val stateStr: String
        get() {
            return when (state) {
                0 -> "待付款"
                1, 2 -> "待发货"
                3 -> "待收货"
                4 -> "交易完成"
                10, 11 -> "交易关闭"
                else -> ""
            }
        }
    val timeStr: String
        get() {
            val endTime = state
            // Only state 0 (unpaid, per the field comment) shows a countdown; a null or any other
            // state returns an empty string.
            if (endTime == null || endTime != 0)
                return ""

            // A deadline that cannot be parsed becomes 0 millis, so the difference below goes
            // negative and yields all zeros.
            var timeData = payOutTime.toDateTime()?.millis ?: 0L
            timeData =
                (timeData - System.currentTimeMillis()) / 1000
            // A deadline that has passed shows zeros rather than negative values.
            if (timeData < 0)
                return String().plus("00").plus("小时").plus("00").plus("分").plus("00").plus("秒")
            val time = timeData
            // Hours are not capped at 24: for example, 90061 seconds prints 25小时01分01秒.
            return String().plus(String.format("%02d", (time / 60 / 60))).plus("小时").plus(
                String.format(
                    "%02d", (time / 60 % 60)
                )
            ).plus("分").plus(String.format("%02d", time % 60)).plus("秒")
        }
}
