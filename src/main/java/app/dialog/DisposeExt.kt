/*
 * Hands a Disposable to the given view model's addDisposable for tracking.
 */
package app.dialog

import com.velviren.core.base.BaseRxViewModel
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.disposed(by: BaseRxViewModel) {
    by.addDisposable(this)
}
