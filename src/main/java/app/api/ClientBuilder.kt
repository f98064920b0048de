/*
 * Holds the HTTP settings in one lazily made instance. Callers set the base URL, timeout,
 * interceptors and debug switch, then call build, which turns them into an OkHttp client inside a
 * Retrofit with RxJava 3 call adapters. create makes service proxies from that Retrofit. Settings
 * changed later take effect only at the next build.
 */
package app.api

import android.util.Log
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds the one OkHttp client and Retrofit instance the app's ApiService runs on.
 */
class ClientBuilder private constructor() {

    private var debug = false
    private var baseUrl = ""
    private var timeoutSeconds = 30L
    private val interceptors = ArrayList<Interceptor>()
    /**
     * Null until build has run, so create returns null before then.
     */
    private var retrofit: Retrofit? = null

    companion object {
        val instance: ClientBuilder by lazy { ClientBuilder() }
    }

    fun debug() {
        debug = true
    }

    fun baseUrl(url: String) {
        baseUrl = url
    }

    fun timeout(seconds: Long) {
        timeoutSeconds = seconds
    }

    fun addInterceptor(interceptor: Interceptor) {
        // An interceptor already in the list (by equals) is not added twice.
        if (!interceptors.contains(interceptor)) interceptors.add(interceptor)
    }

    fun build() {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        interceptors.forEach { client.addInterceptor(it) }
        // Added after the caller's interceptors, so it logs each request as they left it.
        if (debug) {
            client.addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                Log.d("Http", "${chain.request().method()} ${chain.request().url()} -> ${response.code()}")
                response
            }
        }
        // Each build makes a new Retrofit; proxies made earlier keep using the previous client.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T? = retrofit?.create(service)
}
