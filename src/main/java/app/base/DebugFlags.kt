package app.base

/**
 * Whether debug output (debugLog) is on; AppInitializer sets it when the application starts.
 */
object DebugFlags {

    private var debug = false

    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    fun isDebug(): Boolean = debug
}
