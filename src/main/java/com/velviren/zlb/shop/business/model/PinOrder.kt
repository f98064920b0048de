/*
 * Models a group-buy order with nested child orders and derives display values from its raw
 * fields: a countdown, a payment label, a category name and state checks. The countdown ends min
 * minutes after createTime. The category name falls back to the shared UserCache.pinTypes list
 * when typeName is empty.
 */
package com.velviren.zlb.shop.business.model

import app.ext.parseDate as parseDateTime
import app.merchant.goods.UserCache
import java.io.Serializable

/**
 * 订单信息
 */
class PinOrder : Serializable {
    //时间
    val createTime: String? = ""
    val orderId: String? = ""
    val goodsImg: String? = ""
    val goodsId: String? = ""


    val typeName: String? = ""

    var rewardState: Int? = 0
    val goodsName: String? = ""

    //支付方式（payType）： 0：余额  1：微信  2：支付宝
    val payType: Int? = 0

    val postState: Int? = 0
    val goodsState: Int? = 0

    val luckCount: Int? = 0

    //参团成员
    val pinMembers: String? = ""

    val state: Int? = 0
    /**
     * Reads as an empty string even when the payload sets it to null.
     */
    val mark: String? = ""
        get() = field ?: ""

    //商品类别
    val typeId: String? = ""
    val min: Int? = 0
    val num: Int? = 0
    val price: Double? = .0
    val pinCount: Double? = .0

    val oldPrice: Double? = 0.0
    val receivePhone: String? = ""
    val receiveAddress: String? = ""
    val receiveName: String? = ""


    //拼团期号
    val pinNo: String? = ""

    //拼团订单
    val childOrders: ArrayList<PinOrder> = ArrayList()


    val nowCount: Long? = 0L

    var selected = false

    // 结束时间 = 创建时间 + min 分钟
    private fun transEndTime(): Long {
        // If createTime is null or parseDateTime yields null, the start time is 0 ms. A null min
        // adds nothing, and min 30 adds 30*60*1000 = 1,800,000 ms.
        return (createTime?.parseDateTime()?.millis ?: 0L) + (min ?: 0) * 60 * 1000
    }

    fun showTime(): String {
        // The remaining time is counted in whole seconds and clamped at zero, so an expired order
        // shows 00:00:00.
        var time = (transEndTime() - System.currentTimeMillis()) / 1000
        if (time < 0) {
            time = 0
        }
        // For example, 3,725 seconds left gives hours 3725/3600 = 1, minutes 62%60 = 2 and seconds
        // 5, shown as 01:02:05.
        return String.format(
            "%02d:%02d:%02d",
            time / 60 / 60,
            time / 60 % 60,
            time % 60
        )
    }

    fun getPayTypeStr(): String {
        return when (payType) {
            0 -> "余额"
            1 -> "微信"
            2 -> "支付宝"
            else -> ""
        }
    }

    val typeNameStr: String
        get() {
            // A non-empty typeName wins. Otherwise the first cached type whose id equals typeId
            // supplies the name, and no match gives an empty string.
            return if (!typeName.isNullOrEmpty()) {
                typeName
            } else {
                UserCache.pinTypes.firstOrNull { it.id == typeId }?.let {
                    it.name
                } ?: ""
            }
        }

    /**
     * The checks use these state codes: 1 is in progress, 2 is failed and 3 is success. Any other
     * value, including null, makes all three checks false.
     */
    fun isInProgress(): Boolean {
        return state == 1
    }

    fun isSuccess(): Boolean {
        return state == 3
    }

    fun isFailed(): Boolean {
        return state == 2
    }

}
