/*
 * Wraps a single nullable integer state value as a data class.
 */
package com.velviren.zlb.shop.business.model

data class StateModel(
    val state: Int?
)
