/*
 * Declares the request contract that Api implements: suspend get, post, put and delete calls that
 * take a URL and a parameter map, plus a delete that returns an RxJava Single. For post, put and
 * delete, asJson and checkToken default to true.
 */
package app.mall.api

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.Url

interface ApiService {

    suspend fun coroutinesGet(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap()): ResponseBody

    suspend fun coroutinesPost(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap(),asJson: Boolean = true, checkToken: Boolean = true): ResponseBody

    suspend fun coroutinesPut(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap(),asJson: Boolean = true, checkToken: Boolean = true): ResponseBody

    suspend fun coroutinesDelete(@Url url: String, @FieldMap map: Map<String, Any> = emptyMap(), asJson: Boolean = true, checkToken: Boolean = true): ResponseBody

    fun delete(
        url: String,
        map: Map<String, String>
    ): Single<ResponseBody>

}
