/*
 * Converts the held ResponseBody into a String result through an anonymous ResponseConverter
 * subclass.
 */
package com.velviren.zlb.shop.business.merchant.common

import app.ext.ResponseConverter
import okhttp3.ResponseBody

class ParseStringBodyB(private val body: ResponseBody) {
    operator fun invoke() =

        object : ResponseConverter<String>(body) {}.invoke(body)
}
