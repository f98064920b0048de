/*
 * Gathers a ViewModel's Rx subscriptions in one container and disposes them when the ViewModel is
 * cleared.
 */
package com.velviren.core.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseRxViewModel : ViewModel() {

    /**
     * 获取订阅事件
     */
    val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * 事件放入当前销毁控制list内
     * @param disposable Disposable
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions but keeps the container usable for later
        // additions, unlike dispose.
        disposables.clear()
    }
}
