/*
 * Holds a group member's name and avatar. The avatar is read from the payload key url.
 */
package com.velviren.zlb.shop.business.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户信息
 */
class PinUser : Serializable {
    val name: String? = ""

    @SerializedName("url")
    var avatar: String? = ""
}
