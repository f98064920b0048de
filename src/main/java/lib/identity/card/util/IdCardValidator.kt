/*
 * isValid first trims and upper-cases the input, so a lower-case x check character matches. It
 * then checks the length, that the first 17 characters are digits and the two-digit region prefix.
 * Next it checks the eight-digit birth date at positions 6 to 13, and last the weighted check
 * character.
 */
package lib.identity.card.util

import java.util.Calendar

/**
 * Checks a mainland resident ID number (18 characters): a known province code, a real birth date
 * not in the future, and the check digit (ISO 7064 MOD 11-2, where 10 is written X).
 */
object IdCardValidator {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CHARS = "10X98765432"
    private val PROVINCES = setOf(
        11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
        50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 83
    )

    fun isValid(idNumber: CharSequence?): Boolean {
        val id = idNumber?.toString()?.trim()?.uppercase() ?: return false
        if (id.length != 18) return false
        // The digits are checked before any substring is parsed, so the later toInt calls get
        // digit text.
        for (i in 0 until 17) {
            if (!id[i].isDigit()) return false
        }
        if (!PROVINCES.contains(id.substring(0, 2).toInt())) return false
        if (!isValidBirthday(id.substring(6, 14))) return false
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * WEIGHTS[i]
        }
        // The weighted sum mod 11 indexes CHECK_CHARS, so for example a remainder of 2 requires X
        // as the last character.
        return CHECK_CHARS[sum % 11] == id[17]
    }

    private fun isValidBirthday(date: String): Boolean {
        val year = date.substring(0, 4).toInt()
        val month = date.substring(4, 6).toInt()
        val day = date.substring(6, 8).toInt()
        if (year < 1900 || month !in 1..12 || day < 1) return false
        // clear() drops the current time, so the date is midnight of that day. The month is set as
        // month - 1 because Calendar months start at 0.
        val birthday = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }
        // Taking the maximum on the 1st of the month rejects dates such as 31 April, or 29
        // February outside a leap year.
        if (day > birthday.getActualMaximum(Calendar.DAY_OF_MONTH)) return false
        birthday.set(Calendar.DAY_OF_MONTH, day)
        // A birthday of today passes, because its midnight is not after the current time.
        return !birthday.after(Calendar.getInstance())
    }
}
