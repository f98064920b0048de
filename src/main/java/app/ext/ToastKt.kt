/*
 * Shows short toasts through the application context and returns them for later cancelling.
 */
package app.ext

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(res: Int): Toast {
    val toast = Toast.makeText(applicationContext,
            applicationContext.resources.getString(res), Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun Context.toast(message: CharSequence): Toast? {
    // Empty text shows nothing and returns null.
    if (message.isEmpty()) return null
    val toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

/**
 * 在Fragment中弹出吐司
 */
fun Fragment.toast(message: CharSequence): Toast? {
    // Null when the Fragment has no activity.
    return activity?.toast(message)
}
