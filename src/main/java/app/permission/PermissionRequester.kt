/*
 * Asks for runtime permissions through RxPermissions on a FragmentActivity and passes the outcome
 * to a callback. requestPermissions stores the Observable, and observe subscribes to it, so
 * requestPermissions must come first.
 */
package app.permission

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

class PermissionRequester(private val activity: FragmentActivity) {
    var result: Observable<Boolean>? = null

    fun requestPermissions(vararg permissions: String): PermissionRequester {
        result = RxPermissions(activity).request(*permissions)
        return this
    }

    fun requestStoragePermissions(block: (Boolean) -> Unit) {
        requestPermissions(*PermissionList.permissions)
        observe(block)
    }

    fun observe(block: (Boolean) -> Unit) {
        // With no earlier request, result is null and the block is never called.
        result?.subscribe(block)
    }
}
