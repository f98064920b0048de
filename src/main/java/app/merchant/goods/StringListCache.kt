/*
 * Saves string lists as Gson JSON under keys chosen by the caller in the default MMKV store.
 * pushRecent keeps a list ordered from most recent to oldest.
 */
package app.merchant.goods

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * 通用字符串数组持久化工具（基于MMKV）。
 */
object StringListCache {

    /** 删除缓存 */
    fun remove(key: String) {
        MMKV.defaultMMKV().removeValueForKey(key)
    }

    /** 读取缓存 */
    fun getList(key: String): ArrayList<String> {
        val json = MMKV.defaultMMKV().decodeString(key, "")
        if (json.isNullOrEmpty()) return arrayListOf()
        val list = Gson().fromJson<ArrayList<String>>(json, StringListTypeTokenA().getType())
        // Gson can return null, for example for the JSON text "null", so the result falls back to
        // a new empty list.
        return if (list.isNullOrEmpty()) arrayListOf() else list
    }

    /**
     * 将当前关键字置顶并按最大数量裁剪落盘。
     * @param key 存储key
     * @param content 要置顶的关键字
     * @param max 最大数量
     */
    fun pushRecent(key: String, content: String, max: Int) {
        val stored = MMKV.defaultMMKV().decodeString(key, "")
        val list = arrayListOf<String>()
        if (!stored.isNullOrEmpty()) {
            val arr = Gson().fromJson<ArrayList<String>>(stored, StringListTypeTokenB().getType())
            if (!arr.isNullOrEmpty()) list.addAll(arr)
        }
        // Example: stored ["a","b","c"], content "b" and max 2 give ["b","a","c"], and ["b","a"]
        // is saved.
        if (list.contains(content)) list.remove(content)
        list.add(0, content)
        val trimmed = if (list.size > max) list.subList(0, max) else list
        val json = Gson().toJson(trimmed)
        MMKV.defaultMMKV().encode(key, json)
    }

    /**
     * The subclasses keep the generic type ArrayList<String>, so Gson can rebuild a typed list.
     */
    private class StringListTypeTokenA : TypeToken<ArrayList<String>>()
    private class StringListTypeTokenB : TypeToken<ArrayList<String>>()
}
