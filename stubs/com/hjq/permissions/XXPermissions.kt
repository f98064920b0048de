/*
 * Stand-in for XXPermissions (com.hjq.permissions; the library is not served). It shows no system
 * dialog: it answers from the permissions the app already holds, the granted ones to onGranted and
 * the others to onDenied.
 */
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val activity: Activity) {

    private val wanted = LinkedHashSet<String>()

    fun permission(permission: String): XXPermissions {
        wanted.add(permission)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val granted = wanted.filter { isGranted(activity, it) }
        val denied = wanted.filterNot { isGranted(activity, it) }
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback.onDenied(denied, false)
    }

    companion object {
        /** The request code the app-settings page answers with. */
        const val REQUEST_CODE = 1025

        @JvmStatic
        fun with(activity: Activity): XXPermissions = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Opens the app's settings page, where the user can grant what was denied. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
