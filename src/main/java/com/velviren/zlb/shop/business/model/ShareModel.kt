/*
 * Carries a nullable goods id and user id as one value.
 */
package com.velviren.zlb.shop.business.model

data class ShareModel(
    val goodsId: String?, val userId: String?
)
