/*
 * Holds a merchant's application and profile data: audit state and remarks, contact details,
 * images, grade and user id; every field is nullable.
 */
package com.velviren.zlb.shop.business.model

data class MerchantProfile(
    val applyDes: String?,
    val auditMark: String?,
    val auditState: Int?,
    val businessLicense: String?,
    val createTime: String?,
    val gradeId: Int?,
    val headPicture: String?,
    val id: Int?,
    val linkPhone: String?,
    val linkman: String?,
    val logo: String?,
    val merchantName: String?,
    val otherDetails: String?,
    val userId: Int?,
    val state: Int?// 商户状态
)
