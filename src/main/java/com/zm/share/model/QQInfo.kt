/*
 * QQ user data: openid and access_token are read-only, while avatar and nickname can be reassigned
 * and may be null.
 */
package com.zm.share.model

data class QQInfo(
        val openid: String?,
        val access_token: String?,
        var avatar: String?,
        var nickname: String?
)
