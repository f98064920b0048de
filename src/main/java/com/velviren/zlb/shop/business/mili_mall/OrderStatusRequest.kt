/*
 * Converts an order-status response body into a Gson JsonElement with a new ResponseConverter on
 * each call.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.ResponseConverter
import com.google.gson.JsonElement
import okhttp3.ResponseBody

class OrderStatusRequest(private val responseBody: ResponseBody) {

    fun request() = object : ResponseConverter<JsonElement>(responseBody){}.invoke(responseBody)
}
