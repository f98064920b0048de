package lib.cache.core

import android.app.Application

/**
 * Set-up of the cache module: its items belong to the signed-in IM session, so it starts empty.
 */
object ModuleInitializer {

    fun setup(application: Application) {
        CacheManager.getInstance().clear()
    }
}
