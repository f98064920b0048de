/*
 * Holds one address record; every field is nullable and the class implements Java Serializable.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

data class AddressModel(
    val id: String?,
    val address: String?,
    val area: String?,
    val isDefault: Boolean?,
    val phone: String?,
    val takeName: String?,
    val userId: String?,
) : Serializable
