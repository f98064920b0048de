/*
 * Converts a response body into a list of ShopCartInfo through an anonymous ResponseConverter
 * typed with that list.
 */
package com.velviren.zlb.shop.business.cart.fragment

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.ShopCartInfo
import okhttp3.ResponseBody

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun ShopCartNewInfoListLoader(body: ResponseBody) =
    object : ResponseConverter<List<ShopCartInfo>>(body) {}.invoke(body)
