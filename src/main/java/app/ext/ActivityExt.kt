/*
 * Activity helpers that finish with RESULT_OK, read this app's version code or name, and open the
 * dialer with a number prefilled. The version readers print any exception and fall back to 0 and
 * "--".
 */
package app.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

fun Activity.finishWithOk() {
    setResult(Activity.RESULT_OK)
    finish()
}

fun Activity.getVersionCode(): Long {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists only from API 28 (P), so older devices use the int versionCode
        // widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

fun Activity.getVersionName(): String {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        return packageInfo.versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return "--"
}

fun Activity.call(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}
