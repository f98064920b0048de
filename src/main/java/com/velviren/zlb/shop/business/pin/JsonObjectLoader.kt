/*
 * A suspend function that converts the held ResponseBody into a ZMResponse<JsonObject> via
 * ResponseConverter.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.ResponseConverter
import com.google.gson.JsonObject
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

class JsonObjectLoader(private val body: ResponseBody) : suspend (CoroutineScope) -> ZMResponse<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): ZMResponse<JsonObject> {
        // The object expression yields a concrete subclass with JsonObject fixed as the type
        // argument in its supertype.
        return object : ResponseConverter<JsonObject>(body) {}(body)
    }
}
