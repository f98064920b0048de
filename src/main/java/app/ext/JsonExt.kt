/*
 * Gson JsonObject lookups that return a default instead of throwing. A missing key, or a value
 * Gson cannot convert to the requested type, yields defValue after the exception's stack trace is
 * printed.
 */
package app.ext

import com.google.gson.JsonObject

fun JsonObject.optString(key: String, defValue: String = ""): String {
    return if (has(key)) {
        try {
            // The inner return exits the function directly, so only the catch branch supplies the
            // if-expression's value.
            return get(key).asString
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    } else defValue
}

fun JsonObject.optInt(key: String, defValue: Int = 0): Int {
    return if (has(key)) {
        try {
            return get(key).asInt
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    } else defValue
}

fun JsonObject.optDouble(key: String, defValue: Double = 0.0): Double {
    return if (has(key)) {
        try {
            return get(key).asDouble
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    } else defValue
}

fun JsonObject.optBoolean(key: String, defValue: Boolean = false): Boolean {
    return if (has(key)) {
        try {
            return get(key).asBoolean
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    } else defValue
}

fun JsonObject.optJsonObj(key: String, defValue: JsonObject = JsonObject()): JsonObject {
    return if (has(key)) {
        try {
            // A JSON null or primitive under the key fails asJsonObject and falls back to
            // defValue. By default that is a fresh empty object for each call.
            return get(key).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    } else defValue
}
