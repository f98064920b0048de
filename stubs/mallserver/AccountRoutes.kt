/*
 * The stand-in backend's paths for the account area of the app (see MallServer): signing in and the
 * user's own record. Their data comes from seed/account.json.
 */
package mallserver

import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok

object AccountRoutes {

    /** The fields of a user record that are never sent back. */
    private val SECRET = setOf("password", "tradePassword")

    fun install(server: MallServer) {
        val data = server.data

        // Password sign-in: the password arrives as its md5. A device that is not the account's
        // bound one is refused; an account with none is bound to this one.
        server.route("/mallrest/user/pwd_login") { call ->
            val user = data.find("users", "phone", call.param("phone"))
                ?: return@route fail(1001, "账号不存在")
            if (user.str("password") != call.param("password")) return@route fail(1002, "密码错误")
            bindDevice(user, call.param("equipmentNumber"))?.let { return@route it }
            ok(login(data, user))
        }

        server.route("/mallrest/user/user_info", login = true) { call -> ok(publicUser(call.user!!)) }
    }

    /** A refusal when the account is bound to another device, else null (binding it when unbound). */
    fun bindDevice(user: JsonObject, device: String?): MallServer.Reply? {
        val bound = user.str("equipmentNumber")
        if (!bound.isNullOrEmpty() && !device.isNullOrEmpty() && bound != device) {
            return fail(1003, "该账号已绑定其他设备，请先解绑")
        }
        if (bound.isNullOrEmpty() && !device.isNullOrEmpty()) user.addProperty("equipmentNumber", device)
        return null
    }

    /** Opens a session for the user: the LoginModel the app keeps (id, token, randomKey). */
    fun login(data: MallData, user: JsonObject): JsonObject {
        val (token, signKey) = data.openSession(user.str("id")!!)
        val login = JsonObject()
        login.addProperty("id", user.str("id")!!.toInt())
        login.addProperty("token", token)
        login.addProperty("randomKey", signKey)
        return login
    }

    fun publicUser(user: JsonObject): JsonObject {
        val copy = user.deepCopy()
        SECRET.forEach { copy.remove(it) }
        return copy
    }
}
