/*
 * Stand-in for the shop's backend (the "mallrest" server the app's MallUrls point at), which can't be
 * had here. A small HTTP server on a loopback port that keeps its data in memory, loaded from
 * seed.json beside it, and does the real work of each request the app makes.
 *
 * It reads requests the way app.mall.api.Api sends them: query parameters, form fields, or a JSON
 * body; with request signing on, the JSON body is {"object": Base64(JSON), "sign": md5(object +
 * signKey)} where signKey is the randomKey handed out at login ("" before). It answers in the app's
 * response shape {"code", "message", "data"}: code 0 is success, 700 means the session is gone.
 */
package mallserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MallServer(seeds: List<InputStream> = defaultSeeds()) {

    val data = MallData(seeds)
    private val routes = HashMap<String, Route>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** A request as the handlers see it. */
    class Call(
        val method: String,
        val path: String,
        /** Query, form and JSON fields in one map (a JSON body's fields win). */
        val params: Map<String, String>,
        /** The JSON body itself, when the request had one (after removing the signature). */
        val json: JsonElement?,
        /** The signed-in user, when the request carries a live session token. */
        val user: JsonObject?,
        val token: String?,
        /** The path after the route's prefix, for routes ending in "/" that take an id there. */
        val tail: String
    ) {
        fun param(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }
        fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
    }

    /** A handler's answer. */
    class Reply(val code: Int, val message: String, val data: Any?)

    private class Route(val login: Boolean, val handler: (Call) -> Reply)

    init {
        // One file of routes (and one seed file) per area of the app.
        StartRoutes.install(this)
        AccountRoutes.install(this)
        CatalogRoutes.install(this)
        OrderRoutes.install(this)
        VoucherRoutes.install(this)
        FarmerRoutes.install(this)
        PinRoutes.install(this)
        LuckRoutes.install(this)
        MessageRoutes.install(this)
        MeRoutes.install(this)
        WalletRoutes.install(this)
        MerchantRoutes.install(this)
    }

    /** Registers a path (without host). A path ending in "/" also takes what follows it as [Call.tail]. */
    fun route(path: String, login: Boolean = false, handler: (Call) -> Reply) {
        routes[normalize(path)] = Route(login, handler)
    }

    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val pool = Executors.newFixedThreadPool(4)
        http.executor = pool
        executor = pool
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.start()
        server = http
        return http.address.port
    }

    val port: Int get() = server?.address?.port ?: 0

    fun stop() {
        server?.stop(0)
        server = null
        // HttpServer.stop leaves its executor's threads running.
        executor?.shutdown()
        executor = null
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            handle(exchange)
        } catch (e: Exception) {
            fail(500, e.message ?: e.javaClass.simpleName)
        }
        val body = if (reply.data is RawBytes) reply.data.bytes
        else if (reply.data is RawText) reply.data.text.toByteArray(StandardCharsets.UTF_8) else {
            val out = JsonObject()
            out.addProperty("code", reply.code)
            out.addProperty("message", reply.message)
            out.add("data", toJson(reply.data))
            gson.toJson(out).toByteArray(StandardCharsets.UTF_8)
        }
        exchange.responseHeaders.add("Content-Type",
            if (reply.data is RawText) reply.data.type else if (reply.data is RawBytes) reply.data.type
            else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun handle(exchange: HttpExchange): Reply {
        val path = normalize(exchange.requestURI.rawPath)
        var route = routes[path]
        var tail = ""
        if (route == null) {
            val prefix = routes.keys.filter { it.endsWith("/") && path.startsWith(it) }.maxByOrNull { it.length }
            if (prefix != null) {
                route = routes[prefix]
                tail = URLDecoder.decode(path.substring(prefix.length), "UTF-8")
            }
        }
        if (route == null) return fail(404, "接口不存在: $path")

        val params = LinkedHashMap<String, String>()
        parseForm(exchange.requestURI.rawQuery, params)
        val raw = exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            ?.takeIf { it.isNotEmpty() }
        val session = token?.let { data.sessions[it] }

        var json: JsonElement? = null
        if (contentType.startsWith("application/json") && raw.isNotBlank()) {
            var body = JsonParser.parseString(raw)
            if (body.isJsonObject && body.asJsonObject.has("object") && body.asJsonObject.has("sign")) {
                val obj = body.asJsonObject.get("object").asString
                val sign = body.asJsonObject.get("sign").asString
                if (md5(obj + (session?.signKey ?: "")) != sign) return fail(401, "签名错误")
                body = JsonParser.parseString(String(Base64.getDecoder().decode(obj), StandardCharsets.UTF_8))
            } else if (data.signOpen) {
                return fail(401, "请求未签名")
            }
            json = body
            if (body.isJsonObject) body.asJsonObject.entrySet().forEach { (k, v) ->
                params[k] = if (v.isJsonPrimitive) v.asString else if (v.isJsonNull) "" else v.toString()
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(raw, params)
        } else if (contentType.startsWith("multipart/")) {
            params["multipart"] = raw
        }

        val user = session?.let { data.user(it.userId) }
        if (route.login && user == null) return fail(700, "登录已失效，请重新登录")
        return route.handler(Call(exchange.requestMethod, path, params, json, user, token, tail))
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        val AREAS = listOf("start", "account", "catalog", "order", "voucher", "farmer", "pin", "luck",
            "message", "me", "wallet", "merchant")

        /** seed/<area>.json for each area that has one. */
        fun defaultSeeds(): List<InputStream> =
            AREAS.mapNotNull { MallServer::class.java.getResourceAsStream("/mallserver/seed/$it.json") }

        fun ok(data: Any? = null, message: String = "成功") = Reply(0, message, data)

        fun fail(code: Int, message: String) = Reply(code, message, null)

        /** A reply sent as it is, not wrapped (an HTML page). */
        class RawText(val text: String, val type: String = "text/html; charset=utf-8")

        /** A reply sent as these bytes of the given type (a picture). */
        class RawBytes(val bytes: ByteArray, val type: String)

        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray(StandardCharsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

        fun toJson(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            else -> gson.toJsonTree(value)
        }

        private fun normalize(path: String): String = path.replace(Regex("/{2,}"), "/")

        private fun parseForm(text: String?, into: MutableMap<String, String>) {
            if (text.isNullOrEmpty()) return
            text.split("&").filter { it.isNotEmpty() }.forEach {
                val i = it.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
                into[k] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }
        }
    }
}
