/*
 * Holds one merchant after-sale order, either refund-only or return-and-refund, with its money,
 * goods, buyer and timestamps. getTypeApp turns orderType into a type string. getStateApp passes
 * that string, plus state with null read as 0, to getStateFromCode.
 */
package com.velviren.zlb.shop.business.model

import app.merchant.goods.getStateFromCode

/*** 商家订单售后列表***/

class MerchantAfterSaleOrder {
    fun getStateApp(): String {
        return getStateFromCode(state ?: 0, getTypeApp())
    }

    val actualRefundMoney: Double? = 0.0

    val afterOrderNo: String = ""

    val applyImage: String = ""

    var orderDetails: List<MerchantGoodsInOrder>? = null
        private set

    val applyType: String = ""

    val content: String = ""

    val createTime: String = ""

    val updateTime: String = ""

    val expressCompany: String = ""

    val goodsNum: Int? = 0

    val mallOrderNo: String = ""

    val merchantId: String = ""

    val orderDetailNo: String = ""

    //订单类型（0：仅退款，1：退货退款）
    val orderType: Int? = goodsNum

    //退款记录流水号
    val outRefundNo: String = ""

    val phone: String = ""

    //申请凭证
    val proofImage: String = ""

    val reason: String = ""

    /**
     * Initializers run in declaration order, so at construction orderType copies goodsNum,
     * refundNum copies orderType, and state copies refundNum. With the defaults, all three are 0
     * and refundMoney copies actualRefundMoney's 0.0.
     */
    val refundMoney: Double? = actualRefundMoney

    val refundNum: Int? = orderType

    //驳回理由
    val refuseRemark: String = ""

    //备注
    val remark: String = ""

    val sendTime: String = ""

    val cancelTime: String = ""

    val closeTime: String = ""

    val processingTime: String = ""

    //售后状态
    val state: Int? = refundNum

    val takeTime: String = ""

    val userAvatar: String = ""

    val userId: String = ""

    val userNickname: String = ""

    val userPhone: String = ""

    val userShowId: String = ""

    val waitSendTime: String = ""

    val waybillNo: String = ""

    fun getTypeApp(): String {
        // Only an orderType of exactly 0 gives "refund"; null, 1 or any other value gives
        // "return".
        return if (orderType == null || orderType != 0) "return" else "refund"
    }
}
