/*
 * Turns byte counts into unit strings and decimals into fixed or whole-number text, and sums a
 * folder's file sizes by walking it recursively. One overload resolves a colour resource from a
 * Context the caller passes in.
 */
package app.ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.io.File
import java.math.BigDecimal

fun getColor(@ColorRes colorRes: Int, ctx: Context): Int {
    return ContextCompat.getColor(ctx, colorRes)
}

/**
 * Divides by 1024 per step until the value drops below one unit, then rounds half-up to two
 * places: 1536.0 gives kiloByte 1.5, megaByte below 1, so "1.50KB". Below 1024 the raw double is
 * kept, so 512.0 gives "512.0Byte".
 */
fun formatFileSize(size: Double?): String {
    return size?.let {
        if (it == 0.0) return "0"
        val kiloByte = it / 1024
        if (kiloByte < 1) return "${it}Byte"

        val megaByte = kiloByte / 1024
        if (megaByte < 1) return "${BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return "${BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"

        val teraByte = gigaByte / 1024
        if (teraByte < 1) return "${BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"

        return "${BigDecimal(teraByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
    } ?: "0"
}

fun formatLongSize(size: Long?): String {
    return formatFileSize(size?.toDouble())
}

/**
 * Recurses into subdirectories, and a null listing counts as empty. If an exception is thrown, the
 * sizes summed so far are still returned.
 */
fun File.getFolderSize(): Long {
    var size: Long = 0
    try {
        val fileList = this.listFiles() ?: emptyArray<File>()
        for (file in fileList) {
            size = if (file.isDirectory) {
                size + file.getFolderSize()
            } else {
                size + file.length()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return size
}

/**
 *有小数部分时保留digit位小数，否则返回整数部分
 */
fun formatDecimal(number: Double?, digit: Int = 2): String {
    if (number == null) return ""
    // A fraction above zero picks the fixed form: 3.14159 gives "3.14", while 3.0 gives "3".
    return if (number - Math.floor(number) > 0) formatFixed(number, digit)
    else "${Math.floor(number).toInt()}"
}

/**
 *保留digit位小数
 */
fun formatFixed(number: Double?, digit: Int): String {
    return String.format("%.${digit}f", number)
}
