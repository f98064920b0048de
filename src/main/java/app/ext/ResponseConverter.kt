/*
 * Parses a response body with Gson into ZMResponse<T>, where T is read at runtime from the type
 * argument a subclass passes, for example object : ResponseConverter<User>() {}. The type is
 * resolved once per instance and combined with the ZMResponse raw type on each invoke.
 */
package app.ext

import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import okhttp3.ResponseBody
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class ResponseConverter<T>(body: ResponseBody? = null) : (ResponseBody) -> ZMResponse<T> {
    class ZMResponseTypeToken : TypeToken<ZMResponse<*>>()

    private val gsonLazy = lazy(GsonProvider)
    private val responseType = resolveResponseType(javaClass)

    // 解析子类声明的泛型实参类型
    fun resolveResponseType(c: Class<*>): Type? {
        val superclass = c.genericSuperclass
        /**
         * A subclass that extends this class without a type argument has a plain Class as its
         * superclass, so no type is resolved and null is returned.
         */
        if (superclass is Class<*>) {
            return null
        }
        return `$Gson$Types`.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
    }

    object GsonProvider : () -> Gson {
        override fun invoke(): Gson {
            return Gson()
        }
    }

    val gson: Gson
        get() = gsonLazy.value

    override fun invoke(body: ResponseBody): ZMResponse<T> {
        // Builds the type ZMResponse<responseType> from the token's raw class, because a generic
        // type with a runtime argument cannot be written out directly.
        val parameterizedResType = TypeToken.getParameterized(ZMResponseTypeToken().rawType, responseType)
        return gson.fromJson(body.charStream(), parameterizedResType.type)
    }
}
