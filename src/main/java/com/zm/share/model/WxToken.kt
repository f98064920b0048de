/*
 * Properties match the snake_case JSON keys, and every field is nullable, so a body carrying only
 * errcode and errmsg still fits.
 */
package com.zm.share.model

data class WxToken(
        val access_token: String?,
        val refresh_token: String?,
        val expires_in: Int?,
        val openid: String?,
        val scope: String?,
        val unionid: String?,
        val errcode: String?,
        val errmsg: String?
)
