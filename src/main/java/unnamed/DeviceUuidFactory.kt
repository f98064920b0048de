package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id the login screens show and send as equipmentNumber: a UUID made once, from the
 * Android id where the device has a usable one, and kept in the app's prefs so it stays the same
 * for every later login on this device.
 */
class DeviceUuidFactory(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
    private val appContext = context.applicationContext

    fun uuid(): String {
        synchronized(DeviceUuidFactory::class.java) {
            prefs.getString(PREFS_DEVICE_ID, null)?.let { return it }
            val id = create()
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply()
            return id
        }
    }

    @SuppressLint("HardwareIds")
    private fun create(): String {
        val androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        // Some devices all report this one id, so it tells nothing apart.
        return if (androidId.isNullOrEmpty() || androidId == BROKEN_ANDROID_ID) {
            UUID.randomUUID().toString()
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        }
    }

    companion object {
        private const val PREFS_FILE = "device_id"
        private const val PREFS_DEVICE_ID = "device_id"
        private const val BROKEN_ANDROID_ID = "9774d56d682e549c"
    }
}
