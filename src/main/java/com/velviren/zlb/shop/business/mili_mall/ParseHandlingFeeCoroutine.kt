/*
 * Suspends while an anonymous ResponseConverter subclass turns the OkHttp body into a List of
 * HandlingFeeInfo.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.HandlingFeeInfo
import okhttp3.ResponseBody

suspend fun parseHandlingFee(body: ResponseBody) = object : ResponseConverter<List<HandlingFeeInfo>>(body) {}.invoke(body)
