/*
 * Response wrapper; only code 0 succeeds, so default 110 fails.
 */
package com.velviren.core.network

/**
 * 自定义状态
 */

class ZMResponse<out T>(val message: String, val code: Int = 110, val data: T? = null) {

    val success: Boolean get() = code == 0

}
