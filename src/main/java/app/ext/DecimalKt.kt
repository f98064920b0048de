/*
 * Formats a number with a DecimalFormat pattern; null gives "0".
 */
package app.ext

import java.text.DecimalFormat

fun Number?.formatNumber(formatPattern: String = "##.##"): String {
    return this?.run {
        DecimalFormat(formatPattern).format(this)
    } ?: "0"
}
