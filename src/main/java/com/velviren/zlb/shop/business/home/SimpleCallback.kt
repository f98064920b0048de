package com.velviren.zlb.shop.business.home

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Retrofit callback that hands on the HTTP code, message, headers and body as they came. */
interface SimpleCallback : Callback<ResponseBody> {

    fun onResponse(code: Int, message: String?, headers: Headers?, body: ResponseBody?)

    fun onFailure(t: Throwable?)

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
        onResponse(response.code(), response.message(), response.headers(), response.body())

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) = onFailure(t)
}
