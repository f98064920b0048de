/*
 * Converts the held ResponseBody into MerchantEditGoods through an anonymous ResponseConverter
 * subclass, passing the body to it twice.
 */
package com.velviren.zlb.shop.business.merchant.common

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.MerchantEditGoods
import okhttp3.ResponseBody

class ParseMerchantEditGoods(private val body: ResponseBody) {
    operator fun invoke() =

        object : ResponseConverter<MerchantEditGoods>(body) {}.invoke(body)
}
