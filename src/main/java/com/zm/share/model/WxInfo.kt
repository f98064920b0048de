/*
 * WeChat user profile; each SerializedName maps a JSON key such as headimgurl or unionid onto a
 * readable property name, and all four fields are non-null.
 */
package com.zm.share.model

import com.google.gson.annotations.SerializedName

data class WxInfo(

        @SerializedName("headimgurl")
        val avatar: String,

        @SerializedName("openid")
        val openId: String,

        @SerializedName("unionid")
        val unionId: String,

        @SerializedName("nickname")
        val nickname: String
)
