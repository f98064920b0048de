/*
 * Declares the Retrofit endpoints, each taking its full or relative target through @Url and
 * returning the raw ResponseBody for the caller to parse. One implementation is stored by init and
 * then read through api.
 */
package app.api

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Keeps Kotlin from putting wildcard generics into the Java signatures Retrofit reads, so types
 * like Map<String, Any> and List<MultipartBody.Part> appear as written.
 */
@JvmSuppressWildcards
interface ApiService {
    companion object {
        /**
         * init must set this before the first read; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var api: ApiService

        fun init(service: ApiService) {
            api = service
        }
    }

    /**
     * The empty path is replaced by the url argument, which is resolved against the base URL if
     * relative; param entries become query parameters.
     */
    @GET("")
    suspend fun getData(
        @Url url: String, @QueryMap param: Map<String, Any>
    ): ResponseBody

    @FormUrlEncoded
    @POST("")
    suspend fun postForm(@Url url: String, @FieldMap params: Map<String, Any>): ResponseBody

    @FormUrlEncoded
    @PUT("")
    suspend fun putForm(@Url url: String, @FieldMap params: Map<String, Any>): ResponseBody

    @POST("")
    suspend fun postBody(@Url url: String, @Body body: RequestBody): ResponseBody

    @PUT("")
    suspend fun putBody(@Url url: String, @Body body: RequestBody): ResponseBody

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteWithBody(@Url url: String, @Body body: RequestBody): ResponseBody

    @DELETE("")
    suspend fun deleteData(
        @Url url: String, @QueryMap param: Map<String, Any>
    ): ResponseBody
    /**
     * Returns an RxJava Single instead of suspending; the request is sent when it is subscribed.
     */
    @GET("")
    fun getSingle(
        @Url url: String, @QueryMap param: Map<String, Any>
    ): Single<ResponseBody>

    @DELETE("")
    fun delete(@Url url: String, @QueryMap params: Map<String, String>): Single<ResponseBody>

    @Multipart
    @POST("")
    suspend fun uploadParts(
        @Url url: String, @Part parts: List<MultipartBody.Part>
    ): ResponseBody
}
