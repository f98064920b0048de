/*
 * WeChat payment parameters, Serializable so they can be put into an Intent or Bundle. Each
 * SerializedName gives a primary key plus alternates, so Gson reads lowercase keys like prepayid
 * as well as forms like prepayId or prepay_id.
 */
package com.zm.share.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Seven string fields are non-null, and only signType and pass may be absent. Gson writes only the
 * primary names, and package is renamed packageValue because package is a Kotlin keyword.
 */
data class WxPayRes(
        @SerializedName(value = "appid",alternate = ["appId"])
        val appId: String,

        @SerializedName(value = "partnerid",alternate = ["partnerId"])
        val partnerId: String,

        @SerializedName(value = "prepayid",alternate = ["prepay_id"])
        val prepayId: String,

        @SerializedName(value = "package",alternate = [])
        val packageValue: String,

        @SerializedName(value = "noncestr",alternate = ["nonceStr"])
        val nonceStr: String,

        @SerializedName(value = "timestamp",alternate = ["timeStamp"])
        val timeStamp: String,

        @SerializedName(value = "sign",alternate = ["paySign"])
        val sign: String,

        @SerializedName("signType")
        val signType: String?,

        @SerializedName("pass")
        val pass: Boolean?
) : Serializable
