package app.extra.lib.setup

import android.content.Context

/**
 * Set-up of the extra libraries, run from Application.attachBaseContext before anything else:
 * keeps the application context, the channel key and the debug switch for them.
 */
object SdkInitializer {

    var context: Context? = null
        private set
    var channel: String = ""
        private set
    var debug: Boolean = false
        private set

    fun setup(context: Context, channel: String, debug: Boolean) {
        this.context = context.applicationContext ?: context
        this.channel = channel
        this.debug = debug
    }
}
