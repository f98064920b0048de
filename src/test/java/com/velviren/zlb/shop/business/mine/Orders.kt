package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import mallserver.MallServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An unpaid copy of the seed's order ON1003 (one line of 高山土鸡蛋), numbered [orderNo]. */
fun MallServer.unpaidOrder(orderNo: String = "ON2001"): JsonObject {
    val order = data.find("orders", "orderNo", "ON1003")!!.deepCopy()
    order.addProperty("orderNo", orderNo)
    order.addProperty("state", 0)
    order.addProperty("payTime", "")
    order.addProperty("payOutTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        .format(Date(System.currentTimeMillis() + 20 * 60_000L)))
    order.getAsJsonArray("detailList").forEach { it.asJsonObject.addProperty("orderNo", orderNo) }
    order.add("orderDetails", order.get("detailList"))
    return data.insert("orders", order)
}

fun MallServer.order(orderNo: String): JsonObject = data.find("orders", "orderNo", orderNo)!!

fun MallServer.line(orderNo: String, index: Int = 0): JsonObject =
    order(orderNo).getAsJsonArray("detailList")[index].asJsonObject

/** Starts the screen that [intent] (one the app started) opens. */
inline fun <reified T : Activity> follow(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

/** Starts [type] with the extras an app screen gives it. */
fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, String>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), type)
    extras.forEach { (k, v) -> intent.putExtra(k, v) }
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun JsonObject.state(): Int = get("state").asInt
