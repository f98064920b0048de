/*
 * Converts an OkHttp response body to a Gson JsonElement by invoking a ResponseConverter typed for
 * it.
 */
package com.velviren.zlb.shop.business.cart.fragment

import app.ext.ResponseConverter
import com.google.gson.JsonElement
import okhttp3.ResponseBody

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun ShopCartFragmentJsonLoaderA(body: ResponseBody) =
    object : ResponseConverter<JsonElement>(body) {}.invoke(body)
