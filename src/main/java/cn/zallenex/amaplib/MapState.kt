/*
 * Base map state that listens to AMap camera callbacks and Android lifecycle events. Every camera
 * update is passed to an optional listener, and only finished, non-null positions also push their
 * target into a subject. On destroy it removes itself from whatever lifecycle was assigned.
 */
package cn.zallenex.amaplib

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng

import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class MapState : DefaultLifecycleObserver, AMap.OnCameraChangeListener {
    internal var cameraChangeListener: ((CameraPosition?) -> Unit)? = null
    internal var lifecycle: Lifecycle? = null
    /**
     * A BehaviorSubject replays the latest finished camera target to each new subscriber, so late
     * observers still get the current map centre.
     */
    internal val subject: BehaviorSubject<LatLng> by lazy { BehaviorSubject.create() }

    override fun onCameraChange(position: CameraPosition?) {
        cameraChangeListener?.invoke(position)
    }
    override fun onCameraChangeFinish(position: CameraPosition?) {
        // A null position is skipped completely: the subject is not fed and the listener is not
        // called.
        position?.also{
            subject.onNext(it.target)
            cameraChangeListener?.invoke(it)
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This does nothing unless lifecycle was set before destruction.
        lifecycle?.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

}
