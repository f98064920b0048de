/*
 * Holds one after-sale order and turns its numeric state and applyType into Chinese status labels.
 * stateStr gives a short label. stateStr2 adds a stage name from stateArr while the order is in
 * progress, and it marks state 10 as cancelled by the user.
 */
package com.velviren.zlb.shop.business.model

class AfterSaleOrder {
    var afterOrderNo: String? = ""
    var createTime: String? = ""
    val goodsImage: String = ""
    val goodsName: String = ""
    val goodsNum: String = ""
    val grepName: String = ""
    val merchantGradeId: Int? = 0
    val logo: String = ""
    var state: Int? = 0
        set(value) {
            field = value
        }
    val merchantName: String = ""
    val refuseRemark: String = ""
    val reason: String = ""
    val skuId: String = ""
    val specGrep: String = ""
    val merchantId: String = ""

    //订单类型
    val orderType: Int? = 0

    //申请售后状态
    val isAfterSale: Int? = 0

    //退款金额
    val refundMoney: Double? = 0.0

    //退货数量
    val refundNum: Int? = 0

    //1为退货，其余为退款
    var applyType: Int? = 0


    //售后状态：0、1、3 处理中，4 完成，其余为关闭
    val stateStr: String
        get() {
            return when (state) {
                0, 1, 3 -> {
                    // Any applyType other than 1, including null, counts as a refund.
                    if (applyType != 1) {
                        "退款中"
                    } else {
                        "退货中"
                    }
                }
                4 -> if (applyType != 1) "退款成功" else "退货成功"
                else -> "售后关闭"
            }
        }


    val stateStr2: String
        get() {
            return when (state) {
                0, 1, 3 -> {
                    //超出描述数组时取最后一项
                    val index = if ((state ?: 0) >= stateArr.size) 2 else state ?: 0
                    if (applyType != 1) "退款中-${stateArr[index]}" else "退货中-${stateArr[index]}"
                }
                4 -> if (applyType != 1) "退款成功" else "退货成功"
                else -> if (state == 10) "售后关闭-用户已撤销" else "售后关闭"
            }
        }

    /**
     * Stage labels for indexes 0 to 2.
     */
    private val stateArr = arrayOf("待审核", "待用户发货", "待平台收货")


}
