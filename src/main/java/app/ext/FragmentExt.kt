/*
 * Opens the dialer from a fragment with the given number prefilled, via an ACTION_DIAL tel: Uri.
 */
package app.ext

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.call(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}
