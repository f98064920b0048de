/*
 * Login result holding an id, a random key and a token, all non-null.
 */
package com.velviren.zlb.shop.business.model

data class LoginModel(
    val id: Int,
    val randomKey: String,
    val token: String
)
