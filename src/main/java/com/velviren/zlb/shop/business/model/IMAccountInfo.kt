/*
 * Chat account identity: user id, merchant id, nickname and avatar, each an empty string by
 * default.
 */
package com.velviren.zlb.shop.business.model

class IMAccountInfo {

    val userId: String = ""
    val merchantId: String = ""
    val nickName: String = ""
    val userAvatar: String = ""
}
