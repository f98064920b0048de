/*
 * Converts the wrapped ResponseBody through an anonymous ResponseConverter subclass built over it.
 */
package app.merchant.goods

import app.ext.ResponseConverter
import okhttp3.ResponseBody

class BodyConsumerAlt(private val body: ResponseBody) {
    operator fun invoke() = object : ResponseConverter<Any?>(body) {}.invoke(body)
}
