/*
 * Converts the held ResponseBody into MerchantRiceGoods through an anonymous ResponseConverter
 * subclass, passing the body to it twice.
 */
package com.velviren.zlb.shop.business.merchant.common

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.MerchantRiceGoods
import okhttp3.ResponseBody

class ParseMerchantRiceGoods(private val body: ResponseBody) {
    operator fun invoke() =

        object : ResponseConverter<MerchantRiceGoods>(body) {}.invoke(body)
}
