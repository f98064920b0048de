/*
 * Reads province data from a bundled JSON asset and puts a bundled city database into the cache
 * directory. loadProvinces parses location_data.json with Gson as a ZMResponse holding a list of
 * ProvinceModel and returns its data, or an empty list when that data is null. initLocationDb
 * reuses location.db in cacheDir when it exists. Otherwise it copies amap_city_code.db there
 * through copyStream and opens the file only when the copy returns true.
 */
package app.location

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import cn.zallenex.amaplib.model.ProvinceModel
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CityDataLoader {

    init {
        val query = PoiSearch.Query("", "", "")
        query.setExtensions("all")
        query.setDistanceSort(true)
    }

    private val cityCache by lazy {
        ArrayList<Any>()
    }

    private val locationDbFileName = "location.db"
    private val cityDbAssetName = "amap_city_code.db"

    /**
     * The block runs and resumes at once on the calling thread, so reading and parsing take place
     * on the caller's dispatcher. Exceptions from opening or parsing the asset propagate out of
     * this suspend call.
     */
    suspend fun loadProvinces(context: Context): List<ProvinceModel> =
        suspendCoroutine { continuation ->
            val provinces = context.openLocationData().use { reader ->
                Gson().fromJson<ZMResponse<List<ProvinceModel>>>(
                    reader,
                    ProvinceListType().type
                ).data
            } ?: emptyList()
            continuation.resume(provinces)
        }

    /**
     * Without an explicit charset, InputStreamReader uses the platform default, which is UTF-8 on
     * Android.
     */
    fun Context.openLocationData() =
        InputStreamReader(resources.assets.open("location_data.json"))

    fun initLocationDb(app: Application) {
        val dbFile = File(app.cacheDir, locationDbFileName)

        // A file already in cacheDir is opened as it is, and no copy is made.
        if (dbFile.exists()) {
            openDatabase(dbFile)
        } else if (copyStream(app.assets.open(cityDbAssetName), dbFile)) {
            openDatabase(dbFile)
        }
    }

    fun openDatabase(dbFile: File) {
        // use closes the database when the block returns, and the isOpen value is not kept.
        SQLiteDatabase.openOrCreateDatabase(dbFile, null).use { database ->
            database.isOpen
        }
    }

    /**
     * 复制单个文件
     *
     * @param stream   assets源数据
     * @param destFile 目标文件
     * @return 如果复制成功则true，否则false
     */
    fun copyStream(stream: InputStream, destFile: File): Boolean {
        val inputStream = BufferedInputStream(stream)
        val outputStream = BufferedOutputStream(FileOutputStream(destFile))
        try {
            val data = ByteArray(1024)

            // Each pass writes only hasRead bytes, so a 2500-byte asset could arrive as 1024, 1024
            // and 452 bytes before read returns -1.
            while (true) {
                val hasRead = inputStream.read(data)
                if (hasRead == -1) {
                    break
                }
                outputStream.write(data, 0, hasRead)
            }
        } catch (e: Exception) {
            // A partly written target is removed, so initLocationDb will not find and reuse a
            // broken file later. The finally block still closes both streams after this point.
            destFile.delete()
            return false
        } finally {
            inputStream.close()
            outputStream.close()
        }
        return true
    }

    /**
     * The named subclass keeps the full generic type at runtime, so Gson parses the nested list as
     * ProvinceModel objects.
     */
    private class ProvinceListType :
        TypeToken<ZMResponse<List<ProvinceModel>>>()

}
