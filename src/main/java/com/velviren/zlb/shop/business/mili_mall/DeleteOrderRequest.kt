/*
 * Turns a delete-order response body into a Gson JsonElement through a new ResponseConverter.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.ResponseConverter
import com.google.gson.JsonElement
import okhttp3.ResponseBody

/**
 * 删除订单请求
 */
class DeleteOrderRequest(private val body: ResponseBody) {

    fun request() = object : ResponseConverter<JsonElement>(body) {}.invoke(body)
}
