/*
 * Converts a response body into a Gson JsonElement through an anonymous ResponseConverter
 * subclass.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.ResponseConverter
import com.google.gson.JsonElement
import okhttp3.ResponseBody

class JsonElementParser(
  private val body: ResponseBody
) {

  fun parse() = object : ResponseConverter<JsonElement>(body) {}.invoke(body)
}
