package app.mall.api

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.FieldMap as d
import retrofit2.http.Url as y

interface ApiService {

    suspend fun coroutinesGet(@y url: String, @d map: Map<String, Any> = emptyMap()): ResponseBody

    suspend fun coroutinesPost(@y url: String, @d map: Map<String, Any> = emptyMap(),asJson: Boolean = true, checkToken: Boolean = true): ResponseBody

    suspend fun coroutinesPut(@y url: String, @d map: Map<String, Any> = emptyMap(),asJson: Boolean = true, checkToken: Boolean = true): ResponseBody

    suspend fun coroutinesDelete(@y url: String, @d map: Map<String, Any> = emptyMap(), asJson: Boolean = true, checkToken: Boolean = true): ResponseBody

    fun delete(
        url: String,
        map: Map<String, String>
    ): Single<ResponseBody>

}
