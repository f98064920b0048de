/*
 * Serializable goods line of an order, including after-sale refund fields. afterSaleStateStr turns
 * the after-sale state and type into a display label.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class OrderGoods : Serializable {
    //机构名称
    val grepName: String = ""
    //订单id
    val orderNo: String = ""
    //订单详情id
    val orderDetailNo: String = ""
    //商品id
    val goodsId: String = ""
    //商品图标
    val goodsImage: String = ""
    //商品标题
    val goodsName: String = ""
    //销售价
    val sellCost: Double? = 0.0
    //商品数量
    val goodsNum: Int? = 0
    //如果是售后商品传递此字段 1 退款中 4 退款完成
    val refundNum: Int? = 0
    //退款金额
    val refundMoney: Double? = 0.0
    //0：退款中，处理类型（市场专员)1：退货中，处理类型（市场专员）4：退款成功，处理类型(财务人员)10：系统主动关闭 ，处理类型(普通用户10、商家主动关闭11）11：商家不同意关闭，处理类型(商家)12：平台不同意关闭,处理类型（市场专员）
    val afterSaleState: Int? = -1
    //售后类型 0:仅退款 1：退货退款
    val afterSaleType: Int? = -1
    //是否评价0 未评价 1 已评价
    val isEvaluate: Int? = -1

    /**
     * States 0 and 4 depend on afterSaleType (1 means return plus refund, per its comment). States
     * 1 and 3 always read as returning, and 10 to 12 as closed. A null value, the -1 default or
     * any other code gives an empty string.
     */
    fun afterSaleStateStr(): String {

        return when (this.afterSaleState) {
            0 -> if (this.afterSaleType == 1) "退货中" else "退款中"
            1 -> "退货中"
            3 -> "退货中"
            4 -> if (this.afterSaleType == 1) "已退货" else "已退款"
            10, 11, 12 -> "已关闭"
            else -> ""
        }
    }

}
