/*
 * Serializable merchant profile: the constructor sets only id, name and logo, and the other
 * properties are read-only with declared defaults.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

class MerchantInfo(
    val id: String = "",
    val merchantName: String = "",
    val logo: String = "",
) : Serializable {
    val businessLicense: String = ""
    val gradeId: Int? = 0
    val gradeName: String = ""
    val headPicture: String = ""
    val imAccount: String = ""
    val linkman: String = ""
    val otherDetails: String = ""
    val remark: String = ""
    val userId: String = ""
    val userScore: Float? = 0f
}
