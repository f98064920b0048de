/*
 * Carries the result of creating a group-buy order: a check id, Alipay text, WeChat pay data, an
 * expiration, members and the goods.
 */
package com.velviren.zlb.shop.business.model

import com.zm.share.model.WxPayRes
import java.io.Serializable

/**
 * 创建订单
 */
class PinOrderResp : Serializable {

    val checkId: String? = ""
    /**
     * These fields have private setters, so callers read the payment data but never assign it.
     */
    var aliInfo: String? = null
        private set
    var wxInfo: WxPayRes? = null
        private set
    var expiration: String? = null
        private set
    var members: String? = null
        private set
    var goods: PinGoods? = null
        private set
}
