package com.velviren.zlb.shop.business.model

/**
 * As a data class, equals and hashCode compare all eight fields, state included.
 */
data class MerchantModel(
    val linkman: String, //联系人
    val linkPhone: String, //联系电话
    val businessLicense: String, //营业执照
    val merchantName: String, //商家名称
    val otherDetails: String, //其他信息
    val auditMark: String, //审核备注
    val applyDes: String, //申请内容
    val state: Int,  //状态
)
