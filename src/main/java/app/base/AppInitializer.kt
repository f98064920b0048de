package app.base

import android.app.Application

/**
 * The application-wide set-up that BaseApplication runs first in the main process.
 */
object AppInitializer {

    fun initialize(application: Application, debug: Boolean) {
        DebugFlags.setDebug(debug)
    }
}
