/*
 * Gathers the mall client's network setup and request helpers in one singleton that implements
 * ApiService by forwarding each call to app.api.ApiService.api. initRetrofit has to run before any
 * request helper, because it builds and registers that service. The host is read only when
 * initRetrofit runs, so a changed server needs another initRetrofit call. The token, sign key and
 * encryption flag are read on every request, by AuthInterceptor and buildRequestBody, so changes
 * to them apply to later calls without a rebuild.
 */
package app.mall.api

import android.util.Base64
import app.api.ClientBuilder
import app.ext.debugLog
import app.ext.md5
import app.dialog.address.IpAndPort
import com.tencent.mmkv.MMKV
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

object Api : ApiService {

    /**
     * "Develop" matches neither "product" nor "test" in the when below, so hostUrl takes the else
     * branch.
     */
    val environment = "Develop" //product | test | develop

    /**
     * Only initRetrofit reads this, so it must be set before that call for builder.debug() to take
     * effect.
     */
    var debugEnabled = false

    /**
     * The JvmName renames the generated getter, which would otherwise clash on the JVM with the
     * getHostUrl() function below.
     */
    @get:JvmName("defaultHostUrl")
    val hostUrl = when (environment) {
        "product" -> {
            ""
        }
        "test" -> {
            //联调服务器
            ""
        }
        else -> {
            //开发服务器
            "https://m.mall.example"
        }
    }
    val baseUrl = "http://p.shop.example"
    val pinUrl = "http://pin.shop.example/"
    var refreshToken = ""
    /**
     * AuthInterceptor reads this on every request. While it is empty, no Authorization header is
     * added.
     */
    var accessToken = ""
    /**
     * Appended to the Base64 payload before hashing in buildRequestBody.
     */
    var signKey = ""
    /**
     * When false, buildRequestBody sends the plain Gson JSON with no object/sign wrapper.
     */
    var encryptEnabled = true

    val webUrl = "https://m.mall.example/#"

    /**
     * The server picked on the debug screen (ConfigFragment saves it as IpAndPort JSON under
     * "ServerIp"), else the host of the environment.
     */
    fun getHostUrl(): String {
        val saved = MMKV.defaultMMKV().decodeString("ServerIp", "")
        if (saved.isNullOrEmpty()) return hostUrl
        // The saved JSON must carry ip and port. The result always uses http, whatever scheme the
        // default host has.
        val server = Gson().fromJson(saved, IpAndPort::class.java)
        return "http://${server.ip}:${server.port}"
    }

    fun setUnusedValue(s: String) {
    }

    object AuthInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
            // Added per request rather than once at build time, so a token set after initRetrofit
            // still takes effect.
            if (accessToken.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", "Bearer $accessToken")
            }
            val request = requestBuilder.build()
            return chain.proceed(request)
        }
    }

    fun initRetrofit() {
        val builder = ClientBuilder.instance
        if(debugEnabled) {
            builder.debug()
        }
        // The host is fixed into the client here.
        builder.baseUrl(getHostUrl())
        builder.timeout(60L)
        builder.addInterceptor(AuthInterceptor)
        builder.build()
        val apiService = builder.create<app.api.ApiService>(app.api.ApiService::class.java)
        // The service is registered only when create returns non-null. Otherwise the forwarding
        // methods below have no registered instance.
        if (apiService != null) {
            app.api.ApiService.init(apiService)
        }
    }

    override suspend fun coroutinesGet(url: String, map: Map<String, Any>): ResponseBody {
        return app.api.ApiService.api.getData(url, map)
    }

    override suspend fun coroutinesPost(
        url: String,
        map: Map<String, Any>,
        asJson: Boolean,
        checkToken: Boolean
    ): ResponseBody {
        // With asJson the map becomes a JSON body, possibly wrapped by buildRequestBody. Otherwise
        // it is handed to the form variant unchanged.
        return if (asJson) {
            val body = buildRequestBody(map)
            app.api.ApiService.api.postBody(url, body)
        } else {
            app.api.ApiService.api.postForm(url, map)
        }
    }

    override suspend fun coroutinesPut(
        url: String,
        map: Map<String, Any>,
        asJson: Boolean,
        checkToken: Boolean
    ): ResponseBody {
        return if (asJson) {
            val body = buildRequestBody(map)
            app.api.ApiService.api.putBody(url, body)
        } else {
            app.api.ApiService.api.putForm(url, map)
        }
    }

    override suspend fun coroutinesDelete(
        url: String,
        map: Map<String, Any>,
        asJson: Boolean,
        checkToken: Boolean
    ): ResponseBody {
        return if (asJson) {
            val body = buildRequestBody(map)
            app.api.ApiService.api.deleteWithBody(url, body)
        } else {
            app.api.ApiService.api.deleteData(url, map)
        }
    }

    override fun delete(url: String, map: Map<String, String>): Single<ResponseBody> {
        return app.api.ApiService.api.delete(url, map)
    }

    suspend fun fetchForm(url: String, map: Map<String, String>): ResponseBody {
        return app.api.ApiService.api.deleteData(url, map)
    }

    /**
     * The list goes through the same buildRequestBody path as maps, so with encryption on it is
     * sent inside "object" too.
     */
    suspend fun postJsonList(url: String, list: List<Any>): ResponseBody {
        return app.api.ApiService.api.postBody(url, buildRequestBody(list))
    }

    suspend fun uploadParts(url: String, parts: List<MultipartBody.Part>): ResponseBody {
        return app.api.ApiService.api.uploadParts(url, parts)
    }

    // When encryption is on, the JSON is sent Base64-encoded in "object" with an MD5 "sign" over it and the sign key
    fun buildRequestBody(`object`: Any?): RequestBody {
        return if (encryptEnabled) {
            val map = mutableMapOf<String, String>()
            debugLog(`object`)
            val json = Gson().toJson(`object`)
            // NO_WRAP keeps the Base64 on one line, so the sign is computed over exactly the
            // string placed in "object".
            val base64 = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            map["object"] = base64
            // For an object serialized to JSON J, the body is {"object": B, "sign": md5(B +
            // signKey)}, where B is the Base64 of J's UTF-8 bytes.
            map["sign"] = (base64 + signKey).md5()
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map).toString())
        } else {
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(`object`).toString())
        }
    }

    fun requestSingle(url: String, map: Map<String, Any>): Single<ResponseBody> {
        return app.api.ApiService.api.getSingle(url, map)
    }

}
