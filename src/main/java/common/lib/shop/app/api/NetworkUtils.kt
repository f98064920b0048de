package common.lib.shop.app.api

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state of the device, read from the system connectivity service.
 */
object NetworkUtils {

    /**
     * True when the device has an active network that is connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
