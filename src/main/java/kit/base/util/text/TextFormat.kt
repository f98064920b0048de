package kit.base.util.text

import android.util.Patterns

/**
 * True when the text is a well-formed web address, such as the address of an uploaded image.
 */
fun CharSequence?.isValidFormat(): Boolean {
    if (this.isNullOrBlank()) return false
    return Patterns.WEB_URL.matcher(this).matches()
}
