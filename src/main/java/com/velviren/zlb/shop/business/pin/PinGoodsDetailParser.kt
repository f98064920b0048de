/*
 * Converts a response body into a PinGoodsDetail model through an anonymous ResponseConverter
 * subclass.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.PinGoodsDetail
import okhttp3.ResponseBody

class PinGoodsDetailParser(
  private val body: ResponseBody
) {

  fun parse() = object : ResponseConverter<PinGoodsDetail>(body) {}.invoke(body)
}
