/*
 * Holds Alipay payment parameters, which outside code can read but only this class can set.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class FarmerAliOrderResp : Serializable {

    //支付宝支付参数
    var payInfo: String? = null
        private set

}
