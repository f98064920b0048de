/*
 * Immutable triple holding a province, city and district together.
 */
package cn.zallenex.amaplib.model

data class CodeData(
    val province: String,
    val city: String,
    val district: String,
)
