/*
 * Wraps a response body in an anonymous ResponseConverter and invokes it on that body, giving a
 * ZMResponse of JsonElement.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.ResponseConverter
import com.google.gson.JsonElement
import com.velviren.core.network.ZMResponse
import okhttp3.ResponseBody

class PinUserResponseReader(
    private val body: ResponseBody
) {
    fun read(): ZMResponse<JsonElement> {
        return object : ResponseConverter<JsonElement>(body) {}.invoke(body)
    }
}
