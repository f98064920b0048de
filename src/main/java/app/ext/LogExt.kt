/*
 * Logs messages at error level only when DebugFlags reports debug mode, tagged with the receiver's
 * simple class name, or "Log" for a null receiver or an anonymous class.
 */
package app.ext

import android.util.Log
import app.base.DebugFlags

fun tagOf(clazz: Class<*>?): String {
    return if (clazz == null || clazz.isAnonymousClass) "Log" else clazz.simpleName
}

fun <T> T.debugLog(msg: Any?) {
    if (DebugFlags.isDebug()) {
        Log.e(tagOf(this?.javaClass), "-------->$msg")
    }
}
