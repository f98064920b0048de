/*
 * Holds only a nullable errcode, typed as a string rather than a number.
 */
package com.zm.share.model

data class WxRes(
        val errcode: String?
)
