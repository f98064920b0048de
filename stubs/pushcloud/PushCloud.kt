/*
 * Stand-in for the JPush push service (the cloud behind cn.jpush), which can't be reached here: the
 * devices whose push SDK registered with it, the alias each device bound, and the pushes a server
 * sends to an alias, which reach that device's SDK (the stand-in in cn/jpush) as a notification.
 * The shop's stand-in backend sends its pushes here, as a real server calls the push API.
 */
package pushcloud

import java.util.concurrent.ConcurrentHashMap

object PushCloud {

    /** A registered device's push SDK, handed each notification sent to it. */
    fun interface Device {
        fun notify(title: String, text: String, extras: String)
    }

    private val devices = ConcurrentHashMap<String, Device>()
    private val aliases = ConcurrentHashMap<String, String>()

    /** A device (re)starting its SDK under its registration id. */
    @JvmStatic
    fun register(registrationId: String, device: Device) {
        devices[registrationId] = device
    }

    /** Binds an alias to a device; a device has one alias, an alias one device. */
    @JvmStatic
    fun bindAlias(registrationId: String, alias: String) {
        aliases.entries.removeIf { it.value == registrationId }
        aliases[alias] = registrationId
    }

    @JvmStatic
    fun unbindAlias(registrationId: String) {
        aliases.entries.removeIf { it.value == registrationId }
    }

    /** Sends a notification to the device bound to [alias]; false when no device has it. */
    @JvmStatic
    fun push(alias: String, title: String, text: String, extras: String): Boolean {
        val device = aliases[alias]?.let { devices[it] } ?: return false
        device.notify(title, text, extras)
        return true
    }
}
