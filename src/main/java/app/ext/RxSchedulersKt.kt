/*
 * Thread-switching shortcuts: hdIO runs subscription work on the IO pool, toMain delivers results
 * on the Android main thread, and zmSchedule does both for a Single.
 */
package app.ext

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T> Flowable<T>.hdIO():Flowable<T>{
    return subscribeOn(Schedulers.io())
}

fun <T> Single<T>.hdIO():Single<T>{
    return subscribeOn(Schedulers.io())
}

/**
 * observeOn affects only the operators after it, so call this last before subscribing.
 */
fun <T> Flowable<T>.toMain():Flowable<T>{
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.toMain():Single<T>{
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.zmSchedule():Single<T>{
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
