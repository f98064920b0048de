/*
 * Holds the two storage permissions that PermissionRequester asks for together.
 */
package app.permission

import android.Manifest

object PermissionList {
    val permissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
