package com.velviren.core.network

/**
 * 自定义状态
 */

class ZMResponse<out T>(val message: String, val code: Int, val data: T?) {

    /**
     * Only code 0 counts as success. Data may still be null on success.
     */
    val success: Boolean get() = code == 0

}
