/*
 * Suspends while an anonymous ResponseConverter subclass converts the body into a Gson
 * JsonElement.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.ResponseConverter
import com.google.gson.JsonElement
import okhttp3.ResponseBody

suspend fun parseJson(body: ResponseBody) = object : ResponseConverter<JsonElement>(body) {}.invoke(body)
