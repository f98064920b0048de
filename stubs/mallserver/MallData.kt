/*
 * The stand-in backend's data (see MallServer): the seed file's collections of JSON records, held in
 * memory and changed by the requests; plus the live sessions.
 */
package mallserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class MallData(seeds: List<InputStream>) {

    class Session(val userId: String, val signKey: String)

    /** The seed files merged: a collection named in several files gets all their records. */
    val root: JsonObject = JsonObject().also { root ->
        seeds.forEach { seed ->
            val part = seed.use { JsonParser.parseReader(InputStreamReader(it, StandardCharsets.UTF_8)).asJsonObject }
            part.entrySet().forEach { (name, value) ->
                val have = root.get(name)
                when {
                    have == null -> root.add(name, value)
                    have.isJsonArray && value.isJsonArray -> have.asJsonArray.addAll(value.asJsonArray)
                    have.isJsonObject && value.isJsonObject ->
                        value.asJsonObject.entrySet().forEach { (k, v) -> have.asJsonObject.add(k, v) }
                    else -> root.add(name, value)
                }
            }
        }
    }
    val sessions = ConcurrentHashMap<String, Session>()
    private val nextId = AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000)

    val settings: JsonObject get() = root.getAsJsonObject("settings")

    val signOpen: Boolean get() = settings.get("signOpen")?.asBoolean == true

    /** The records of a collection, created empty when the seed has none. */
    @Synchronized
    fun list(name: String): JsonArray {
        if (!root.has(name)) root.add(name, JsonArray())
        return root.getAsJsonArray(name)
    }

    fun records(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    fun find(name: String, field: String, value: String?): JsonObject? =
        records(name).firstOrNull { it.str(field) == value }

    fun user(id: String): JsonObject? = find("users", "id", id)

    /** Adds a record, giving it a fresh "id" unless it has one. */
    @Synchronized
    fun insert(name: String, record: JsonObject): JsonObject {
        if (!record.has("id")) record.addProperty("id", newId())
        list(name).add(record)
        return record
    }

    @Synchronized
    fun remove(name: String, match: (JsonObject) -> Boolean): Int {
        val list = list(name)
        val keep = JsonArray()
        var removed = 0
        list.forEach { if (match(it.asJsonObject)) removed++ else keep.add(it) }
        root.add(name, keep)
        return removed
    }

    fun newId(): String = nextId.incrementAndGet().toString()

    /** Starts a session for the user: its token and the key its signed requests use. */
    fun openSession(userId: String): Pair<String, String> {
        val token = UUID.randomUUID().toString().replace("-", "")
        val signKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        sessions[token] = Session(userId, signKey)
        return token to signKey
    }
}

fun JsonObject.str(field: String): String? = get(field)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

fun JsonObject.copy(): JsonObject = deepCopy()

/** The time now as the app's models read times. */
fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

/** A page of records in the shape the app's lists read: records, total, current, size. */
fun page(items: List<JsonElement>, current: Int, size: Int): JsonObject {
    val from = ((current - 1).coerceAtLeast(0) * size).coerceAtMost(items.size)
    val to = (from + size).coerceAtMost(items.size)
    val page = JsonObject()
    val records = JsonArray()
    items.subList(from, to).forEach { records.add(it) }
    page.add("records", records)
    page.addProperty("total", items.size)
    page.addProperty("current", current)
    page.addProperty("size", size)
    return page
}

/** The order string that the user's Alipay pays; the payment platform knows the payment by it. */
fun MallData.aliPayOrder(tradeNo: String, amount: Any?, subject: String): String =
    "app_id=${settings.str("aliAppId") ?: ""}&method=alipay.trade.app.pay" +
        "&out_trade_no=$tradeNo&total_amount=$amount&subject=$subject"

/** The request that the app hands WeChat Pay for the prepay order [prepayId]. */
fun MallData.wxPayRequest(prepayId: String): JsonObject = JsonObject().also { pay ->
    pay.addProperty("appid", settings.str("wxAppId") ?: "")
    pay.addProperty("partnerid", settings.str("wxPartnerId") ?: "")
    pay.addProperty("prepayid", prepayId)
    pay.addProperty("package", "Sign=WXPay")
    pay.addProperty("noncestr", newId())
    pay.addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
    pay.addProperty("signType", "MD5")
    pay.addProperty("sign", MallServer.md5(prepayId + pay.str("noncestr")))
}
