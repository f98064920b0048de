/*
 * Builds the goods detail page's HTTP calls. Each helper joins an id onto a MallUrls address and
 * adds the Authorization header. It then returns a Retrofit Call that has not been started, which
 * the caller enqueues. The one service is created on first use, against the host from Api, and
 * posts its callbacks to the main thread.
 */
package com.velviren.zlb.shop.business.home

import android.os.Handler
import android.os.Looper
import app.mall.api.Api
import app.mall.api.MallUrls
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The goods detail page's calls, as Retrofit Calls on the shop's backend: the goods, its
 * merchant, and collecting or no longer collecting it.
 */
object ApiClient {

    interface GoodsDetailService {
        @GET
        fun goodsDetail(@Url url: String, @Header("Authorization") token: String): Call<ResponseBody>

        @GET
        fun merchantInfo(@Url url: String, @Header("Authorization") token: String, @Query("merchantId") merchantId: String): Call<ResponseBody>

        @FormUrlEncoded
        @POST
        fun collect(@Url url: String, @Header("Authorization") token: String, @Field("goodsId") goodsId: String, @Field("merchantId") merchantId: String): Call<ResponseBody>

        fun getGoodsDetail(token: String, goodsId: String) = goodsDetail(MallUrls.goodsBase() + goodsId, bearer(token))

        /**
         * The merchant id goes both at the end of the path and in the merchantId query parameter.
         */
        fun getGoodsMerchantCollectStatus(token: String, merchantId: String) =
            merchantInfo(MallUrls.merchant() + merchantId, bearer(token), merchantId)

        fun collectMerchantAndGoods(token: String, goodsId: String, merchantId: String) =
            collect(MallUrls.addUserCollect(), bearer(token), goodsId, merchantId)

        /**
         * The same form POST as collecting, with the same two fields, sent to the delete address
         * instead.
         */
        fun deleteGoodsMerchantCollect(token: String, goodsId: String, merchantId: String) =
            collect(MallUrls.deleteUserCollect(), bearer(token), goodsId, merchantId)

        /**
         * A guest's empty token gives an empty header value; the token "abc" gives "Bearer abc".
         */
        private fun bearer(token: String) = if (token.isEmpty()) "" else "Bearer $token"
    }

    val service: GoodsDetailService by lazy {
        // Callbacks run on the main thread, where the page's views and toasts live.
        Retrofit.Builder().baseUrl(Api.getHostUrl() + "/").callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build().create(GoodsDetailService::class.java)
    }
}
