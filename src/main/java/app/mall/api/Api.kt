package app.mall.api

import android.util.Base64
import app.api.ClientBuilder
import app.ext.LogExt
import app.modules.core.ext.md5
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

object Api : ApiService {

    val environment = "Develop" //product | test | develop

    var debugEnabled = false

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
    var accessToken = ""
    var signKey = ""
    var encryptEnabled = true

    val webUrl = "https://m.mall.example/#"

    fun setUnusedValue(s: String) {
    }

    object AuthInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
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
        builder.baseUrl(hostUrl)
        builder.timeout(60L)
        builder.addInterceptor(AuthInterceptor)
        builder.build()
        val apiService = builder.create<app.modules.core.api.ApiService>(app.modules.core.api.ApiService::class.java)
        if (apiService != null) {
            app.modules.core.api.ApiService.holder = apiService!!
        }
    }

    override suspend fun coroutinesGet(url: String, map: Map<String, Any>): ResponseBody {
        return app.modules.core.api.ApiService.holder.get(url, map)
    }

    override suspend fun coroutinesPost(
        url: String,
        map: Map<String, Any>,
        asJson: Boolean,
        checkToken: Boolean
    ): ResponseBody {
        return if (asJson) {
            val body = buildRequestBody(map)
            app.modules.core.api.ApiService.holder.postBody(url, body)
        } else {
            app.modules.core.api.ApiService.holder.post(url, map)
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
            app.modules.core.api.ApiService.holder.putBody(url, body)
        } else {
            app.modules.core.api.ApiService.holder.put(url, map)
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
            app.modules.core.api.ApiService.holder.deleteBody(url, body)
        } else {
            app.modules.core.api.ApiService.holder.form(url, map)
        }
    }

    override fun delete(url: String, map: Map<String, String>): Single<ResponseBody> {
        return app.modules.core.api.ApiService.holder.delete(url, map)
    }

    suspend fun fetchForm(url: String, map: Map<String, String>): ResponseBody {
        return app.modules.core.api.ApiService.holder.form(url, map)
    }

    suspend fun postJsonList(url: String, list: List<Any>): ResponseBody {
        return app.modules.core.api.ApiService.holder.postBody(url, buildRequestBody(list))
    }

    suspend fun uploadParts(url: String, parts: List<MultipartBody.Part>): ResponseBody {
        return app.modules.core.api.ApiService.holder.multipart(url, parts)
    }

    // When encryption is on, the JSON is sent Base64-encoded in "object" with an MD5 "sign" over it and the sign key
    fun buildRequestBody(`object`: Any?): RequestBody {
        return if (encryptEnabled) {
            val map = mutableMapOf<String, String>()
            LogExt.debugLog(this, `object`)
            val json = Gson().toJson(`object`)
            val base64 = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            map["object"] = base64
            map["sign"] = (base64 + signKey).md5
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map).toString())
        } else {
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(`object`).toString())
        }
    }

    fun requestSingle(url: String, map: Map<String, Any?>): Single<ResponseBody> {
        return app.modules.core.api.ApiService.holder.getSingle(url, map)
    }

}
