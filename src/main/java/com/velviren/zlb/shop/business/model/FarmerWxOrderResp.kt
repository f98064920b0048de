/*
 * Serializable wrapper exposing payInfo read-only; it starts as null.
 */
package com.velviren.zlb.shop.business.model

import com.zm.share.model.WxPayInfo
import java.io.Serializable

class FarmerWxOrderResp : Serializable {


    var payInfo: WxPayInfo? = null
        private set
}
