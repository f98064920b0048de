/*
 * Holds a response body; invoking it passes the body to an anonymous
 * ResponseConverter<MerchantModel>, which is built with it and then called.
 */
package com.velviren.zlb.shop.business.home.fragment

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.MerchantModel
import okhttp3.ResponseBody

private class ProfileMerchantCoroutine(val body: ResponseBody) {

    operator fun invoke() = object : ResponseConverter<MerchantModel>(body) {}(body)

}
