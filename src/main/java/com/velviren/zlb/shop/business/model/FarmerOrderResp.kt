/*
 * Order payment result; rice and riceGrains initialize from money in declaration order, so each
 * starts at zero.
 */
package com.velviren.zlb.shop.business.model

class FarmerOrderResp {

    //实际支付金额
    val money: Double? = 0.0

    //单号
    val orderNo: String = ""

    //稻米
    val rice: Double? = money

    //稻谷
    val riceGrains: Double? = rice

}
