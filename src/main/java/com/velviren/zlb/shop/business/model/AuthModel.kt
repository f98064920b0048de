package com.velviren.zlb.shop.business.model

/**
 * Holds two flags, authOpen and signOpen, both required at construction.
 */
data class AuthModel(
    val authOpen: Boolean,
    val signOpen: Boolean,
)
