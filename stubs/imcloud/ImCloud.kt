/*
 * Stand-in for the Easemob IM service (the cloud behind com.hyphenate), which can't be reached here:
 * the IM accounts the shop's backend registers, the messages sent between them (kept until the
 * service stops), whether each was read by its receiver, and the signed-in clients, to which a
 * message is delivered as it is sent. The IM SDK's stand-in (com.hyphenate.chat.EMClient) talks to
 * it as the SDK talks to its server; the shop's stand-in backend registers accounts here, as a real
 * server calls the IM service's REST API.
 */
package imcloud

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ImCloud {

    /** A message as the service keeps it: [kind] is txt, image or location; [body] its text, picture or place. */
    class Message(
        val id: String, val from: String, val to: String, val kind: String, val body: String,
        val latitude: Double, val longitude: Double, val time: Long
    ) {
        @Volatile var read = false
    }

    /** A signed-in client, handed each message sent to its account. */
    fun interface Client {
        fun deliver(message: Message)
    }

    /** Login errors, as the SDK reports them. */
    const val USER_AUTHENTICATION_FAILED = 202
    const val USER_NOT_FOUND = 204

    private val accounts = ConcurrentHashMap<String, String>()
    private val messages = CopyOnWriteArrayList<Message>()
    private val clients = ConcurrentHashMap<String, Client>()
    private val nextId = AtomicLong(System.currentTimeMillis())

    /** Forgets every account, message and client (a fresh service). */
    @JvmStatic
    fun clear() {
        accounts.clear()
        messages.clear()
        clients.clear()
    }

    /** Makes an account, or sets its password. */
    @JvmStatic
    fun register(account: String, password: String) {
        accounts[account] = password
    }

    /** Signs a client in: 0, or the error code. */
    @JvmStatic
    fun login(account: String, password: String, client: Client): Int {
        val known = accounts[account] ?: return USER_NOT_FOUND
        if (known != password) return USER_AUTHENTICATION_FAILED
        clients[account] = client
        return 0
    }

    @JvmStatic
    fun isRegistered(account: String): Boolean = accounts.containsKey(account)

    /** Reconnects a client already signed in on this device (the SDK's automatic login). */
    @JvmStatic
    fun connect(account: String, client: Client): Boolean {
        if (!accounts.containsKey(account)) return false
        clients[account] = client
        return true
    }

    @JvmStatic
    fun logout(account: String) {
        clients.remove(account)
    }

    /** Sends a message; the receiver's client gets it at once when signed in. */
    @JvmStatic
    fun send(from: String, to: String, kind: String, body: String, latitude: Double = 0.0, longitude: Double = 0.0): Message {
        val message = Message((nextId.incrementAndGet()).toString(), from, to, kind, body, latitude, longitude, System.currentTimeMillis())
        messages.add(message)
        clients[to]?.deliver(message)
        return message
    }

    /** The messages an account sent or received, oldest first. */
    @JvmStatic
    fun history(account: String): List<Message> = messages.filter { it.from == account || it.to == account }

    /** The receiver has read what [peer] sent to [account]. */
    @JvmStatic
    fun markRead(account: String, peer: String) {
        messages.filter { it.to == account && it.from == peer }.forEach { it.read = true }
    }
}
