/*
 * A suspend function that converts the held ResponseBody into a ZMResponse<PinAutoInfo> via
 * ResponseConverter.
 */
package com.velviren.zlb.shop.business.pin

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.PinAutoInfo
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

class PinAutoInfoLoader(private val body: ResponseBody) : suspend (CoroutineScope) -> ZMResponse<PinAutoInfo> {
    override suspend fun invoke(scope: CoroutineScope): ZMResponse<PinAutoInfo> {
        // The body goes to both the constructor and the invocation; the anonymous subclass fixes
        // PinAutoInfo in its supertype.
        return object : ResponseConverter<PinAutoInfo>(body) {}(body)
    }
}
