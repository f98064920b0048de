/*
 * Suspends while an anonymous ResponseConverter subclass turns the OkHttp body into a MallOrder.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.MallOrder
import okhttp3.ResponseBody

suspend fun parseMallOrder(body: ResponseBody) = object : ResponseConverter<MallOrder>(body) {}.invoke(body)
