/*
 * Rejects a whole inserted chunk if any character in it is not a letter or digit. Returning null
 * keeps the edit as typed.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned

class LetterDigitFilter() : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (index in start until end) {
            if (source != null && !Character.isLetterOrDigit(source.get(index))) {
                return ""
            }
        }
        return null
    }
}
