/*
 * Replaces a string's middle characters with '*', keeping three leading and four trailing
 * characters.
 */
package app.merchant.goods

object MaskHelper {
    /**
     * 脱敏处理，保留前3位和后4位
     */
    fun maskMiddle(s: String?): String {
        val length = s?.length ?: 0
        val stringBuffer = StringBuffer()
        for (i in 0 until length) {
            // For example, 13812345678 becomes 138****5678; seven or fewer characters stay
            // unchanged, and null gives an empty string.
            if (i in 3 ..length - 5) {
                stringBuffer.append("*")
            } else {
                stringBuffer.append(s!![i])
            }
        }
        return stringBuffer.toString()
    }
}
