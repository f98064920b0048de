/*
 * Holds an agent's region and turns the JSON string array in text into a numbered list, one item
 * per line.
 */
package com.velviren.zlb.shop.business.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class AgentModel
    (
    val agentProvince: String?,
    val agentCity: String?,
    val agentCounty: String?,
    val text: String?,
) {
    val wellInfo: String
        get() {
            var s = ""
            var i = 1
            // A null text parses as an empty array and gives an empty string. For example,
            // ["a","b"] gives 1.a and then 2.b, each followed by a newline.
            Gson().fromJson<List<String>>(text ?: "[]", object : TypeToken<List<String>>() {}.type)
                .apply {
                    forEach {
                        s += "$i.$it\n"
                        i++
                    }
                }
            return s
        }
}
