package com.velviren.zlb.shop.business.model

/**
 * Wraps a single non-null certifyId string as a data class.
 */
data class CetIfyIdModel(
    val certifyId: String,
)
