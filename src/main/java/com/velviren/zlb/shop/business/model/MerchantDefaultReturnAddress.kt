package com.velviren.zlb.shop.business.model

/*** 商家默认退货地址***/
class MerchantDefaultReturnAddress {
    //地址
    var address: String? = ""

    //区域
    var area: String? = ""

    /*
    * 联系人手机号*/
    var phone: String? = ""

    //联系人
    var takeName: String? = ""
}
